// Stand-in for the game's use-item packet, client to server (engine class not in this program): the stack used; the integrated server acts on none (the client plays the server's own player).
package unnamed;

import java.io.IOException;

public class UseItemPacket implements PacketSerializer {
    private AdventureBlockData stack;

    public UseItemPacket() {
    }

    public UseItemPacket(AdventureBlockData stack) {
        this.stack = stack;
    }

    @Override
    public void read(PacketBuffer buf) throws IOException {
        this.stack = buf.readItemStack();
    }

    @Override
    public void write(PacketBuffer buf) throws IOException {
        buf.writeItemStack(this.stack);
    }

    @Override
    public void accept(TagAcceptor handler) {
    }

    public AdventureBlockData getStack() {
        return this.stack;
    }
}
