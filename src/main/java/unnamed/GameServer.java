/*
 * Abstract game server core that owns the worlds, the player list, the network connection and a
 * task queue, and drives them from a fixed-rate loop on its own thread. startThread runs run(),
 * which calls the subclass initServer and then ticks about every 50 ms. Each tick drains queued
 * tasks, ticks each world and its entities, ticks the connection and listeners, refreshes the
 * status sample and saves at intervals. The loop needs worlds and playerList to be set first,
 * since run, tick and tickWorlds use them without null checks; loadAllWorlds fills worlds and
 * hands them to playerList, which must already be set through setConfigManager. Other threads hand
 * work to the loop through submit, which shares the pendingTasks lock with tickWorlds.
 */
package unnamed;
import com.google.common.collect.Lists;
import com.google.common.collect.Queues;
import com.mojang.authlib.GameProfileRepository;
import com.mojang.authlib.minecraft.MinecraftSessionService;
import com.mojang.authlib.yggdrasil.YggdrasilAuthenticationService;
import java.io.File;
import java.io.IOException;
import java.net.Proxy;
import java.security.KeyPair;
import java.util.List;
import java.util.Queue;
import java.util.Random;
import java.util.UUID;
import java.util.concurrent.FutureTask;
import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;
import java.text.SimpleDateFormat;
import java.util.Date;
import com.google.common.base.Charsets;
import com.mojang.authlib.GameProfile;
import io.netty.buffer.ByteBuf;
import io.netty.buffer.ByteBufOutputStream;
import io.netty.buffer.Unpooled;
import io.netty.handler.codec.base64.Base64;
import java.awt.image.BufferedImage;
import java.util.Arrays;
import java.util.Collections;
import javax.imageio.ImageIO;
import org.apache.commons.lang3.Validate;
import java.util.concurrent.Callable;
import java.awt.GraphicsEnvironment;
import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;
import com.google.common.util.concurrent.ListenableFutureTask;
import java.util.concurrent.Executors;

public abstract class GameServer implements Runnable, Player, EffectHandler, TaskExecutor
{
    private static final Logger logger = LogManager.getLogger();
    /**
     * Static file created when the class loads, from a decrypt call on a fixed char array.
     */
    public static final File baseDir = new File(decrypt(new char[]
    {
    }, "", 197));
    /**
     * Most recently constructed or setInstance-registered server; getInstance returns it, and
     * setGameType and isOnline read worlds through it.
     */
    private static GameServer instance;
    private final ResourceManager saveFormat;
    private final StatsReporter statsReporter;
    private final File workDir;
    /**
     * Objects whose update() runs at the end of every tickWorlds pass, in list order.
     */
    private final List<Updatable> listeners;
    /**
     * The command handler for the server.
     */
    protected final CommandManager commandManager;
    /**
     * The profiler instance.
     */
    public final Profiler profiler;
    private final ServerConnection serverConnection;
    private final ServerStatusResponse statusResponse;
    private final Random random;
    private int pendingIndex;
    /**
     * Indexed by load order, not dimension id: slot 0 holds id 0, slot 1 id -1, slot 2 id 1;
     * getWorld maps ids back to slots.
     */
    public ServerWorld[] worlds;
    /**
     * Reference to the PlayerList object.
     */
    private PlayerList playerList;
    /** Indicates whether the server is running or not. */
    private boolean running;
    /**
     * Set in run's finally block before shutdown; submit treats a stopped server as one that runs
     * tasks inline.
     */
    private boolean stopped;
    /**
     * Incremented at the start of each tick; autosave (900), time sync (20), stats (6000) and the
     * 100-slot timing rings all take it modulo.
     */
    private int tickCounter;
    protected final Proxy proxy;
    /**
     * currentTask and percentDone hold loading progress; setLoadingStatus sets them and
     * resetProgress clears them.
     */
    public String currentTask;
    public int percentDone;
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
    private int idleTimeout;
    /**
     * Durations of the most recent 100 ticks, in nanoseconds.
     */
    public final long[] tickTimes;
    /**
     * One 100-slot ring per world slot, allocated in loadAllWorlds to match worlds.length and
     * written by tickWorlds even for slots it skips.
     */
    public long[][] worldTickTimes;
    private KeyPair keyPair;
    private String owner;
    /**
     * Returned by getServerName and set by setServerName; loadAllWorlds passes it to
     * logLegacyFile.
     */
    private String levelType;
    private String worldName;
    private boolean demo;
    private boolean bonusChest;
    /**
     * Set by saveAllWorlds(); once true, shutdown and saveAllWorlds(boolean) do nothing.
     */
    private boolean closed;
    private String resourcePackUrl;
    private String resourcePackHash;
    /**
     * Set after the first pass of the run loop finishes its sleep; read by isInitialized.
     */
    private boolean initialized;
    /**
     * Loop time of the last lag warning in run; limits those warnings, and the 2000 ms clamp that
     * goes with them, to one per 15 s.
     */
    private long lastSaveTime;
    private String statusMessage;
    // When set, profiling is switched on at the start of the next tick.
    private boolean startProfiling;
    private boolean forceGameMode;
    private final YggdrasilAuthenticationService authService;
    private final MinecraftSessionService sessionService;
    /**
     * nanoTime of the last status sample refresh in tick; resetLastSaveTime zeroes it.
     */
    private long lastSampleTime;
    private final GameProfileRepository profileRepository;
    private final PlayerProfileCache profileCache;
    /**
     * Tasks from submit waiting for the server thread; both submit and tickWorlds synchronize on
     * the queue itself, because submit runs on other threads.
     */
    protected final Queue<FutureTask<?>> pendingTasks;
    /**
     * Set by startThread; isShutdown compares the calling thread with it.
     */
    private Thread serverThread;
    /**
     * Wall time of the previous loop pass, from which run computes elapsed time.
     */
    private long lastTickTime;
    /**
     * Builds a server with no work directory: the connection, command manager and save format stay
     * null, so hasWorkDir returns false, shutdown skips the connection, and methods that use the
     * save format or command manager cannot work with this form. Registers itself as the static
     * instance.
     */
    public GameServer(Proxy proxy, File profileCacheDir)
    {
        this.statsReporter = new StatsReporter(decrypt(new char[]
        {
        }, "", 201), this, currentTimeMillis());
        this.listeners = Lists.<Updatable>newArrayList();
        this.profiler = new Profiler();
        this.statusResponse = new ServerStatusResponse();
        this.random = new Random();
        this.pendingIndex = -1;
        this.running = true;
        this.idleTimeout = 0;
        this.tickTimes = new long[100];
        this.resourcePackUrl = "";
        this.resourcePackHash = "";
        this.lastSampleTime = 0L;
        this.pendingTasks = Queues.<FutureTask<?>>newArrayDeque();
        this.lastTickTime = currentTimeMillis();
        this.proxy = proxy;
        GameServer.instance = this;
        this.workDir = null;
        this.serverConnection = null;
        this.profileCache = new PlayerProfileCache(this, profileCacheDir);
        this.commandManager = null;
        this.saveFormat = null;
        // Each server gets a random UUID string as the auth service's client token; the session
        // service and profile repository both come from that service.
        this.authService = new YggdrasilAuthenticationService(proxy, UUID.randomUUID().toString());
        this.sessionService = this.authService.createMinecraftSessionService();
        this.profileRepository = this.authService.createProfileRepository();
    }

