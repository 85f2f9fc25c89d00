// Stand-in for the game's login start packet (engine class not in this program): the name the client logs in with.
package unnamed;

import java.io.IOException;

public class ClientStatusPacket implements PacketSerializer {
    private String username;

    public ClientStatusPacket() {
    }

    public ClientStatusPacket(String username) {
        this.username = username;
    }

    @Override
    public void read(PacketBuffer buf) throws IOException {
        this.username = buf.readString(16);
    }

    @Override
    public void write(PacketBuffer buf) throws IOException {
        buf.writeString(this.username);
    }

    @Override
    public void accept(TagAcceptor handler) {
        ((PacketContext) handler).handleLoginStart(this);
    }

    public String getUsername() {
        return this.username;
    }
}
