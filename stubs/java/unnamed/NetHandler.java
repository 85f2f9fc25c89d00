// Stand-in for the game's server-side play packet handler (engine interface not in this program): what the server does
// with each packet a playing client sends.
package unnamed;

public interface NetHandler extends TagAcceptor {
    void handleClientSettings(PacketClientSettings packet);

    void handleUuid(PacketUuid packet);

    void handleCustomPayload(PacketCustomPayload packet);

    void visit(WindowTransactionPacket packet);

    void handleChat(ClientChatPacket packet);
}
