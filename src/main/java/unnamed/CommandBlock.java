package unnamed;

import io.netty.buffer.ByteBuf;

public class CommandBlock extends TileEntity {

    private final CommandExecutor commandBlockLogic = new CommandExecutor() {
        @Override
        public IntVec3 getPos() {
            return pos;
        }

        @Override
        public Vector3d getLocation() {
            return new Vector3d(pos.getX() + 0.5, pos.getY() + 0.5, pos.getZ() + 0.5);
        }
        @Override
        public World getWorld()
        {
            return CommandBlock.this.getWorld();
        }

        @Override
        public void setCommand(String command)
        {
            super.setCommand(command);
            CommandBlock.this.markDirty();
        }

        @Override
        public void sendUpdate()
        {
            CommandBlock.this.getWorld().notifyBlockUpdate(pos);
        }

        @Override
        public int getCommandBlockType()
        {
            return 0;
        }

        @Override
        public void writeExtraData(ByteBuf xbuf) {
            xbuf.writeInt(pos.getX());
            xbuf.writeInt(pos.getY());
            xbuf.writeInt(pos.getZ());
        }

        @Override
        public Entity getEntity()
        {
            return null;
        }
    };

    @Override
    public void writeToNbt(CompoundTag tag)
    {
        super.writeToNbt(tag);
        commandBlockLogic.writeToNbt(tag);
    }

    @Override
    public void readFromNbt(CompoundTag tag)
    {
        super.readFromNbt(tag);
        commandBlockLogic.readFromNbt(tag);
    }

    @Override
    public PacketSerializer getDescriptionPacket()
    {
        CompoundTag nbttagcompound = new CompoundTag();
        this.writeToNbt(nbttagcompound);
        return new TileEntityUpdatePacket(pos, 2, nbttagcompound);
    }

    @Override
    public boolean shouldRefresh() {
        return true;
    }

    /**
     * Accessor for command block logic.
     *
     * @return
     *      {@link CommandExecutor} instance.
     */
    public CommandExecutor getCommandBlockLogic()
    {
        return commandBlockLogic;
    }

    /**
     * Gets the stats for the command block.
     *
     * @return
     *      Stats for the command block.
     */
    public TextFormatting getCommandBlockResult()
    {
        return commandBlockLogic.getStats();
    }
}
