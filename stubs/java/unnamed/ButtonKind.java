// Stand-in for the game's client status packet, client to server (engine class not in this program): what the client
// asks for (DEFAULT: its statistics); the integrated server acts on none (the client plays the server's own player).
package unnamed;

import java.io.IOException;

public class ButtonKind implements PacketSerializer {
    /** The request for the player's statistics. */
    public static final ButtonKind DEFAULT = new ButtonKind(1);
    public int value;

    public ButtonKind() {
    }

    public ButtonKind(int value) {
        this.value = value;
    }

    @Override
    public void read(PacketBuffer buf) throws IOException {
        this.value = buf.readVarInt();
    }

    @Override
    public void write(PacketBuffer buf) throws IOException {
        buf.writeVarInt(this.value);
    }

    @Override
    public void accept(TagAcceptor handler) {
    }
}
