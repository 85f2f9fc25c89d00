// Stand-in for the game's handshake packet (engine class not in this program): the client's protocol version, the address it dialled and the state it asks for.
package unnamed;

import java.io.IOException;

public class HandshakePacket implements PacketSerializer {
    private int protocolVersion;
    private String host;
    private int port;
    private ConnectionState requestedState;

    public HandshakePacket() {
    }

    public HandshakePacket(int protocolVersion, String host, int port, ConnectionState requestedState) {
        this.protocolVersion = protocolVersion;
        this.host = host;
        this.port = port;
        this.requestedState = requestedState;
    }

    @Override
    public void read(PacketBuffer buf) throws IOException {
        this.protocolVersion = buf.readVarInt();
        this.host = buf.readString(255);
        this.port = buf.readUnsignedShort();
        this.requestedState = ConnectionState.getById(buf.readVarInt());
    }

    @Override
    public void write(PacketBuffer buf) throws IOException {
        buf.writeVarInt(this.protocolVersion);
        buf.writeString(this.host);
        buf.writeShort(this.port);
        buf.writeVarInt(this.requestedState.getId());
    }

    @Override
    public void accept(TagAcceptor handler) {
        ((HandshakeListener) handler).handleHandshake(this);
    }

    public int getProtocolVersion() {
        return this.protocolVersion;
    }

    public ConnectionState getRequestedState() {
        return this.requestedState;
    }
}
