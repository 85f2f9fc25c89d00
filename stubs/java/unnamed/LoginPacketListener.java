// Stand-in for the game's client login handler (engine class not in this program): the client side that hears the server's answers while logging in.
package unnamed;

public interface LoginPacketListener extends TagAcceptor {
    void handleCustomPayload(LoginCustomPayloadPacket packetIn);

    void handleEncryptionRequest(EncryptionRequestPacket packetIn);

    void handleLoginSuccess(LoginSuccessPacket packetIn);

    void handleCompression(SetCompressionPacket packetIn);
}