    /**
     * Full constructor: creates the connection, the command manager through the overridable
     * createCommandManager, and an AnvilSaveConverter rooted at workDir. Also registers itself as
     * the static instance.
     */
    public GameServer(File workDir, Proxy proxy, File profileCacheDir)
    {
        this.statsReporter = new StatsReporter(decrypt(new char[]
        {
        }, "", 201), this, currentTimeMillis());
        this.listeners = Lists.<Updatable>newArrayList();
        this.profiler = new Profiler();
        this.statusResponse = new ServerStatusResponse();
        this.random = new Random();
        this.pendingIndex = -1;
        this.running = true;
        this.idleTimeout = 0;
        this.tickTimes = new long[100];
        this.resourcePackUrl = "";
        this.resourcePackHash = "";
        this.lastSampleTime = 0L;
        this.pendingTasks = Queues.<FutureTask<?>>newArrayDeque();
        this.lastTickTime = currentTimeMillis();
        this.proxy = proxy;
        GameServer.instance = this;
        this.workDir = workDir;
        this.serverConnection = new ServerConnection(this);
        this.profileCache = new PlayerProfileCache(this, profileCacheDir);
        // createCommandManager runs while this constructor is still going, so an override must not
        // rely on subclass fields being set yet.
        this.commandManager = this.createCommandManager();
        this.saveFormat = new AnvilSaveConverter(workDir);
        this.authService = new YggdrasilAuthenticationService(proxy, UUID.randomUUID().toString());
        this.sessionService = this.authService.createMinecraftSessionService();
        this.profileRepository = this.authService.createProfileRepository();
    }

    /**
     * Override point for the command manager type; the base returns a fresh CommandRegistry.
     */
    protected CommandRegistry createCommandManager()
    {
        return new CommandRegistry();
    }

    /**
     * Called first on the server thread by run; returning false skips the loop and goes straight
     * to addToCrashReport(null) and shutdown.
     */
    protected abstract boolean initServer() throws IOException;

    /**
     * Converts the named save in place when the save format reports it as old, reporting progress
     * through a ChatSink whose only active method is setLevel.
     */
    protected void convertWorld(String saveName)
    {
        if (this.getSaveHandler().isOldMapFormat(saveName))
        {
            logger.info(decrypt(new char[]
            {
            }, "", 184));
            setStatusMessage(decrypt(new char[]
            {
            }, "", 220));
            this.getSaveHandler().convertMap(saveName, new ChatSink()
            {
                private long startTime = System.currentTimeMillis();

                @Override
                public void info(String message)
                {
                }

                @Override
                public void warn(String message)
                {
                }

                @Override
                public void setLevel(int progress)
                {
                    // Logs conversion progress at most once per second
                    if (System.currentTimeMillis() - this.startTime >= 1000L)
                    {
                        // Resetting the start time here makes the one-second window run from the
                        // last log, not from the start of conversion.
                        this.startTime = System.currentTimeMillis();
                        logger.info(new StringBuilder(decodeChars(new char[]
                        {
                        }, "", 153)).append(progress).append(decodeChars(new char[]
                        {
                        }, "", 181)).toString());
                    }
                }

                @Override
                public void flush()
                {
                }

                @Override
                public void error(String message)
                {
                }

                // Same char shifting as GameServer.decrypt, repeated inside this anonymous class.
                private String decodeChars(char[] chars, String key, int shift)
                {
                    int index = 0;
                    for (int i = 0; i < chars.length; i++)
                    {
                        chars[i] = (char) (chars[i] + shift - key.charAt(index % key.length()));
                        index++;
                    }
                    return new String(chars);
                }
            });
        }
    }

    /**
     * Synchronized with getStatusMessage so a status written on the server thread is seen by
     * readers on other threads.
     */
    protected synchronized void setStatusMessage(String message)
    {
        this.statusMessage = message;
    }

    public synchronized String getStatusMessage()
    {
        return this.statusMessage;
    }

