/*
 * Payload-free packet: serialization touches no bytes, and accept routes it to a
 * ClientPacketHandler.
 */
package unnamed;

import java.io.IOException;

public class EmptyPacket implements PacketSerializer {
    @Override
    public void read(PacketBuffer buf) throws IOException {
    }

    @Override
    public void write(PacketBuffer buf) throws IOException {
    }

    public void accept(ClientPacketHandler handler) {
        handler.handle(this);
    }

    @Override
    public void accept(TagAcceptor m) {
        // The cast throws ClassCastException if m is not a ClientPacketHandler.
        accept((ClientPacketHandler) m);
    }
}
