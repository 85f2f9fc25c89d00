/*
 * Wraps a chat component that gives a reason, serialises it through the buffer's chat component
 * read and write, and hands the packet to a visitor for handling.
 */
package unnamed;

import java.io.IOException;

public class ReasonPacket implements PacketSerializer {
    private ChatComponent reason;

    public ReasonPacket() {
    }

    public ReasonPacket(ChatComponent reasonIn) {
        this.reason = reasonIn;
    }

    @Override
    public void read(PacketBuffer buf) throws IOException {
        this.reason = buf.readChatComponent();
    }

    @Override
    public void write(PacketBuffer buf) throws IOException {
        buf.writeChatComponent(this.reason);
    }

    public void accept(Visitor handler) {
        handler.visit(this);
    }

    public ChatComponent getReason() {
        return this.reason;
    }

    /**
     * Casts to Visitor, so any other kind of TagAcceptor throws ClassCastException.
     */
    @Override
    public void accept(TagAcceptor m) {
        this.accept((Visitor) m);
    }
}