    /**
     * Converts the save if needed, builds world settings, then creates the three worlds in slot
     * order; the order matters because slots 1 and 2 are SecondaryWorldServer instances built on
     * worlds[0].
     */
    protected void loadAllWorlds(String saveName, String worldName, long seed, Variant type, String generatorOptions) {
        convertWorld(saveName);
        setStatusMessage(decrypt(new char[]{}, "", 229));
        this.worlds = new ServerWorld[3];
        this.worldTickTimes = new long[this.worlds.length][100];
        ResourceCache saveHandler = this.saveFormat.getSaveLoader(saveName, true);
        this.logLegacyFile(this.getServerName(), saveHandler);
        WorldData worldInfo = saveHandler.getRoot();
        WorldSettings worldSettings;

        // No stored world data means a new world: settings come from the flat preset or from seed,
        // game type, features, bonus chest and generator options. Otherwise the stored data is
        // renamed and settings are rebuilt from it.
        if (worldInfo == null) {
            if (this.isFlat()) {
                worldSettings = FlatWorldProvider.flatWorldType;
            } else {
                worldSettings = new WorldSettings(seed, this.getWorldType(), this.isMapFeaturesEnabled(), this.isBonusChestEnabled(), type);
                worldSettings.setGeneratorOptions(generatorOptions);

                if (this.bonusChest) {
                    worldSettings.enableDemo();
                }
            }

            worldInfo = new WorldData(worldSettings, worldName);
        } else {
            worldInfo.setLevelName(worldName);
            worldSettings = new WorldSettings(worldInfo);
        }

        // Slot to dimension id: 0 gives 0, 1 gives -1, 2 gives 1. Only slot 0 is initialized with
        // the settings.
        for (int dimension = 0; dimension < this.worlds.length; ++dimension) {
            int id = 0;

            if (dimension == 1) {
                id = -1;
            }

            if (dimension == 2) {
                id = 1;
            }

            if (dimension == 0) {
                if (this.isFlat()) {
                    this.worlds[dimension] = (ServerWorld) new FlatWorldProvider(this, saveHandler, worldInfo, id, this.profiler).loadData();
                } else {
                    this.worlds[dimension] = (ServerWorld) new ServerWorld(this, saveHandler, worldInfo, id, this.profiler).loadData();
                }

                this.worlds[dimension].initialize(worldSettings);
            } else {
                this.worlds[dimension] = (ServerWorld) new SecondaryWorldServer(this, saveHandler, id, this.worlds[0], this.profiler).loadData();
            }

            this.worlds[dimension].addWorldAccess(new ServerWorldAccess(this, this.worlds[dimension]));

            // Without an owner, each world's info gets the server's game type through setRules.
            if (!this.hasOwner()) {
                this.worlds[dimension].getWorldInfo().setRules(this.getWorldType());
            }
        }

        // playerList must already be set or this line throws; setDifficultyForAllWorlds and
        // prepareSpawnArea then work on the new worlds.
        this.playerList.setWorlds(this.worlds);
        this.setDifficultyForAllWorlds(this.getServerDifficulty());
        this.prepareSpawnArea();
    }

    /**
     * Loads the chunks around world 0's spawn: offsets run from -192 to 192 in steps of 16, 25 per
     * axis, so 625 chunks, the value of l. Progress is i1 * 100 / 625, so after 313 chunks it
     * reports 50. Both loops end early once halt() clears running.
     */
    protected void prepareSpawnArea() {
        int i = 16;
        int j = 4;
        int k = 192;
        int l = 625;
        int i1 = 0;
        this.setStatusMessage(decrypt(new char[] {}, "", 155));
        int j1 = 0;
        logger.info(decrypt(new char[] {}, "", 154) + j1);
        ServerWorld worldserver = this.worlds[j1];
        IntVec3 blockpos = worldserver.getSpawnPoint();
        long j2 = currentTimeMillis();

        for (int k1 = -k; k1 <= k && this.isServerRunning(); k1 += 16) {
            for (int l1 = -k; l1 <= k && this.isServerRunning(); l1 += 16) {
                long i2 = currentTimeMillis();

                // Progress is logged at most once a second, counted from the last report.
                if (i2 - j2 > 1000L) {
                    this.setLoadingStatus(decrypt(new char[] {}, "", 180), i1 * 100 / l);
                    j2 = i2;
                }

                ++i1;
                // Addition binds tighter than the shift, so this is (x + offset) >> 4, the chunk
                // coordinate; for x = 100 and offset -192 that is -92 >> 4 = -6.
                worldserver.chunkProvider.provideChunk(blockpos.getX() + k1 >> 4, blockpos.getZ() + l1 >> 4);
            }
        }

        // Clears the loading progress whether the area finished loading or the loop was cut short.
        this.resetProgress();
    }

    /**
     * Logs a warning naming the world and the file when that file exists in the save's root
     * directory.
     */
    protected void logLegacyFile(String worldNameIn, ResourceCache saveHandlerIn) {
        File file = new File(saveHandlerIn.getRootDir(), decrypt(new char[] {}, "", 229));

        if (file.isFile()) {
            this.logWarning(decrypt(new char[] {}, "", 129) + worldNameIn + decrypt(new char[] {}, "", 195) + file.getName());
        }
    }

    public abstract boolean isMapFeaturesEnabled();

    public abstract WorldSettings.GameType getWorldType();

    public abstract Difficulty getServerDifficulty();

    public abstract boolean isBonusChestEnabled();

    public abstract int getDifficulty();

    public abstract boolean isHardcore();

    public abstract boolean shouldBroadcastServerCommandsToOps();

	/**
	 * Stores the task and percentage for display and logs them together on one line.
	 */
	protected void setLoadingStatus(final String string, final int step) {
		currentTask = string;
		percentDone = step;
		logger.info(String.valueOf(string) + decrypt(new char[] {}, "", 175) + step
				+ decrypt(new char[] {}, "", 130));
	}

	protected void resetProgress() {
		currentTask = null;
		percentDone = 0;
	}

	/**
	 * Saves each non-null world; a MessageException from one world is logged as a warning and the
	 * rest still save. Only non-silent saves log each world's name and chunk provider state.
	 */
	protected void saveAllWorlds(final boolean isSilentSave) {
		if (!closed) {
			for (final ServerWorld world : worlds) {
				if (world == null)
					continue;
				if (!isSilentSave) {
					logger.info(decrypt(new char[] {}, "", 193) + world.getWorldInfo().getLevelName()
							+ decrypt(new char[] {}, "", 152) + world.chunkProvider.makeString());
				}
				try {
					world.saveWorld(true, null);
				} catch (final MessageException e) {
					logger.warn(e.getMessage());
				}
			}
		}
	}

