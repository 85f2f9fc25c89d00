// Stand-in for the game's server-side play connection of one player (engine class not in this program): sends packets to the player's network link, kicks, and puts the player at a place.
package unnamed;

import java.util.EnumSet;
import java.util.Set;

public class PlayerConnection {
    public final NetworkManager netManager;
    public final ServerPlayer playerEntity;

    public PlayerConnection(NetworkManager netManager, ServerPlayer player) {
        this.netManager = netManager;
        this.playerEntity = player;
        player.connection = this;
    }

    /** Sends the packet to the player; a player without a network link (an integrated one) gets none. */
    public void sendPacket(PacketSerializer packet) {
        if (this.netManager != null) {
            this.netManager.sendPacket(packet);
        }
    }

    /** Kicks the player with the reason. */
    public void sendMessage(String reason) {
        if (this.netManager != null) {
            this.netManager.closeChannel(new ChatComponentText2(reason));
        }
    }

    /** Puts the player at the place; the flagged parts are added to where the player is. */
    public void setPlayerLocation(double x, double y, double z, float yaw, float pitch, Set<PlayerPosLookPacket.EnumFlags> relative) {
        double newX = relative.contains(PlayerPosLookPacket.EnumFlags.X) ? this.playerEntity.posX + x : x;
        double newY = relative.contains(PlayerPosLookPacket.EnumFlags.Y) ? this.playerEntity.posY + y : y;
        double newZ = relative.contains(PlayerPosLookPacket.EnumFlags.Z) ? this.playerEntity.posZ + z : z;
        float newYaw = relative.contains(PlayerPosLookPacket.EnumFlags.Y_ROT) ? this.playerEntity.rotationYaw + yaw : yaw;
        float newPitch = relative.contains(PlayerPosLookPacket.EnumFlags.X_ROT) ? this.playerEntity.rotationPitch + pitch : pitch;
        this.playerEntity.setLocationAndAngles(newX, newY, newZ, newYaw, newPitch);
        this.sendPacket(new PlayerPosLookPacket(x, y, z, yaw, pitch, relative));
    }

    public void setPlayerLocationAbsolute(double x, double y, double z, float yaw, float pitch) {
        this.setPlayerLocation(x, y, z, yaw, pitch, EnumSet.noneOf(PlayerPosLookPacket.EnumFlags.class));
    }
}
