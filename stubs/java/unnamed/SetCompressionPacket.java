// Stand-in for the game's login compression packet (engine class not in this program): the size from which packets are compressed.
package unnamed;

import java.io.IOException;

public class SetCompressionPacket implements PacketSerializer {
    private int compressionThreshold;

    public SetCompressionPacket() {
    }

    public SetCompressionPacket(int compressionThreshold) {
        this.compressionThreshold = compressionThreshold;
    }

    @Override
    public void read(PacketBuffer buf) throws IOException {
        this.compressionThreshold = buf.readVarInt();
    }

    @Override
    public void write(PacketBuffer buf) throws IOException {
        buf.writeVarInt(this.compressionThreshold);
    }

    @Override
    public void accept(TagAcceptor handler) {
        ((LoginPacketListener) handler).handleCompression(this);
    }

    public int getCompressionThreshold() {
        return this.compressionThreshold;
    }
}
