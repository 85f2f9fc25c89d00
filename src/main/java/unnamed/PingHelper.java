/*
 * Turns the local player's latency, taken from the network handler's player list, into game ticks.
 */
package unnamed;

public class PingHelper {
    private static GameClient client = GameClient.getInstance();

    public static int getPingTicks() {
        // Integer division floors at 50 ms per tick, so 149 ms gives 2 ticks.
        return getLatency() / 50;
    }

    /**
     * Yields 0 with no world loaded or when no entry matches the player's UUID.
     */
    private static int getLatency() {
        if(GameClient.currentWorld == null) {
            return 0;
        }

        for(Object playerInfo : client.getNetHandler().getPlayerInfoMap()) {
            PlayerInfo playerInfo2 = null;

            if(playerInfo instanceof PlayerInfo) {
                playerInfo2 = (PlayerInfo) playerInfo;
            }

            if(playerInfo2.getGameProfile().getId().equals(GameClient.player.getUniqueId())) {
                return playerInfo2.getResponseTime();
            }
        }

        return 0;
    }
}
