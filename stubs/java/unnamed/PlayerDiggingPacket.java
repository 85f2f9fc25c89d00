// Stand-in for the game's digging packet, client to server (engine class not in this program): an action at a block and side; the integrated server acts on none (the client plays the server's own player).
package unnamed;

import java.io.IOException;

public class PlayerDiggingPacket implements PacketSerializer {
    private Action action;
    private IntVec3 position;
    private EnumFacing facing;

    public PlayerDiggingPacket() {
    }

    public PlayerDiggingPacket(Action action, IntVec3 position, EnumFacing facing) {
        this.action = action;
        this.position = position;
        this.facing = facing;
    }

    @Override
    public void read(PacketBuffer buf) throws IOException {
        this.action = Action.values()[buf.readUnsignedByte()];
        this.position = buf.readBlockPos();
        this.facing = EnumFacing.values()[buf.readUnsignedByte()];
    }

    @Override
    public void write(PacketBuffer buf) throws IOException {
        buf.writeByte(this.action.ordinal());
        buf.writeBlockPos(this.position);
        buf.writeByte(this.facing.ordinal());
    }

    @Override
    public void accept(TagAcceptor handler) {
    }

    public Action getAction() {
        return this.action;
    }

    public enum Action {
        START_DESTROY_BLOCK, ABORT_DESTROY_BLOCK, STOP_DESTROY_BLOCK, DROP_ALL_ITEMS, DROP_ITEM, RELEASE_USE_ITEM
    }
}
