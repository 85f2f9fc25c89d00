/*
 * Abstract runnable server base holding worlds, a player list, an online flag, build-height limit
 * and tick times.
 */
package unnamed;

public abstract class GameServer implements Runnable, Player, EffectHandler, TaskExecutor {

    public ServerWorld[] worlds;
    private ServerPlayerList playerList;
    private boolean online;
    private int maxBuildHeight;
    /**
     * Always exactly 100 slots; the array is final but its elements remain writable.
     */
    public final long[] tickTimes = new long[100];


}
