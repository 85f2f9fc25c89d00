/*
 * Carries one integer count, sent through the buffer as a variable-length int and handed to a
 * visitor for handling.
 */
package unnamed;

import java.io.IOException;

public class CounterPacket implements PacketSerializer {
    private int count;

    @Override
    public void read(PacketBuffer buf) throws IOException {
        this.count = buf.readVarInt();
    }

    @Override
    public void write(PacketBuffer buf) throws IOException {
        buf.writeVarInt(this.count);
    }

    public void accept(Visitor handler) {
        handler.visit(this);
    }

    public int getCount() {
        return this.count;
    }

    @Override
    public void accept(TagAcceptor m) {
        // The acceptor must also be a Visitor, or this cast throws ClassCastException.
        this.accept((Visitor) m);
    }
}
