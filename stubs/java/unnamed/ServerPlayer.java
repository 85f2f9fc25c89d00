// Stand-in for the game's server-side player (engine class not in this program): a player with a sign-in profile, a play connection and the address it joined from.
package unnamed;

import com.mojang.authlib.GameProfile;
import java.net.InetSocketAddress;
import java.net.SocketAddress;

public class ServerPlayer extends EntityPlayer {
    public PlayerConnection connection;
    /** How the player changes the world; in the demo world, the demo's manager that ends the play after five days. */
    public final PlayerInteractionManager interactionManager = this.worldObj instanceof FlatWorldProvider ? new CreativePlayerInteractionManager(this) : new PlayerInteractionManager(this);
    private final StatsManager stats;

    public ServerPlayer(World world, GameProfile profile) {
        this(world, profile, new StatsManager());
    }

    /** A player whose stats are counted in the manager given (the player list gives each its stats file). */
    public ServerPlayer(World world, GameProfile profile, StatsManager stats) {
        super(world, profile);
        this.stats = stats;
    }

    /** The health last counted in the health objectives. */
    private float lastHealthScore = -1.0F;

    /** The player's tick: the entity's, then its interaction manager's; a change of health is counted in the health objectives. */
    @Override
    public void onUpdate() {
        super.onUpdate();
        this.interactionManager.onUpdate();
        if (this.getHealth() != this.lastHealthScore) {
            this.lastHealthScore = this.getHealth();
            Scoreboard scoreboard = this.worldObj.getScoreboard();
            for (Score2 objective : scoreboard.getObjectivesByCriteria(ScoreCriteria.HEALTH)) {
                scoreboard.getOrCreateScore(this.getName(), objective).updateScore(java.util.Arrays.<EntityPlayer>asList(this));
            }
        }
    }

    @Override
    public void setGameType(WorldSettings.GameType type) {
        super.setGameType(type);
        this.interactionManager.setGameType(type);
    }

    public StatsManager getStats() {
        return this.stats;
    }

    /** Counts the stat once more (an achievement only once its parent is unlocked). */
    @Override
    public void addStat(Statistic stat) {
        super.addStat(stat);
        this.stats.incrementStat(this, stat, 1);
    }

    public void grantStat(Statistic stat) {
        this.addStat(stat);
    }

    public void revokeStat(Statistic stat) {
        this.stats.setStatValue(this, stat, 0);
    }

    public void grantAchievement(Achievement achievement) {
        this.grantStat(achievement);
    }

    public void revokeAchievement(Achievement achievement) {
        this.revokeStat(achievement);
    }

    /** Sends the stack held on the cursor (none here: the server player holds nothing on a cursor) to the client. */
    public void resetCursorItem() {
        if (this.connection != null) {
            this.connection.sendPacket(new SetSlotPacket2(-1, -1, null));
        }
    }

    /** Puts the player at the place and tells its client. */
    @Override
    public void setPositionAndUpdate(double x, double y, double z) {
        if (this.connection != null) {
            this.connection.setPlayerLocationAbsolute(x, y, z, this.rotationYaw, this.rotationPitch);
        } else {
            super.setPositionAndUpdate(x, y, z);
        }
    }

    /** Puts the player on the middle of the block; the flag (forced) is not kept. */
    public void setPositionAndUpdate(IntVec3 pos, boolean forced) {
        this.setPositionAndUpdate(pos.getX() + 0.5D, pos.getY(), pos.getZ() + 0.5D);
    }

    /** The address the player joined from, without the port; a player without a network link has none. */
    public String getPlayerIp() {
        // Empty text here for a player with no connection; the game's method reads the connection
        // without a check and throws.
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