	/**
	 * Stops the connection, saves and updates all players, saves every world with logging and
	 * flushes each one, then stops the stats reporter if it is running. Each step is skipped when
	 * its object is absent, and the whole method does nothing once closed is set.
	 */
	public void shutdown() {
		if (!closed) {
			logger.info(decrypt(new char[] {}, "", 232));
			if (getServerConnection() != null) {
				getServerConnection().stop();
			}
			if (playerList != null) {
				logger.info(decrypt(new char[] {}, "", 143));
				playerList.saveAllPlayerData();
				playerList.sendUpdatesToAllPlayers();
			}
			if (worlds != null) {
				logger.info(decrypt(new char[] {}, "", 165));
				saveAllWorlds(false);
				for (int i = 0; i < worlds.length; ++i) {
					final ServerWorld world = worlds[i];
					world.flush();
				}
			}
			if (statsReporter.isStarted()) {
				statsReporter.stop();
			}
		}
	}

	public boolean isServerRunning() {
		return running;
	}

	/**
	 * Only clears the flag; the run loop finishes its current pass and sleep before it exits, and
	 * shutdown then runs from run's finally block.
	 */
	public void halt() {
		running = false;
	}

	/**
	 * Re-registers this object as the static instance returned by getInstance.
	 */
	protected void setInstance() {
		instance = this;
	}

    /**
     * Runs on the thread from startThread. After initServer succeeds it fills the status response
     * and favicon, then loops: time since the last pass is added to accumulated, and one tick runs
     * for each full 50 ms above it. For example 120 ms gives two ticks, leaves 20, and sleeps 30
     * ms.
     */
    @Override
    public void run() {
        try {
            if (initServer()) {
                lastTickTime = currentTimeMillis();
                long accumulated = 0L;
                statusResponse.setDescription(new ChatComponentText2(motd));
                statusResponse.setVersion(new ServerStatusResponse.ServerVersion(decrypt(new char[]{}, "", 170), 47));
                loadFavicon(statusResponse);

                while (running) {
                    long now = currentTimeMillis();
                    long elapsed = now - lastTickTime;
                    // More than 2 s behind, and at least 15 s since the last warning: logs the gap
                    // in ms and in ticks and clamps it to 2000 ms. Without a warning the full gap
                    // is kept and caught up tick by tick.
                    if (elapsed > 2000L && lastTickTime - lastSaveTime >= 15000L) {
                        logger.warn(decrypt(new char[]{}, "", 191), elapsed, elapsed / 50L);
                        elapsed = 2000L;
                        lastSaveTime = lastTickTime;
                    }
                    // A clock that went backwards yields negative time, which is zeroed so
                    // accumulated never shrinks here.
                    if (elapsed < 0L) {
                        logger.warn(decrypt(new char[]{}, "", 234));
                        elapsed = 0L;
                    }
                    accumulated += elapsed;
                    lastTickTime = now;
                    // Run one tick per 50 ms of accumulated time
                    if (!worlds[0].allPlayersSleeping()) {
                        while (accumulated > 50L) {
                            accumulated -= 50L;
                            tick();
                        }
                    } else {
                        // When everyone in world 0 sleeps, one tick runs per pass and any backlog
                        // is dropped.
                        tick();
                        accumulated = 0L;
                    }

                    // accumulated is at most 50 here, so the sleep is up to 50 ms; at exactly 50
                    // the max keeps it at 1 ms.
                    Thread.sleep(Math.max(1L, 50L - accumulated));
                    initialized = true;
                }
            } else {
                addToCrashReport(null);
            }
        } catch (Throwable e) {
            logger.error(decrypt(new char[]{}, "", 132), e);
            CrashReport crashReport = null;
            if (e instanceof ReportedException) {
                crashReport = addServerDetails(((ReportedException) e).getReport());
            } else {
                crashReport = addServerDetails(new CrashReport(decrypt(new char[]{}, "", 121), e));
            }
            File crashFile = new File(new File(getDefaultFile(), decrypt(new char[]{}, "", 225)), new StringBuilder(decrypt(new char[]{}, "", 142)).append((new SimpleDateFormat(decrypt(new char[]{}, "", 220))).format(new Date())).append(decrypt(new char[]{}, "", 196)).toString());
            if (crashReport.saveToFile(crashFile)) {
                logger.error(new StringBuilder(decrypt(new char[]{}, "", 120)).append(crashFile.getAbsolutePath()).toString());
            } else {
                logger.error(decrypt(new char[]{}, "", 174));
            }
            addToCrashReport(crashReport);
        } finally {
            // stopped is set before shutdown so a submit during shutdown runs inline instead of
            // queueing for a loop that no longer runs; onThreadEnd runs even if shutdown throws.
            try {
                stopped = true;
                shutdown();
            } catch (Throwable err) {
                logger.error(decrypt(new char[]{}, "", 206), err);
            } finally {
                onThreadEnd();
            }
        }
    }

    /**
     * Loads the server's favicon from the favicon image file.
     * If no valid image is found, no favicon will be set.
     */
    private void loadFavicon(ServerStatusResponse response) {
        // The image must be exactly 64 by 64; validState throws otherwise, and that, a failed read
        // or a write error all land in the catch, leaving no favicon.
        File favicon = getFile(decrypt(new char[]{}, "", 207));
        if (favicon.isFile()) {
            ByteBuf buffer = Unpooled.buffer();
            try {
                BufferedImage image = ImageIO.read(favicon);
                Validate.validState(image.getWidth() == 64, decrypt(new char[]{}, "", 163));
                Validate.validState(image.getHeight() == 64, decrypt(new char[]{}, "", 123));
                ImageIO.write(image, decrypt(new char[]{}, "", 141), new ByteBufOutputStream(buffer));
                ByteBuf other = Base64.encode(buffer);
                // The Base64 text gets a fixed prefix before going into the status response.
                response.setFavicon(decrypt(new char[]{}, "", 167) + other.toString(Charsets.UTF_8));
            } catch (Exception exception) {
                logger.error(decrypt(new char[]{}, "", 159), exception);
            } finally {
                // The buffer is released in finally whether or not encoding succeeded.
                buffer.release();
            }
        }
    }

