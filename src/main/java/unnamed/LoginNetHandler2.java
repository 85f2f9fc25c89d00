/*
 * Answers a status query on one connection. The first empty packet gets the server's status
 * response as JSON, and a ping has its value echoed back before the channel is closed. The greeted
 * flag is the only state kept.
 */
package unnamed;

public class LoginNetHandler2 implements ClientPacketHandler {
    private static final ChatComponent kickPacket = new ChatComponentText2(decode(new char[]{}, "", 150));
    private final GameServer server;
    private final NetworkManager netManager;
    private boolean greeted;

    public LoginNetHandler2(GameServer serverIn, NetworkManager netManager) {
        this.server = serverIn;
        this.netManager = netManager;
    }

    @Override
    public void onDisconnect(ChatComponent reason) {
    }

    @Override
    public void handle(EmptyPacket packetIn) {
        // A second status request on the same connection closes the channel with the shared kick
        // message instead of answering again.
        if (this.greeted) {
            this.netManager.closeChannel(kickPacket);
        } else {
            this.greeted = true;
            this.netManager.sendPacket(new JsonPacket(this.server.getStatusResponse()));
        }

    }

    @Override
    public void handle(PingPacket packetIn) {
        // The reply is sent before the close so the client still gets its ping value.
        this.netManager.sendPacket(new TimePacket(packetIn.getPing()));
        this.netManager.closeChannel(kickPacket);
    }

    private static String decode(char[] chars, String key, int offset) {
        char[] buffer = chars;
        int keyIndex = 0;
        for (int i = 0; i < buffer.length; i++) {
            buffer[i] = (char) (buffer[i] + offset - key.charAt(keyIndex % key.length()));
            ++keyIndex;
        }
        return new String(buffer);
    }
}
