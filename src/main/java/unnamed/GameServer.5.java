package unnamed;


import java.io.File;


import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public abstract class GameServer implements Runnable, ICommandSender, Renderable, Tickable {
    private static final Logger logger = LogManager.getLogger();
    /**
     * The profiler instance.
     */
    public final Profiler profiler = new Profiler();
    private final ServerStatusResponse statusResponse = new ServerStatusResponse();
    /**
     * Reference to the PlayerList object.
     */
    private PlayerList playerList;
    private int tickCounter;
    /**
     * Durations of the most recent 100 ticks, in nanoseconds.
     */
    public final long[] tickTimes = new long[100];
    // When set, profiling is switched on at the start of the next tick.
    private boolean startProfiling;
    private long lastSampleTime = 0L;

}
