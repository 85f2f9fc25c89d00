package unnamed;
import com.mojang.authlib.GameProfileRepository;
import com.mojang.authlib.minecraft.MinecraftSessionService;

import java.awt.GraphicsEnvironment;
import java.net.Proxy;

public abstract class GameServer implements Runnable, Player, EffectHandler, TaskExecutor
{

    private final ServerConnection commandHandler;
    private final ServerStatusResponse eventQueue = new ServerStatusResponse();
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
    private int idleTimeout;
    private int idleTimeout2 = 0;
    private boolean initialized;
    private boolean paused;
    private boolean hardcore;
    private final MinecraftSessionService sessionService;
    private long lastSampleTime = 0L;
    private final GameProfileRepository profileRepository;
    private final PlayerProfileCache profileCache;

    /**
     * Add server stats to the provided playerSnooper
     */
    @Override
    public void addServerStatsInfo(final StatsReporter playerSnooper)
    {
        playerSnooper.addClientStat(decodeString(new char[]{}, "", 132), this.hasOwner());
        playerSnooper.addClientStat(decodeString(new char[]{}, "", 150), this.getModName());
        playerSnooper.addClientStat(decodeString(new char[]{}, "", 210), (GraphicsEnvironment.isHeadless() ? decodeString(new char[]{}, "", 199) : decodeString(new char[]{}, "", 218)));
        playerSnooper.addClientStat(decodeString(new char[]{}, "", 194), isDemo2());
    }

    @Override
    public boolean isFinished()
    {
        return true;
    }

    public abstract boolean isDemo2();

    public boolean isOnline2()
    {
        return online;
    }

    /**
     * Set whether the server is in online mode or not.
     */
    public void setOnline(final boolean online)
    {
        this.online = online;
    }

    public boolean isSpawnAnimals()
    {
        return spawnAnimals;
    }

    public void setSpawnAnimals(final boolean spawnAnimals)
    {
        this.spawnAnimals = spawnAnimals;
    }

    public boolean isSpawnNpcs()
    {
        return spawnNpcs;
    }

    public abstract boolean allowsNether();

    public void setSpawnNpcs(final boolean spawnNpcs)
    {
        this.spawnNpcs = spawnNpcs;
    }

    public boolean isAllowPvp()
    {
        return allowPvp;
    }

    public void setAllowPvp(final boolean allowPvp)
    {
        this.allowPvp = allowPvp;
    }

    public boolean isAllowFlight()
    {
        return allowFlight;
    }

    public void setAllowFlight(final boolean allowFlight)
    {
        this.allowFlight = allowFlight;
    }
    public abstract boolean isFlat();

    public String getMotd()
    {
        return motd;
    }

    public void setMotd(final String motdIn)
    {
        motd = motdIn;
    }

    public int getMaxBuildHeight()
    {
        return idleTimeout;
    }

    public void setMaxBuildHeight(final int maxBuildHeight)
    {
        idleTimeout = maxBuildHeight;
    }

    public boolean isRunning()
    {
        return stopped;
    }

    /**
     * Gets the configuration manager instance
     */
    public PlayerList getConfigManager()
    {
        return playerList;
    }

    public void setConfigManager(final PlayerList configManager)
    {
        playerList = configManager;
    }

    /**
     * Sets the game type for all worlds.
     */
    public void setGameType(final WorldSettings.GameType gameType)
    {
        for (int i = 0; i < worlds.length; ++i)
        {
            GameServer.getInstance().worlds[i].getWorldInfo().setGameType(gameType);
        }
    }

    public ServerConnection getSaveHandler2()
    {
        return commandHandler;
    }

    public boolean isInitialized()
    {
        return initialized;
    }
    public boolean isDedicatedServer()
    {
        return false;
    }

    public abstract String shareToLan(WorldSettings.GameType gameType, boolean flag);

    public int getTickCounter()
    {
        return tickCounter;
    }

    public void requestStop()
    {
        paused = true;
    }

    /**
     * Get the PlayerUsageSnooper instance.
     */
    public StatsReporter getSnooper()
    {
        return profiler2;
    }

    @Override
    public IntVec3 getPosition()
    {
        return IntVec3.ZERO;
    }

    @Override
    public Vector3d getLocation()
    {
        return new Vector3d(0.0, 0.0, 0.0);
    }

    @Override
    public World getInventory()
    {
        return worlds[0];
    }

    @Override
    public Entity getProfile()
    {
        return null;
    }

    /**
     * Returns the view distance for the game.
     */
    public int getViewDistance()
    {
        return 16;
    }

    public boolean isBlockProtected(World worldIn, IntVec3 pos, EntityPlayer playerIn)
    {
        return false;
    }

    /**
     * gets the hardcore state of server
     */
    public boolean isHardcore2()
    {
        return hardcore;
    }

    public Proxy getProxy()
    {
        return proxy;
    }

    public static long currentTimeMillis()
    {
        return System.currentTimeMillis();
    }

    /**
     * Returns the idle timeout.
     */
    public int getIdleTimeout()
    {
        return idleTimeout2;
    }

    /**
     * Sets the idle timeout.
     */
    public void setIdleTimeout(final int idleTimeout)
    {
        idleTimeout2 = idleTimeout;
    }

    @Override
    public ChatComponent getDisplayName()
    {
        return new ChatComponentText2(this.getName());
    }

    public boolean isServerSide()
    {
        return true;
    }

    public MinecraftSessionService getSessionService()
    {
        return sessionService;
    }

    public GameProfileRepository getProfileRepository()
    {
        return profileRepository;
    }

    public PlayerProfileCache getUserCache()
    {
        return profileCache;
    }

    public ServerStatusResponse getStatistics()
    {
        return eventQueue;
    }

    public void resetLastSaveTime()
    {
        lastSampleTime = 0L;
    }

}
