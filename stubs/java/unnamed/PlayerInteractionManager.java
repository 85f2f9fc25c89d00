// Stand-in for the game's server-side player interaction manager (engine class not in this program): the game mode of one player.
package unnamed;

public class PlayerInteractionManager {
    public final ServerPlayer player;
    private WorldSettings.GameType gameType = WorldSettings.GameType.SURVIVAL;

    public PlayerInteractionManager(ServerPlayer player) {
        this.player = player;
    }

    public void setGameType(WorldSettings.GameType type) {
        this.gameType = type;
    }

    public WorldSettings.GameType getGameType() {
        return this.gameType;
    }

    public boolean isCreative() {
        return this.gameType.isCreativeMode();
    }
}
