/*
 * Reports whether a numbered window action was accepted, with the window id as a byte, the action
 * number as a short and the flag as a byte. Handlers receive it through a NetHandler rather than a
 * Visitor.
 */
package unnamed;

import java.io.IOException;

public class WindowTransactionPacket implements PacketSerializer {

    private int windowId;
    private short actionNumber;
    private boolean accepted;

    public WindowTransactionPacket() {
    }

    public WindowTransactionPacket(int windowId, short uid, boolean accepted) {
        this.windowId = windowId;
        this.actionNumber = uid;
        this.accepted = accepted;
    }

    public void accept(NetHandler handler) {
        handler.visit(this);
    }

    @Override
    public void read(PacketBuffer in) throws IOException {
        this.windowId = in.readByte();
        this.actionNumber = in.readShort();
        // Any nonzero byte reads as accepted, while write only ever sends 1 or 0.
        this.accepted = in.readByte() != 0;
    }

    @Override
    public void write(PacketBuffer out) throws IOException {
        out.writeByte(this.windowId);
        out.writeShort(this.actionNumber);
        out.writeByte(this.accepted ? 1 : 0);
    }

    public int getWindowId() {
        return this.windowId;
    }

    public short getActionNumber() {
        return this.actionNumber;
    }

    @Override
    public void accept(TagAcceptor acceptor) {
        // An acceptor that is not a NetHandler makes this cast throw ClassCastException.
        this.accept((NetHandler) acceptor);
    }
}
