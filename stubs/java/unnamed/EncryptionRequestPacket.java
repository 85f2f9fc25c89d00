// Stand-in for the game's encryption request packet (engine class not in this program): the server's id, public key and
// check token; a server that logs players in over the local channel sends none.
package unnamed;

import java.io.IOException;
import java.security.PublicKey;

public class EncryptionRequestPacket implements PacketSerializer {
    private String serverId;
    private PublicKey publicKey;
    private byte[] verifyToken;

    public EncryptionRequestPacket() {
    }

    public EncryptionRequestPacket(String serverId, PublicKey publicKey, byte[] verifyToken) {
        this.serverId = serverId;
        this.publicKey = publicKey;
        this.verifyToken = verifyToken;
    }

    @Override
    public void read(PacketBuffer buf) throws IOException {
        this.serverId = buf.readString(20);
        try {
            this.publicKey = java.security.KeyFactory.getInstance("RSA").generatePublic(new java.security.spec.X509EncodedKeySpec(buf.readByteArray()));
        } catch (java.security.GeneralSecurityException e) {
            throw new IOException(e);
        }
        this.verifyToken = buf.readByteArray();
    }

    @Override
    public void write(PacketBuffer buf) throws IOException {
        buf.writeString(this.serverId);
        buf.writeByteArray(this.publicKey.getEncoded());
        buf.writeByteArray(this.verifyToken);
    }

    @Override
    public void accept(TagAcceptor handler) {
        ((LoginPacketListener) handler).handleEncryptionRequest(this);
    }

    public String getServerId() {
        return this.serverId;
    }

    public PublicKey getPublicKey() {
        return this.publicKey;
    }

    public byte[] getVerifyToken() {
        return this.verifyToken;
    }
}
