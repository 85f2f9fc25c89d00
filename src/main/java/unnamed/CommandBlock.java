/*
 * Gives a command block its executor, an anonymous CommandExecutor bound to this tile entity's
 * position and world. The executor's state is written to and read from NBT alongside the tile
 * entity's own tags. The description packet carries that same NBT with type 2. Setting a command
 * marks the tile entity dirty so the change is saved.
 */
package unnamed;

import io.netty.buffer.ByteBuf;

public class CommandBlock extends TileEntity {

    private final CommandExecutor commandBlockLogic = new CommandExecutor() {
        @Override
        public IntVec3 getPosition() {
            return pos;
        }

        @Override
        public Vector3d getLocation() {
            // Centres the location in the block, e.g. pos (3, 64, -2) gives (3.5, 64.5, -1.5).
            return new Vector3d(pos.getX() + 0.5, pos.getY() + 0.5, pos.getZ() + 0.5);
        }
        @Override
        public World getEntityWorld()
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
        public void writeSpawnData(ByteBuf xbuf) {
            // Writes the block coordinates as three ints in x, y, z order, so a reader must
            // consume them in that order.
            xbuf.writeInt(pos.getX());
            xbuf.writeInt(pos.getY());
            xbuf.writeInt(pos.getZ());
        }

        @Override
        public Entity getCommandSenderEntity()
        {
            return null;
        }
    };

    @Override
    public void writeToNBT(CompoundTag tag)
    {
        super.writeToNBT(tag);
        commandBlockLogic.writeToNBT(tag);
    }

    @Override
    public void readFromNBT(CompoundTag tag)
    {
        super.readFromNBT(tag);
        commandBlockLogic.readFromNBT(tag);
    }

    @Override
    public PacketSerializer getDescriptionPacket()
    {
        CompoundTag nbttagcompound = new CompoundTag();
        // Reuses writeToNBT so the packet holds the same tags, the executor's included, as the
        // saved data.
        this.writeToNBT(nbttagcompound);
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
    public CommandResultStats getCommandBlockResult()
    {
        return commandBlockLogic.getStats();
    }
}