    /**
     * Returns the file at this server's fixed default path.
     */
    public File getDefaultFile() {
        return new File(decrypt(new char[]{}, "", 203));
    }

    /**
     * Add extra data to a crash report.
     */
    protected void addToCrashReport(CrashReport report) {
    }

    /**
     * Hook for subclasses; does nothing by default.
     */
    protected void onThreadEnd() {
    }

    /**
     * Called every tick to update the server state.
     */
    public void tick() {
        // Tick start in nanoseconds; the sample interval and tickTimes both measure from it.
        long tickStart = System.nanoTime();
        ++tickCounter;

        // The flag is cleared first so the profiler is reset only once per enableProfiling call.
        if (startProfiling) {
            startProfiling = false;
            profiler.profilingEnabled = true;
            profiler.clear();
        }

        profiler.startSection(decrypt(new char[]{}, "", 130));

        tickWorlds();

        // Every 5 s (5e9 ns) rebuilds the player count and a sample of at most 12 profiles: a
        // contiguous run from an offset MathHelper.randomOffset picks with bounds 0 and count
        // minus sample size, shuffled afterwards. With 30 players those bounds are 0 and 18.
        if (tickStart - lastSampleTime >= 5000000000L) {
            lastSampleTime = tickStart;
            statusResponse.setPlayers(new ServerStatusResponse.Players(getMaxPlayers(), getPlayerCount()));
            GameProfile[] agameprofile = new GameProfile[Math.min(getPlayerCount(), 12)];
            int k = MathHelper.randomOffset(random, 0, getPlayerCount() - agameprofile.length);

            for (int l = 0; l < agameprofile.length; ++l) {
                agameprofile[l] = playerList.getPlayers().get(k + l).getGameProfile();
            }

            // Arrays.asList wraps the array itself, so the shuffle reorders agameprofile in place.
            Collections.shuffle(Arrays.asList(agameprofile));
            statusResponse.getPlayers().setSample(agameprofile);
        }

        // Every 900 ticks, 45 s at 20 ticks per second, players and worlds are saved silently.
        if (tickCounter % 900 == 0) {
            profiler.startSection(decrypt(new char[]{}, "", 190));
            playerList.saveAllPlayerData();
            saveAllWorlds(true);
            profiler.endSection();
        }

        profiler.startSection(decrypt(new char[]{}, "", 139));

        // tickCounter was already incremented, so the first tick fills slot 1; after 100 ticks the
        // array holds the latest 100 durations.
        tickTimes[tickCounter % 100] = System.nanoTime() - tickStart;

        profiler.endSection();
        profiler.startSection(decrypt(new char[]{}, "", 140));

        // Stats reporting starts on the first tick after 100 ticks have run; runtime info is
        // gathered every 6000 ticks.
        if (!statsReporter.isStarted() && tickCounter > 100) {
            statsReporter.start();
        }

        if (tickCounter % 6000 == 0) {
            statsReporter.collectRuntimeInfo();
        }

        profiler.endSection();
        // Two endSection calls close the inner section and the outer one opened at the top of
        // tick.
        profiler.endSection();
    }

    /**
     * Drains queued tasks, ticks each world slot, then ticks the connection, saves player data and
     * updates listeners, switching profiler sections between stages.
     */
    public void tickWorlds() {
        this.profiler.startSection(decrypt(new char[]{}, "", 160));
        // The queue lock is held while every task runs, so submit calls from other threads wait
        // until the whole batch is done.
        synchronized (this.pendingTasks) {
            while (!this.pendingTasks.isEmpty()) {
                TaskRunner.runTask(this.pendingTasks.poll(), logger);
            }
        }
        this.profiler.switchSection(decrypt(new char[]{}, "", 203));
        for (int j = 0; j < this.worlds.length; ++j) {
            long i = System.nanoTime();
            // World 0 always ticks; other slots tick only when shouldTickWorld allows, which the
            // base does every time.
            if (j == 0 || this.shouldTickWorld()) {
                ServerWorld worldserver = this.worlds[j];
                this.profiler.startSection(worldserver.getSaveHandler().getName());
                // Every 20 ticks, playerList.sendRules gets a snapshot of the world time, day time
                // and a boolean game rule for this dimension id.
                if (this.tickCounter % 20 == 0) {
                    this.profiler.startSection(decrypt(new char[]{}, "", 147));
                    this.playerList.sendRules(new RuleSnapshot(worldserver.getWorldTime(), worldserver.getDayTime(), worldserver.getGameRules().getBoolean(decrypt(new char[]{}, "", 126))), worldserver.provider.getDimensionId());
                    this.profiler.endSection();
                }
                this.profiler.startSection(decrypt(new char[]{}, "", 157));
                // Throwables from the world or entity tick are wrapped with world details into a
                // ReportedException, which run's catch saves as the crash report.
                try {
                    worldserver.tick();
                } catch (Throwable throwable1) {
                    CrashReport crashreport = CrashReport.makeCrashReport(throwable1, decrypt(new char[]{}, "", 230));
                    worldserver.addCrashDetails(crashreport);
                    throw new ReportedException(crashreport);
                }
                try {
                    worldserver.tickEntities();
                } catch (Throwable throwable) {
                    CrashReport crashreport1 = CrashReport.makeCrashReport(throwable, decrypt(new char[]{}, "", 143));
                    worldserver.addCrashDetails(crashreport1);
                    throw new ReportedException(crashreport1);
                }
                this.profiler.endSection();
                this.profiler.startSection(decrypt(new char[]{}, "", 166));
                worldserver.getWorldData().update();
                this.profiler.endSection();
                this.profiler.endSection();
            }
            // Recorded for every slot, so a skipped world logs only the near-zero time of this
            // loop pass.
            this.worldTickTimes[j][this.tickCounter % 100] = System.nanoTime() - i;
        }
        this.profiler.switchSection(decrypt(new char[]{}, "", 183));
        this.getServerConnection().tick();
        this.profiler.switchSection(decrypt(new char[]{}, "", 128));
        this.playerList.saveAllPlayerData();
        this.profiler.switchSection(decrypt(new char[]{}, "", 128));
        for (int k = 0; k < this.listeners.size(); ++k) {
            (this.listeners.get(k)).update();
        }
        this.profiler.endSection();
    }

