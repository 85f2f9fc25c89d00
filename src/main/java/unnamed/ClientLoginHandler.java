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
    private final ChatOverlayScreen networkManager;
    private final NetworkManager loginHandler;
    private GameProfile gameProfile;

    public ClientLoginHandler(NetworkManager connection, GameClient mcIn, ChatOverlayScreen screen)
    {
        this.loginHandler = connection;
        this.gameClient = mcIn;
        this.networkManager = screen;
    }

    @Override
    public void handleEncryptionRequest(EncryptionRequestPacket packetIn)
    {
        final SecretKey secretKey = CryptoHelper.generateAesKey();
        String s = packetIn.getServerId();
        PublicKey publickey = packetIn.getPublicKey();
        String s1 = (new BigInteger(CryptoHelper.computeServerHash(s, publickey, secretKey))).toString(16);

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
                this.loginHandler.closeChannel(new FormattedText(decrypt(new char[] {}, "", 197), new FormattedText(decrypt(new char[] {}, "", 216))));
                return;
            }
            catch (InvalidCredentialsException invalidcredentialsexception)
            {
                this.loginHandler.closeChannel(new FormattedText(decrypt(new char[] {}, "", 197), new FormattedText(decrypt(new char[] {}, "", 156))));
                return;
            }
            catch (AuthenticationException authenticationexception)
            {
                this.loginHandler.closeChannel(new FormattedText(decrypt(new char[] {}, "", 197), authenticationexception.getMessage()));
                return;
            }
        }

        this.loginHandler.sendPacket(new EncryptionResponsePacket(secretKey, publickey, packetIn.getVerifyToken()), new GenericFutureListener < Future<? super Void>> ()
        {
            public void operationComplete(Future<? super Void> future) throws Exception
            {
                ClientLoginHandler.this.loginHandler.enableEncryption(secretKey);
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
        this.loginHandler.setConnectionState(ConnectionState.PLAY);
        this.loginHandler.setPacketListener(new LoginProfileHandler(this.gameClient, this.networkManager, this.loginHandler, this.gameProfile));
    }

    /**
     * Invoked when disconnecting, the parameter is a ChatComponent describing the reason for termination
     */
    @Override
    public void onDisconnect(ChatComponent reason)
    {
        this.gameClient.displayGuiScreen(new DisconnectedScreen(this.networkManager, decrypt(new char[] {}, "", 174), reason));
    }

    @Override
    public void handleCustomPayload(LoginCustomPayloadPacket packetIn)
    {
        this.loginHandler.closeChannel(packetIn.getReason());
    }

    @Override
    public void handleCompression(SetCompressionPacket packetIn)
    {
        if (!this.loginHandler.isLocalChannel())
        {
            this.loginHandler.setCompressionThreshold(packetIn.getCompressionThreshold());
        }
    }

    private static String decrypt(char[] chars, String key, int shift) {
        int keyIndex = 0;
        for (int i = 0; i < chars.length; i++) {
            chars[i] = (char) (chars[i] + shift - key.charAt(keyIndex % key.length()));
            keyIndex++;
        }
        return new String(chars);
    }
}
