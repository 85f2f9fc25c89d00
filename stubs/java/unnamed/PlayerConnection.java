// Stand-in for the game's server-side play connection of one player (engine class not in this program): sends packets to the player's network link, kicks, and puts the player at a place.
package unnamed;

import java.util.EnumSet;
import java.util.Set;

public class PlayerConnection implements NetHandler {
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

    /** A "/" line runs as the player's command through the server's command manager (which takes the "/" off); any other line is chat to all. */
    @Override
    public void handleChat(ClientChatPacket packet) {
        // Unlike the game's server, the message is not trimmed, checked for illegal characters, or
        // limited for spam before it runs or goes out.
        final String message = packet.getMessage();
        final GameServer server = GameServer.getInstance();
        server.submitTask(new Runnable() {
            @Override
            public void run() {
                if (message.startsWith("/")) {
                    server.getCommandManager().executeCommand(PlayerConnection.this.playerEntity, message);
                } else {
                    server.getConfigManager().sendMessage(new ChatComponentText2("<" + PlayerConnection.this.playerEntity.getName() + "> " + message));
                }
            }
        });
    }

    /** The client's settings are not kept by the server here. */
    @Override
    public void handleClientSettings(PacketClientSettings packet) {
    }

    /** A spectator asks to be put at the entity with the id: the player goes to where it is. */
    @Override
    public void handleUuid(PacketUuid packet) {
        Entity target = packet.getEntity((ServerWorld) this.playerEntity.worldObj);
        if (target != null) {
            this.setPlayerLocationAbsolute(target.posX, target.posY, target.posZ, target.rotationYaw, target.rotationPitch);
        }
    }

    /** No channel of custom data is served. */
    @Override
    public void handleCustomPayload(PacketCustomPayload packet) {
    }

    /** The server keeps no window transactions to confirm. */
    @Override
    public void visit(WindowTransactionPacket packet) {
    }

    /** The connection closed: the player leaves the list and its world. */
    @Override
    public void onDisconnect(ChatComponent reason) {
        // The game's server also saves the player's data and tells the others the player left.
        // This stub does neither, so nothing changed since the last save is written here.
        GameServer.getInstance().getConfigManager().getPlayers().remove(this.playerEntity);
        this.playerEntity.setDead();
    }

    public void setPlayerLocationAbsolute(double x, double y, double z, float yaw, float pitch) {
        this.setPlayerLocation(x, y, z, yaw, pitch, EnumSet.noneOf(PlayerPosLookPacket.EnumFlags.class));
    }
}
