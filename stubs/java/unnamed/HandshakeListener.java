// Stand-in for the game's handshake handler (engine class not in this program): the server side that hears a client's first packet.
package unnamed;

public interface HandshakeListener extends TagAcceptor {
    void handleHandshake(HandshakePacket packetIn);
}
