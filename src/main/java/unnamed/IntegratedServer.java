package unnamed;

import java.io.File;
import java.io.IOException;
import java.net.Proxy;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

/**
 * The single-player server: runs one save of the game client's saves folder in its own thread at 20 ticks a second
 * (GameServer.run), with the integrated player list (LoginHandler) and the client's player as its owner. It saves
 * when it stops.
 */
public class IntegratedServer extends GameServer {
    private static final Logger logger = LogManager.getLogger();
    private final GameClient gameClient;
    private WorldSettings worldSettings;
    private volatile boolean worldsLoaded;
    private volatile boolean finished;

    /** settings null: the save is loaded as it stands. */
    public IntegratedServer(GameClient gameClient, String folderName, String worldName, WorldSettings settings) {
        // The saves folder and the user cache file both sit in the client's game directory.
        super(new File(gameClient.gameDir, "saves"), Proxy.NO_PROXY, new File(gameClient.gameDir, "usercache.json"));
        this.gameClient = gameClient;
        this.worldSettings = settings;
        this.setOwner(gameClient.getSession().getUsername());
        this.setServerName(folderName);
        this.setWorldName(worldName);
        this.setConfigManager(new LoginHandler(this));
    }

    /** Loads (or makes) the worlds; a save whose world data can't be read and no settings given can't be loaded. */
    @Override
    protected boolean initServer() throws IOException {
        logger.info("Starting integrated server");
        // Without settings, they are rebuilt from the saved world data, and seed, game type and
        // generator settings then come from it.
        if (this.worldSettings == null) {
            WorldData worldData = this.getSaveHandler().getWorldInfo(this.getServerName());
            if (worldData == null) {
                logger.error("No world data to load in " + this.getServerName());
                return false;
            }
            this.worldSettings = new WorldSettings(worldData);
        }
        this.setSpawnAnimals(true);
        this.setSpawnNpcs(true);
        this.setAllowPvp(true);
        this.setAllowFlight(true);
        this.loadAllWorlds(this.getServerName(), this.getWorldName(), this.worldSettings.getSeed(), this.worldSettings.getGameType(), this.worldSettings.getGeneratorSettings());
        // Reads worlds[0], so it must run after loadAllWorlds has filled the worlds. The MOTD
        // looks like "owner - level name" and is also what shareToLan announces.
        this.setMotd(this.getOwner() + " - " + this.getWorlds()[0].getWorldInfo().getLevelName());
        // Set last so another thread reading this volatile flag sees true only once loading and
        // the MOTD are done.
        this.worldsLoaded = true;
        return true;
    }

    /** Called last when the server thread ends, after the worlds were saved. */
    @Override
    protected void onThreadEnd() {
        // Volatile, so a thread polling isThreadEnded sees the change.
        this.finished = true;
    }

    /** Whether the server thread has ended (its worlds saved). */
    public boolean isThreadEnded() {
        return this.finished;
    }

    /** Whether the worlds are loaded and the player can join. */
    public boolean areWorldsLoaded() {
        return this.worldsLoaded;
    }

    public ServerWorld[] getWorlds() {
        return this.worlds;
    }

    @Override
    public boolean isMapFeaturesEnabled() {
        return this.worldSettings.isMapFeaturesEnabled();
    }

    @Override
    public WorldSettings.GameType getWorldType() {
        return this.worldSettings.getRules();
    }

    /** The client's difficulty option. */
    @Override
    public Difficulty getServerDifficulty() {
        // Follows the client's option on every call, so a change there shows at once.
        return Difficulty.byId(this.getDifficulty());
    }

    @Override
    public boolean isBonusChestEnabled() {
        return this.worldSettings.isDemo();
    }

    @Override
    public int getDifficulty() {
        return this.gameClient.gameSettings.difficulty;
    }

    @Override
    public boolean isHardcore() {
        return this.worldSettings.isHardcore();
    }

    @Override
    public boolean shouldBroadcastServerCommandsToOps() {
        return this.isDemo();
    }

    @Override
    public boolean allowsNether() {
        return true;
    }

    /** Whether the server runs the demo world (GameServer then loads FlatWorldProvider, the demo world's settings). */
    @Override
    public boolean isFlat() {
        return this.isDemo();
    }

    /** The integrated server's own command manager. */
    @Override
    protected CommandRegistry createCommandManager() {
        return new DefaultLoginHandler();
    }

    /** A crash of the server thread: its report goes to the graphics add-on's crash reporter. */
    @Override
    protected void addToCrashReport(CrashReport report) {
        CrashReportUploader.onCrashReport(report);
    }

    /** Announces the world on the local network while it is shared. */
    private LanAnnouncer lanAnnouncer;

    /**
     * Shares the world on the local network: listens on a free TCP port, announces it and puts the worlds in the game
     * mode given; gives the port, or null when it could not be opened.
     */
    @Override
    public String shareToLan(WorldSettings.GameType gameType, boolean allowCheats) {
        try {
            // Port 0 lets the system pick a free port. The socket is closed again so
            // startTcpServer can bind that port itself.
            java.net.ServerSocket free = new java.net.ServerSocket(0);
            int port = free.getLocalPort();
            free.close();
            // A null address is passed, with the port just chosen.
            this.getServerConnection().startTcpServer(null, port);
            logger.info("Started on " + port);
            // The announcer is given the MOTD and the port as text.
            this.lanAnnouncer = new LanAnnouncer(this.getMotd(), Integer.toString(port));
            this.lanAnnouncer.start();
            // The game mode is set only after listening and announcing have begun.
            this.setGameType(gameType);
            return Integer.toString(port);
        } catch (IOException e) {
            return null;
        }
    }

    /** The announcement stops with the server. */
    @Override
    public void shutdown() {
        // The server shuts down first. The announcer exists only if shareToLan got that far, hence
        // the null check.
        super.shutdown();
        if (this.lanAnnouncer != null) {
            // Interrupting asks the announcer thread to stop; nothing here waits for it to end.
            this.lanAnnouncer.interrupt();
        }
    }
}
