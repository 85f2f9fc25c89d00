/*
 * Runs the client side of the login phase for one connection. An encryption request makes a fresh
 * AES key and a server hash from it, authenticates the session with that hash, and sends the
 * encryption response. Encryption is switched on only after that send completes. A login-success
 * packet stores the profile, moves the connection to the play state and hands packet handling to a
 * new listener. Disconnects, custom payloads and compression settings are handled one packet at a
 * time on the shared network manager.
 */
package unnamed;

import com.mojang.authlib.GameProfile;
import com.mojang.authlib.exceptions.AuthenticationException;
import com.mojang.authlib.exceptions.AuthenticationUnavailableException;
import com.mojang.authlib.exceptions.InvalidCredentialsException;
import com.mojang.authlib.minecraft.MinecraftSessionService;

import io.netty.util.concurrent.Future;
import io.netty.util.concurrent.GenericFutureListener;

import java.math.BigInteger;
import java.security.PublicKey;

import javax.crypto.SecretKey;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class ClientLoginHandler implements LoginPacketListener
{
    private static final Logger logger = LogManager.getLogger();
    private final GameClient gameClient;
    private final ChatOverlayScreen previousScreen;
    private final NetworkManager networkManager;
    /**
     * Stays null until a login-success packet arrives.
     */
    private GameProfile gameProfile;

    public ClientLoginHandler(NetworkManager connection, GameClient mcIn, ChatOverlayScreen screen)
    {
        this.networkManager = connection;
        this.gameClient = mcIn;
        this.previousScreen = screen;
    }

    @Override
    public void handleEncryptionRequest(EncryptionRequestPacket packetIn)
    {
        final SecretKey secretKey = CryptoHelper.generateAesKey();
        String s = packetIn.getServerId();
        PublicKey publickey = packetIn.getPublicKey();
        // BigInteger reads the hash bytes as a signed two's-complement number, so the hex string
        // starts with '-' whenever the first byte's top bit is set.
        String s1 = (new BigInteger(CryptoHelper.computeServerHash(s, publickey, secretKey))).toString(16);

        // For LAN servers a failed session join is only logged and login carries on. Otherwise any
        // authentication failure closes the channel and returns before a response is sent.
        if (this.gameClient.getServerData() != null && this.gameClient.getServerData().isOnLan())
        {
            try
            {
                this.getSessionService().joinServer(this.gameClient.getSession().getPlayerId(), this.gameClient.getSession().getToken(), s1);
            }
            catch (AuthenticationException authenticationexception1)
            {
                logger.warn(decrypt(new char[] {}, "", 130));
            }
        }
        else
        {
            try
            {
                this.getSessionService().joinServer(this.gameClient.getSession().getPlayerId(), this.gameClient.getSession().getToken(), s1);
            }
            catch (AuthenticationUnavailableException authenticationunavailableexception)
            {
                this.networkManager.closeChannel(new FormattedText(decrypt(new char[] {}, "", 197), new FormattedText(decrypt(new char[] {}, "", 216))));
                return;
            }
            catch (InvalidCredentialsException invalidcredentialsexception)
            {
                this.networkManager.closeChannel(new FormattedText(decrypt(new char[] {}, "", 197), new FormattedText(decrypt(new char[] {}, "", 156))));
                return;
            }
            catch (AuthenticationException authenticationexception)
            {
                this.networkManager.closeChannel(new FormattedText(decrypt(new char[] {}, "", 197), authenticationexception.getMessage()));
                return;
            }
        }

        // The listener enables encryption only once the response has been written. This means the
        // response itself leaves unencrypted and only later traffic uses the key.
        this.networkManager.sendPacket(new EncryptionResponsePacket(secretKey, publickey, packetIn.getVerifyToken()), new GenericFutureListener < Future<? super Void>> ()
        {
            public void operationComplete(Future<? super Void> future) throws Exception
            {
                ClientLoginHandler.this.networkManager.enableEncryption(secretKey);
            }
        });
    }

    private MinecraftSessionService getSessionService()
    {
        return this.gameClient.getSessionService();
    }

    @Override
    public void handleLoginSuccess(LoginSuccessPacket packetIn)
    {
        this.gameProfile = packetIn.getProfile();
        // The state is switched before the new listener is installed, so play-phase packets are
        // decoded and dispatched to the play handler.
        this.networkManager.setConnectionState(ConnectionState.PLAY);
        this.networkManager.setPacketListener(new LoginProfileHandler(this.gameClient, this.previousScreen, this.networkManager, this.gameProfile));
    }

    /**
     * Invoked when disconnecting, the parameter is a ChatComponent describing the reason for termination
     */
    @Override
    public void onDisconnect(ChatComponent reason)
    {
        // Returns to the screen that was open before the connection began, showing the given
        // reason.
        this.gameClient.displayGuiScreen(new DisconnectedScreen(this.previousScreen, decrypt(new char[] {}, "", 174), reason));
    }

    @Override
    public void handleCustomPayload(LoginCustomPayloadPacket packetIn)
    {
        this.networkManager.closeChannel(packetIn.getReason());
    }

    @Override
    public void handleCompression(SetCompressionPacket packetIn)
    {
        // Compression is never enabled on an in-process channel, whatever threshold the server
        // asks for.
        if (!this.networkManager.isLocalChannel())
        {
            this.networkManager.setCompressionThreshold(packetIn.getCompressionThreshold());
        }
    }

    /**
     * Turns each char into itself plus the shift minus the key char at the same position, cycling
     * through the key. It writes the results back into the passed array and returns them as a
     * string.
     */
    private static String decrypt(char[] chars, String key, int shift) {
        int keyIndex = 0;
        for (int i = 0; i < chars.length; i++) {
            chars[i] = (char) (chars[i] + shift - key.charAt(keyIndex % key.length()));
            keyIndex++;
        }
        return new String(chars);
    }
}
