/*
 * Carries one window id for closing a window: read takes it as an unsigned byte, write sends it
 * back as one byte, and the TagAcceptor overload casts to Visitor so the handler's visit receives
 * this packet.
 */
package unnamed;

import java.io.IOException;

public class CloseWindowPacket2 implements PacketSerializer {

    private int windowId;

    public CloseWindowPacket2() {
    }

    public CloseWindowPacket2(int windowId) {
        this.windowId = windowId;
    }

    public void accept(Visitor handler) {
        handler.visit(this);
    }

    @Override
    public void read(PacketBuffer in) throws IOException {
        this.windowId = in.readUnsignedByte();
    }

    @Override
    public void write(PacketBuffer out) throws IOException {
        out.writeByte(this.windowId);
    }

    @Override
    public void accept(TagAcceptor acceptor) {
        this.accept((Visitor) acceptor);
    }
}
