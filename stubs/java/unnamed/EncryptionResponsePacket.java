// Stand-in for the game's encryption response packet (engine class not in this program): the client's shared key and the
// server's check token, both sealed with the server's public key.
package unnamed;

import java.io.IOException;
import java.security.PublicKey;
import javax.crypto.Cipher;
import javax.crypto.SecretKey;

public class EncryptionResponsePacket implements PacketSerializer {
    private byte[] secretKeyEncrypted;
    private byte[] verifyTokenEncrypted;

    public EncryptionResponsePacket() {
    }

    public EncryptionResponsePacket(SecretKey secretKey, PublicKey publicKey, byte[] verifyToken) {
        try {
            Cipher cipher = Cipher.getInstance(publicKey.getAlgorithm());
            cipher.init(Cipher.ENCRYPT_MODE, publicKey);
            this.secretKeyEncrypted = cipher.doFinal(secretKey.getEncoded());
            cipher.init(Cipher.ENCRYPT_MODE, publicKey);
            this.verifyTokenEncrypted = cipher.doFinal(verifyToken);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    @Override
    public void read(PacketBuffer buf) throws IOException {
        this.secretKeyEncrypted = buf.readByteArray();
        this.verifyTokenEncrypted = buf.readByteArray();
    }

    @Override
    public void write(PacketBuffer buf) throws IOException {
        buf.writeByteArray(this.secretKeyEncrypted);
        buf.writeByteArray(this.verifyTokenEncrypted);
    }

    /** No server login handler of this program asks for encryption, so none takes the answer. */
    @Override
    public void accept(TagAcceptor handler) {
    }
}
