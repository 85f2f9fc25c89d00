/*
 * Handles the first packet on a new connection: sets the connection state to the one the handshake
 * requests, then hands later packets to a new PacketContext.
 */
package unnamed;

public class PacketHandler implements HandshakeListener {

  private final GameServer server;
  private final NetworkManager connection;

  public PacketHandler(GameServer server, NetworkManager connection) {
    this.server = server;
    this.connection = connection;
  }

  @Override
  public void handleHandshake(HandshakePacket packetIn) {
    this.connection.setConnectionState(packetIn.getRequestedState());
    this.connection.setPacketListener(new PacketContext(this.server, this.connection));
  }

  @Override
  public void onDisconnect(ChatComponent reason) {}

}