    public boolean shouldTickWorld() {
        return true;
    }

    /**
     * Starts run() on a new named thread and records it, which isShutdown and therefore submit
     * rely on.
     */
    public void startThread()
    {
        this.serverThread = new Thread(this, decrypt(new char[]{}, "", 222));
        this.serverThread.start();
    }


    /**
     * Resolves fileName against getDefaultFile(); loadFavicon uses it.
     */
    public File getFile(String fileName)
    {
        return new File(this.getDefaultFile(), fileName);
    }



    /**
     * Logs a warning message
     */
    public void logWarning(String msg)
    {
        logger.warn(msg);
    }
    /**
     * Maps a dimension id to its slot: -1 gives worlds[1], 1 gives worlds[2], any other id gives
     * worlds[0].
     */
    public ServerWorld getWorld(int dimension)
    {
        return dimension == -1 ? this.worlds[1] : (dimension == 1 ? this.worlds[2] : this.worlds[0]);
    }

    public String getVersion()
    {
        return decrypt(new char[]{}, "", 170);
    }

    /**
     * Returns the number of players currently on the server.
     */
    public int getPlayerCount()
    {
        return this.playerList.getCurrentPlayerCount();
    }

    /**
     * Returns the maximum number of players allowed on the server.
     */
    public int getMaxPlayers()
    {
        return this.playerList.getMaxPlayers();
    }

    /**
     * Returns an array of the usernames of all the connected players.
     */
    public String[] getPlayerNames()
    {
        return this.playerList.getAvailablePlayerNames();
    }

    /**
     * Returns a GameProfile array for all online players.
     */
    public GameProfile[] getGameProfiles()
    {
        return this.playerList.getAvailableProfiles();
    }

    public String getModName()
    {
        return decrypt(new char[]{}, "", 170);
    }

    /**
     * Adds the server details to the crash report.
     */
    public CrashReport addServerDetails(CrashReport report)
    {
        // Details are Callables, so their values are computed when the report asks for them; this
        // one gives the profiler's current section only while profiling is on.
        report.getCategory().addDetail(decrypt(new char[]{}, "", 181), new Callable<String>()
        {
            @Override
            public String call() throws Exception {
                return GameServer.this.profiler.profilingEnabled ? GameServer.this.profiler.getCurrentSection() : decode(new char[]{}, "", 187);
            }

            private String decode(char[] cs, String s, int i) {
                int i1 = 0;
                for (int i2 = 0; i2 < cs.length; i2++) {
                    cs[i2] = (char) (cs[i2] + i - s.charAt(i1 % s.length()));
                    i1++;
                }
                return new String(cs);
            }
        });

        // Player details are added only when a player list exists, since their Callable
        // dereferences it.
        if (this.playerList != null)
        {
            report.getCategory().addDetail(decrypt(new char[]{}, "", 225), new Callable<String>()
            {
                @Override
                public String call()
                {
                    return GameServer.this.playerList.getCurrentPlayerCount() + decodeText(new char[]{}, "", 217) + GameServer.this.playerList.getMaxPlayers() + decodeText(new char[]{}, "", 179) + GameServer.this.playerList.getPlayers();
                }

                private String decodeText(char[] cs, String s, int i) {
                    int i1 = 0;
                    for (int i2 = 0; i2 < cs.length; i2++) {
                        cs[i2] = (char) (cs[i2] + i - s.charAt(i1 % s.length()));
                        i1++;
                    }
                    return new String(cs);
                }
            });
        }

        return report;
    }

    /**
     * With the command prefix, the first character is dropped and the command manager completes
     * the rest; the prefix is put back on each result only when the input has no separator.
     * Otherwise the last separated token is matched against online player names.
     */
    public List<String> getTabCompletions(Player sender, String input, IntVec3 pos)
    {
        List<String> list = Lists.<String>newArrayList();

        if (input.startsWith(decrypt(new char[]{}, "", 195)))
        {
            input = input.substring(1);
            boolean flag = !input.contains(decrypt(new char[]{}, "", 159));

            List<String> list1 = this.commandManager.getTabCompletions(sender, input, pos);

            if (list1 != null)
            {
                for (String s2 : list1)
                {
                    if (flag)
                    {
                        list.add(decrypt(new char[]{}, "", 195) + s2);
                    }
                    else
                    {
                        list.add(s2);
                    }
                }
            }
        }
        else
        {
            // A limit of -1 keeps trailing empty strings, so input ending in the separator gives
            // an empty last token rather than the previous word.
            String[] astring = input.split(decrypt(new char[]{}, "", 159), -1);
            String s = astring[astring.length - 1];

            for (String s1 : this.playerList.getAvailablePlayerNames())
            {
                if (CommandBase.startsWithIgnoreCase(s, s1))
                {
                    list.add(s1);
                }
            }
        }

        return list;
    }
    public static GameServer getInstance()
    {
        return GameServer.instance;
    }
    @Override
    public String getName() {
        return decrypt(new char[]{}, "", 213);
    }
    /**
     * Determine if the server has a work directory location
     */
    public boolean hasWorkDir()
    {
        return this.workDir != null;
    }

	@Override
	public void sendMessage(final ChatComponent component) {
		logger.info(component.getFormattedText());
	}
	
	@Override
	public boolean canUseCommand(final int permLevel, final String commandName) {
		// Grants every permission level and command.
		return true;
	}
	
