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

public abstract class GameServer implements Runnable, ICommandSender, Renderable, Tickable
{
    private static final Logger logger = LogManager.getLogger();
    public static final File baseDir = new File(decodeString(new char[]
    {
    }, "", 197));
    private static GameServer instance;
    private final ISaveFormat saveFormat;
    private final StatsReporter profiler2;
    private final File workDir;
    private final List<Closeable2> listeners;
    protected final CommandManager commandHandler2;
    public final Profiler profiler;
    private final ServerConnection commandHandler;
    private final ServerStatusResponse eventQueue;
    private final Random random;
    private int pendingIndex;
    public ServerWorld[] worlds;
    private PlayerList playerList;
    private boolean running;
    private boolean stopped;
    private int tickCounter;
    protected final Proxy proxy;
    public String serverIp;
    public int maxPlayers;
    private boolean online;
    private boolean spawnAnimals;
    private boolean spawnNpcs;
    private boolean allowPvp;
    private boolean allowFlight;
    private String motd;
    private int idleTimeout;
    private int idleTimeout2;
    public final long[] tickTimes;
    public long[][] tickTimes2;
    private KeyPair keyPair;
    private String owner;
    private String levelType;
    private String worldName;
    private boolean demo2;
    private boolean demo;
    private boolean closed;
    private String resourcePackUrl;
    private String resourcePackHash;
    private boolean initialized;
    private long lastSaveTime;
    private String statusMessage;
    private boolean paused;
    private boolean hardcore;
    private final YggdrasilAuthenticationService authService;
    private final MinecraftSessionService sessionService;
    private long lastSampleTime;
    private final GameProfileRepository profileRepository;
    private final PlayerProfileCache profileCache;
    protected final Queue<FutureTask<?>> pendingTasks;
    private Thread serverThread;
    private long lastTickTime;
    public GameServer(Proxy proxy, File profileCacheDir)
    {
        this.profiler2 = new StatsReporter(decodeString(new char[]
        {
        }, "", 201), this, currentTimeMillis());
        this.listeners = Lists.<Closeable2>newArrayList();
        this.profiler = new Profiler();
        this.eventQueue = new ServerStatusResponse();
        this.random = new Random();
        this.pendingIndex = -1;
        this.running = true;
        this.idleTimeout2 = 0;
        this.tickTimes = new long[100];
        this.resourcePackUrl = "";
        this.resourcePackHash = "";
        this.lastSampleTime = 0L;
        this.pendingTasks = Queues.<FutureTask<?>>newArrayDeque();
        this.lastTickTime = currentTimeMillis();
        this.proxy = proxy;
        GameServer.instance = this;
        this.workDir = null;
        this.commandHandler = null;
        this.profileCache = new PlayerProfileCache(this, profileCacheDir);
        this.commandHandler2 = null;
        this.saveFormat = null;
        this.authService = new YggdrasilAuthenticationService(proxy, UUID.randomUUID().toString());
        this.sessionService = this.authService.createMinecraftSessionService();
        this.profileRepository = this.authService.createProfileRepository();
    }

    public GameServer(File workDir, Proxy proxy, File profileCacheDir)
    {
        this.profiler2 = new StatsReporter(decodeString(new char[]
        {
        }, "", 201), this, currentTimeMillis());
        this.listeners = Lists.<Closeable2>newArrayList();
        this.profiler = new Profiler();
        this.eventQueue = new ServerStatusResponse();
        this.random = new Random();
        this.pendingIndex = -1;
        this.running = true;
        this.idleTimeout2 = 0;
        this.tickTimes = new long[100];
        this.resourcePackUrl = "";
        this.resourcePackHash = "";
        this.lastSampleTime = 0L;
        this.pendingTasks = Queues.<FutureTask<?>>newArrayDeque();
        this.lastTickTime = currentTimeMillis();
        this.proxy = proxy;
        GameServer.instance = this;
        this.workDir = workDir;
        this.commandHandler = new ServerConnection(this);
        this.profileCache = new PlayerProfileCache(this, profileCacheDir);
        this.commandHandler2 = this.createSaveHandler();
        this.saveFormat = new AnvilSaveConverter(workDir);
        this.authService = new YggdrasilAuthenticationService(proxy, UUID.randomUUID().toString());
        this.sessionService = this.authService.createMinecraftSessionService();
        this.profileRepository = this.authService.createProfileRepository();
    }

    protected CommandRegistry createSaveHandler()
    {
        return new CommandRegistry();
    }

    protected abstract boolean initServer() throws IOException;

    protected void convertWorld(String saveName)
    {
        if (this.getSaveHandler().isConversionNeeded(saveName))
        {
            logger.info(decodeString(new char[]
            {
            }, "", 184));
            setStatusMessage(decodeString(new char[]
            {
            }, "", 220));
            this.getSaveHandler().convertMapFormat(saveName, new ChatSink()
            {
                private long startTime = System.currentTimeMillis();

                @Override
                public void onInfo(String message)
                {
                }

                @Override
                public void onWarning(String message)
                {
                }

                @Override
                public void onProgress(int progress)
                {
                    // Logs conversion progress at most once per second
                    if (System.currentTimeMillis() - this.startTime >= 1000L)
                    {
                        this.startTime = System.currentTimeMillis();
                        logger.info(new StringBuilder(decodeChars(new char[]
                        {
                        }, "", 153)).append(progress).append(decodeChars(new char[]
                        {
                        }, "", 181)).toString());
                    }
                }

                @Override
                public void onCompleted()
                {
                }

                @Override
                public void onError(String message)
                {
                }

                private static String decodeChars(char[] chars, String key, int shift)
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

    protected synchronized void setStatusMessage(String message)
    {
        this.statusMessage = message;
    }

    public synchronized String getStatusMessage()
    {
        return this.statusMessage;
    }

}
