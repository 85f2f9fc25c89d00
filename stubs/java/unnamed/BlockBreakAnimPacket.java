// Stand-in for the game's block breaking progress packet (engine class not in this program): who breaks which block, and how far.
package unnamed;

import java.io.IOException;

public class BlockBreakAnimPacket implements PacketSerializer {
    private int breakerId;
    private IntVec3 pos;
    private int progress;

    public BlockBreakAnimPacket() {
    }

    public BlockBreakAnimPacket(int breakerId, IntVec3 pos, int progress) {
        this.breakerId = breakerId;
        this.pos = pos;
        this.progress = progress;
    }

    @Override
    public void read(PacketBuffer buf) throws IOException {
        this.breakerId = buf.readVarInt();
        this.pos = buf.readBlockPos();
        this.progress = buf.readByte();
    }

    @Override
    public void write(PacketBuffer buf) throws IOException {
        buf.writeVarInt(this.breakerId);
        buf.writeBlockPos(this.pos);
        buf.writeByte(this.progress);
    }

    @Override
    public void accept(TagAcceptor handler) {
        ((Visitor) handler).visit(this);
    }
}
