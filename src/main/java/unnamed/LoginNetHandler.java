/*
 * Routes a new connection after its handshake: a status request switches the connection to the
 * status state and hands later packets to a LoginNetHandler2. A login request switches to the
 * login state and is accepted only when the protocol version is exactly 47. Any other version gets
 * a message packet and a closed channel, and any other requested state throws. The handler holds
 * only the server and connection it passes on.
 */
package unnamed;

public class LoginNetHandler implements HandshakeListener {

    private final GameServer server;
    private final NetworkManager connection;

    public LoginNetHandler(GameServer server, NetworkManager connection) {
        this.server = server;
        this.connection = connection;
    }

    @Override
    public void handleHandshake(HandshakePacket packetIn) {
        switch (packetIn.getRequestedState()) {
            case STATUS:
                this.connection.setConnectionState(ConnectionState.STATUS);
                this.connection.setPacketListener(new LoginNetHandler2(server, this.connection));
                break;
            case LOGIN:
                this.connection.setConnectionState(ConnectionState.LOGIN);
                // Version 48 or higher takes this branch and 46 or lower the next one, so only 47
                // reaches the login handler.
                if (packetIn.getProtocolVersion() > 47) {
                    ChatComponentText2 chatcomponenttext = new ChatComponentText2(decode(new char[] {}, "", 180));
                    // The same text component is sent to the peer as a packet and then given to
                    // closeChannel as the close reason.
                    this.connection.sendPacket(new LoginCustomPayloadPacket(chatcomponenttext));
                    this.connection.closeChannel(chatcomponenttext);
                } else if (packetIn.getProtocolVersion() < 47) {
                    ChatComponentText2 chatcomponenttext1 = new ChatComponentText2(decode(new char[] {}, "", 121));
                    this.connection.sendPacket(new LoginCustomPayloadPacket(chatcomponenttext1));
                    this.connection.closeChannel(chatcomponenttext1);
                } else {
                    // Swapping the listener hands every later packet on this connection to
                    // PacketContext instead of this handler.
                    this.connection.setPacketListener(new PacketContext(server, this.connection));
                }
                break;
            default:
                throw new UnsupportedOperationException(decode(new char[] {}, "", 187) + packetIn.getRequestedState());
        }
    }

    @Override
    public void onDisconnect(ChatComponent reason) {

    }

    // Shifts each char by the offset minus the matching key char and returns the result
    private static String decode(char[] cs, String s, int i) {
        int i1 = 0;
        for (int i2 = 0; i2 < cs.length; i2++) {
            // Writes into the caller's array in place, and the key index wraps with modulo so a
            // key shorter than the input repeats.
            cs[i2] = (char) (cs[i2] + i - s.charAt(i1 % s.length()));
            i1++;
        }
        return new String(cs);
    }

}
