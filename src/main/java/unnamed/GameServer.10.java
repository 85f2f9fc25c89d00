/*
 * Abstract game server that runs as a Runnable and holds shared server state: the network
 * connection, status response, loaded worlds, player list, gameplay flags, timing counters, and
 * the authlib session service and profile repository. Subclasses must supply isDemo.
 */
package unnamed;
import com.mojang.authlib.GameProfileRepository;
import com.mojang.authlib.minecraft.MinecraftSessionService;

import java.net.Proxy;

public abstract class GameServer implements Runnable, Player, EffectHandler, TaskExecutor
{

    private final ServerConnection serverConnection;
    /**
     * The status response is created with the server and is final, so the reference never changes,
     * though its contents may.
     */
    private final ServerStatusResponse statusResponse = new ServerStatusResponse();
    /**
     * Public and non-final, so code outside this class can replace the world array.
     */
    public ServerWorld[] worlds;
    private PlayerList playerList;
    private boolean stopped;
    private int tickCounter;
    protected final Proxy proxy;
    /**
     * Indicates whether the server is in online mode or not.
     */
    private boolean online;
    private boolean spawnAnimals;
    private boolean spawnNpcs;
    private boolean allowPvp;
    private boolean allowFlight;
    /**
     * The server MOTD string.
     */
    private String motd;
    /**
     * The server's maximum build height.
     */
    private int maxBuildHeight;
    /**
     * Starts at 0 until something assigns another value.
     */
    private int idleTimeout = 0;
    private boolean initialized;
    private boolean startProfiling;
    private boolean forceGameMode;
    private final MinecraftSessionService sessionService;
    private long lastSampleTime = 0L;
    private final GameProfileRepository profileRepository;
    private final PlayerProfileCache profileCache;

    /**
     * Each concrete server decides whether it runs in demo mode.
     */
    public abstract boolean isDemo();

}