	public CommandManager getCommandManager() {
		return this.commandManager;
	}
	
	public KeyPair getKeyPair() {
		return this.keyPair;
	}
	
	public String getOwner() {
		return this.owner;
	}
	
	public void setOwner(final String owner) {
		this.owner = owner;
	}
	
	/**
	 * True once setOwner received a non-null name; loadAllWorlds and setDifficultyForAllWorlds
	 * branch on it.
	 */
	public boolean hasOwner() {
		if(owner!=null) {
			return true;
		}
			return false;
	}
	
	/**
	 * Returns levelType, the field setServerName writes.
	 */
	public String getServerName() {
		return this.levelType;
	}
	
	public void setServerName(final String name) {
		this.levelType = name;
	}
	
	public void setWorldName(final String name) {
		this.worldName = name;
	}
	
	public String getWorldName() {
		return this.worldName;
	}
	
	public void setKeyPair(final KeyPair keyPair) {
		this.keyPair = keyPair;
	}
	
	/**
	 * Per non-null world: hardcore forces HARD and passes true for both spawn flags; with an owner
	 * the first flag is false only on PEACEFUL; otherwise allowsSaving() and spawnAnimals are
	 * passed.
	 */
	public void setDifficultyForAllWorlds(final Difficulty difficulty) {
		for (int i = 0; i < this.worlds.length; i++) {
			final World world = this.worlds[i];
			if (world != null) {
				// Hardcore worlds ignore the requested difficulty and always use a fixed one
				if (world.getWorldInfo().isHardcore()) {
					world.getWorldInfo().setDifficulty(Difficulty.HARD);
					world.setAllowedSpawnTypes(true, true);
				}
				else if (this.hasOwner()) {
					world.getWorldInfo().setDifficulty(difficulty);
					world.setAllowedSpawnTypes(world.getDifficulty() != Difficulty.PEACEFUL, true);
				}
				else {
					world.getWorldInfo().setDifficulty(difficulty);
					world.setAllowedSpawnTypes(this.allowsSaving(), this.spawnAnimals);
				}
			}
		}
	}
	
	protected boolean allowsSaving() {
		return true;
	}
	
	public boolean isDemo() {
		return this.demo;
	}
	
	public void setDemo(final boolean demo) {
		this.demo = demo;
	}
	
	public void setBonusChest(final boolean enable) {
		this.bonusChest = enable;
	}
	
	public ResourceManager getSaveHandler() {
		return this.saveFormat;
	}
	
	/**
	 * Setting closed first makes later saveAllWorlds(boolean) and shutdown calls do nothing, so
	 * nothing is written back after the save is deleted.
	 */
	public void saveAllWorlds() {
		this.closed = true;
		this.getSaveHandler().flushCache();
		for (int i = 0; i < this.worlds.length; i++) {
			final ServerWorld worldserver = this.worlds[i];
			if (worldserver != null) {
				worldserver.flush();
			}
		}
		// Removes the directory of the first world, then stops the server
		this.getSaveHandler().deleteWorld(this.worlds[0].getSaveHandler().getName());
		this.halt();
	}

	public String getResourcePackUrl() {
		return this.resourcePackUrl;
	}

	public String getResourcePackHash() {
		return this.resourcePackHash;
	}

	public void setResourcePack(final String url, final String hash) {
		this.resourcePackUrl = url;
		this.resourcePackHash = hash;
	}

    /**
     * Per-world entries use keys built from a prefix, a running index i and a suffix; i counts
     * only non-null worlds, so indices stay dense, and the final count is stored too. The tick
     * average is cast to int, so 12,700,000 ns becomes 12.
     */
    @Override
    public void addServerStats(StatsReporter snooper) {
        snooper.addData(decrypt(new char[]{}, "", 201), false);
        snooper.addData(decrypt(new char[]{}, "", 199), 0);

        if (this.playerList != null) {
            snooper.addData(decrypt(new char[]{}, "", 237), this.getPlayerCount());
            snooper.addData(decrypt(new char[]{}, "", 164), this.getMaxPlayers());
            snooper.addData(decrypt(new char[]{}, "", 179), this.playerList.getAvailablePlayerNames().length);
        }

        snooper.addData(decrypt(new char[]{}, "", 232), this.online);
        snooper.addData(decrypt(new char[]{}, "", 212), this.isDedicatedServer() ? decrypt(new char[]{}, "", 134) : decrypt(new char[]{}, "", 144));

        snooper.addData(decrypt(new char[]{}, "", 129), (currentTimeMillis() - snooper.getStartTime()) / 60L * 1000L);
        // average tick time, nanoseconds scaled to milliseconds
        snooper.addData(decrypt(new char[]{}, "", 201), (int) (MathHelper.averageTickTime(this.tickTimes) * 1.0E-6));

        int i = 0;

        if (this.worlds != null) {
            for (int j = 0; j < this.worlds.length; ++j) {
                if (this.worlds[j] != null) {
                    ServerWorld worldserver = this.worlds[j];
                    WorldData worldinfo = worldserver.getWorldInfo();
                    snooper.addData((new StringBuilder(decrypt(new char[]{}, "", 213))).append(i)
                            .append(decrypt(new char[]{}, "", 184)).toString(), worldserver.provider.getDimensionName());
                    snooper.addData((new StringBuilder(decrypt(new char[]{}, "", 213))).append(i)
                            .append(decrypt(new char[]{}, "", 173)).toString(), worldinfo.getExtraData());
                    snooper.addData((new StringBuilder(decrypt(new char[]{}, "", 213))).append(i)
                            .append(decrypt(new char[]{}, "", 227)).toString(), worldserver.getDifficulty());
                    snooper.addData((new StringBuilder(decrypt(new char[]{}, "", 213))).append(i)
                            .append(decrypt(new char[]{}, "", 161)).toString(), worldinfo.isHardcore());
                    snooper.addData((new StringBuilder(decrypt(new char[]{}, "", 213))).append(i)
                            .append(decrypt(new char[]{}, "", 132)).toString(), worldinfo.getGameType().getLabel());
                    snooper.addData((new StringBuilder(decrypt(new char[]{}, "", 213))).append(i)
                            .append(decrypt(new char[]{}, "", 126))
                            .toString(), worldinfo.getGameType().getIndex());
                    snooper.addData((new StringBuilder(decrypt(new char[]{}, "", 213))).append(i)
                            .append(decrypt(new char[]{}, "", 215)).toString(), this.maxBuildHeight);
                    snooper.addData((new StringBuilder(decrypt(new char[]{}, "", 213))).append(i)
                            .append(decrypt(new char[]{}, "", 233))
                            .toString(), worldserver.getChunkProvider().getLoadedCount());
                    ++i;
                }
            }
        }

        snooper.addData(decrypt(new char[]{}, "", 178), i);
    }

