// Stand-in for the game's login disconnect packet (engine class not in this program): the reason the server refuses a login.
package unnamed;

import java.io.IOException;

public class LoginCustomPayloadPacket implements PacketSerializer {
    private ChatComponent reason;

    public LoginCustomPayloadPacket() {
    }

    public LoginCustomPayloadPacket(ChatComponent reason) {
        this.reason = reason;
    }

    @Override
    public void read(PacketBuffer buf) throws IOException {
        this.reason = buf.readChatComponent();
    }

    @Override
    public void write(PacketBuffer buf) throws IOException {
        buf.writeChatComponent(this.reason);
    }

    @Override
    public void accept(TagAcceptor handler) {
        ((LoginPacketListener) handler).handleCustomPayload(this);
    }

    public ChatComponent getReason() {
        return this.reason;
    }
}
