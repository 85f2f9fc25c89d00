// Stand-in for the game's chat packet a client sends (engine class not in this program): one line the player typed,
// a chat message or a "/" command.
package unnamed;

import java.io.IOException;

public class ClientChatPacket implements PacketSerializer {
    private String message;

    public ClientChatPacket() {
    }

    public ClientChatPacket(String message) {
        this.message = message;
    }

    @Override
    public void read(PacketBuffer buf) throws IOException {
        // Reads up to 32767 characters; the game's chat packet allows only 256.
        this.message = buf.readString(32767);
    }

    @Override
    public void write(PacketBuffer buf) throws IOException {
        buf.writeString(this.message);
    }

    @Override
    public void accept(TagAcceptor handler) {
        ((NetHandler) handler).handleChat(this);
    }

    public String getMessage() {
        return this.message;
    }
}
