// Stand-in for the game's client-side entry of a player in the player list (engine class not in this program): profile, game mode, latency.
package unnamed;

import com.mojang.authlib.GameProfile;

public class PlayerInfo {
    private final GameProfile gameProfile;
    private WorldSettings.GameType gameType;
    private int responseTime;

    public PlayerInfo(GameProfile gameProfile, WorldSettings.GameType gameType, int responseTime) {
        this.gameProfile = gameProfile;
        this.gameType = gameType;
        this.responseTime = responseTime;
    }

    public GameProfile getGameProfile() {
        return this.gameProfile;
    }

    public WorldSettings.GameType getGameType() {
        return this.gameType;
    }

    public int getResponseTime() {
        return this.responseTime;
    }
}
