/*
 * Abstract server base that only declares shared state: update listeners, a profiler, a world
 * array, the player list, a tick counter, a two-level table of per-world tick times and a queue of
 * pending tasks.
 */
package unnamed;
import com.google.common.collect.Lists;
import com.google.common.collect.Queues;
import java.util.List;
import java.util.Queue;
import java.util.concurrent.FutureTask;
import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public abstract class GameServer implements Runnable, ICommandSender, EffectHandler, TaskExecutor {
    private static final Logger logger = LogManager.getLogger();
    private final List<Updatable> listeners = Lists.newArrayList();
    public final Profiler profiler = new Profiler();
    public BlockTickList[] worlds;
    private PlayerList playerList;
    private int tickCounter;
    /**
     * Nothing allocates this table here, so it stays null until other code assigns it.
     */
    public long[][] worldTickTimes;
    /**
     * Holds queued FutureTask objects in first-in, first-out order.
     */
    protected final Queue<FutureTask<?>> pendingTasks = Queues.<FutureTask<?>>newArrayDeque();

}
