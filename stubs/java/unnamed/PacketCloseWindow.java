// Stand-in for the game's close-window packet, client to server (engine class not in this program): the window closed; the integrated server acts on none (the client plays the server's own player).
package unnamed;

import java.io.IOException;

public class PacketCloseWindow implements PacketSerializer {
    private int windowId;

    public PacketCloseWindow() {
    }

    public PacketCloseWindow(int windowId) {
        this.windowId = windowId;
    }

    @Override
    public void read(PacketBuffer buf) throws IOException {
        this.windowId = buf.readByte();
    }

    @Override
    public void write(PacketBuffer buf) throws IOException {
        buf.writeByte(this.windowId);
    }

    @Override
    public void accept(TagAcceptor handler) {
    }
}
