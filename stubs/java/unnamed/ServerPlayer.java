// Stand-in for the game's server-side player (engine class not in this program): a player with a sign-in profile, a play connection and the address it joined from.
package unnamed;

import com.mojang.authlib.GameProfile;
import java.net.InetSocketAddress;
import java.net.SocketAddress;

public class ServerPlayer extends EntityPlayer {
    private final GameProfile gameProfile;
    public PlayerConnection connection;

    public ServerPlayer(World world, GameProfile profile) {
        super(world, profile.getName());
        this.gameProfile = profile;
    }

    public GameProfile getGameProfile() {
        return this.gameProfile;
    }

    /** The address the player joined from, without the port; a player without a network link has none. */
    public String getPlayerIp() {
        if (this.connection == null || this.connection.netManager == null) {
            return "";
        }
        SocketAddress address = this.connection.netManager.getRemoteAddress();
        if (address instanceof InetSocketAddress) {
            return ((InetSocketAddress) address).getAddress().getHostAddress();
        }
        String text = String.valueOf(address);
        text = text.startsWith("/") ? text.substring(1) : text;
        int colon = text.lastIndexOf(':');
        return colon > 0 ? text.substring(0, colon) : text;
    }

    @Override
    public boolean isOnline() {
        return this.connection != null;
    }

    /** Chat sent to the player goes to its connection as a chat packet (the stand-in packet carries no text). */
    @Override
    public void sendMessage(ChatComponent message) {
        if (this.connection != null) {
            this.connection.sendPacket(new ChatMessagePacket());
        }
    }
}
