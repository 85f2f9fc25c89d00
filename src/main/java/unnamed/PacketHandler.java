package unnamed;

public class PacketHandler implements PacketListener {

  private final GameServer server;
  private final PacketConnection connection;

  public PacketHandler(GameServer server, PacketConnection connection) {
    this.server = server;
    this.connection = connection;
  }

  @Override
  public void processHandshake(HandshakePacket packetIn) {
    this.connection.setConnectionState(packetIn.getRequestedState());
    this.connection.setPacketListener(new PacketContext(this.server, this.connection));
  }

  @Override
  public void onDisconnect(ChatComponent reason) {}

}