    /**
     * Add server stats to the provided playerSnooper
     */
    @Override
    public void addServerStatsInfo(final StatsReporter playerSnooper)
    {
        // Initial data: whether an owner is set, the mod name, whether the graphics environment is
        // headless, and the demo flag.
        playerSnooper.addInitialData(decrypt(new char[]{}, "", 132), this.hasOwner());
        playerSnooper.addInitialData(decrypt(new char[]{}, "", 150), this.getModName());
        playerSnooper.addInitialData(decrypt(new char[]{}, "", 210), (GraphicsEnvironment.isHeadless() ? decrypt(new char[]{}, "", 199) : decrypt(new char[]{}, "", 218)));
        playerSnooper.addInitialData(decrypt(new char[]{}, "", 194), isDemo());
    }

    @Override
    public boolean isFinished()
    {
        return true;
    }


    public boolean isOnlineMode()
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
        return maxBuildHeight;
    }

    public void setMaxBuildHeight(final int maxBuildHeight)
    {
        this.maxBuildHeight = maxBuildHeight;
    }

    public boolean isServerStopped()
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
        // Loops over this server's world count but writes through getInstance(), so it changes the
        // registered instance's worlds.
        for (int i = 0; i < worlds.length; ++i)
        {
            GameServer.getInstance().worlds[i].getWorldInfo().setRules(gameType);
        }
    }

    public ServerConnection getServerConnection()
    {
        return serverConnection;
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

    /**
     * Only sets a flag; tick turns profiling on and clears the profiler at its next start.
     */
    public void enableProfiling()
    {
        startProfiling = true;
    }

    /**
     * Get the PlayerUsageSnooper instance.
     */
    public StatsReporter getStatsReporter()
    {
        return statsReporter;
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
    public World getEntityWorld()
    {
        return worlds[0];
    }

    @Override
    public Entity getCommandSenderEntity()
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
     * whether changing the default game mode also sets it for every player online
     */
    public boolean isGameModeForced()
    {
        return forceGameMode;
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
        return idleTimeout;
    }

    /**
     * Sets the idle timeout.
     */
    public void setIdleTimeout(final int idleTimeout)
    {
        this.idleTimeout = idleTimeout;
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

    public ServerStatusResponse getStatusResponse()
    {
        return statusResponse;
    }

    public void resetLastSaveTime()
    {
        // Zeroing lastSampleTime makes the 5 s check in tick compare against zero.
        lastSampleTime = 0L;
    }

    public Entity getEntityByUUID(UUID uuid) {
        for (ServerWorld world : this.worlds) {
            if (world != null) {
                final Entity ent = world.getEntityFromUuid(uuid);
                if (ent != null) {
                    return ent;
                }
            }
        }
        return null;
    }

    @Override
    public boolean isOnline() {
        // Reads a boolean game rule from world 0 of the registered instance.
        return GameServer.getInstance().worlds[0].getGameRules()
                .getBoolean(decrypt(new char[]{}, "", 219));
    }

    @Override
    public void setCommandStat(final CommandResultStats.Type type, final int amount) {

    }

    public int getMaxWorldSize() {
        return 29999984;
    }

    /**
     * Queues the task for the server thread, or runs it at once when called from
     * that thread or when the server is no longer running.
     */
    public <V> ListenableFuture<V> submit(final Callable<V> callable) {
        // Null callables are rejected before anything is queued or run.
        Validate.notNull(callable);
        // From another thread while running, the task is queued and its future completes when
        // tickWorlds drains it; on the server thread or after stop it runs now, and a thrown
        // exception becomes a failed future.
        if (!this.isShutdown() && !this.isServerStopped()) {
            final ListenableFutureTask<V> listenablefuturetask = ListenableFutureTask.create(callable);
            synchronized (this.pendingTasks) {
                this.pendingTasks.add(listenablefuturetask);
                return listenablefuturetask;
            }
        }
        try {
            return Futures.immediateFuture(callable.call());
        } catch (Exception exception) {
            return (ListenableFuture<V>) Futures.immediateFailedCheckedFuture(exception);
        }
    }

    @Override
    public ListenableFuture<Object> submitTask(final Runnable runnableToSchedule) {
        // Executors.callable wraps the runnable with a null result, so the future's value is null.
        Validate.notNull(runnableToSchedule);
        return this.submit(Executors.callable(runnableToSchedule));
    }

    @Override
    public boolean isShutdown() {
        // True only on the thread recorded by startThread; before startThread it is false for
        // every caller.
        if (Thread.currentThread() != this.serverThread) {
            return false;
        }
        return true;
    }

    public int getMaxBuildHeight2() {
        return 256;
    }

    /**
     * Shifts each char in place by shift minus the key char at the same position modulo the key
     * length, and returns the result; the caller's array is changed. For example a char of 120
     * with shift 5 and key char 100 becomes 25.
     */
    private static String decrypt(final char[] chars, final String key, int shift) {
        int keyIndex = 0;
        for (int i = 0; i < chars.length; ++i) {
            chars[i] = (char) (chars[i] + shift - key.charAt(keyIndex % key.length()));
            ++keyIndex;
        }
        return new String(chars);
    }
}
