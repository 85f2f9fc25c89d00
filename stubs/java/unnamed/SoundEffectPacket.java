// Stand-in for the game's sound effect packet (engine class not in this program): an effect number played at a block with its data, near the block or for everyone.
package unnamed;

import java.io.IOException;

public class SoundEffectPacket implements PacketSerializer {
    private int soundType;
    private IntVec3 pos;
    private int data;
    private boolean serverWide;

    public SoundEffectPacket() {
    }

    public SoundEffectPacket(int soundType, IntVec3 pos, int data, boolean serverWide) {
        this.soundType = soundType;
        this.pos = pos;
        this.data = data;
        this.serverWide = serverWide;
    }

    @Override
    public void read(PacketBuffer buf) throws IOException {
        this.soundType = buf.readInt();
        this.pos = buf.readBlockPos();
        this.data = buf.readInt();
        this.serverWide = buf.readBoolean();
    }

    @Override
    public void write(PacketBuffer buf) throws IOException {
        buf.writeInt(this.soundType);
        buf.writeBlockPos(this.pos);
        buf.writeInt(this.data);
        buf.writeBoolean(this.serverWide);
    }

    @Override
    public void accept(TagAcceptor handler) {
        ((Visitor) handler).visit(this);
    }
}
