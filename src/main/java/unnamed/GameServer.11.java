/*
 * Abstract runnable server base that keeps an array of worlds, a queue of pending tasks and its
 * own thread.
 */
package unnamed;
import com.google.common.collect.Queues;
import java.util.Queue;
import java.util.UUID;
import java.util.concurrent.Callable;
import java.util.concurrent.FutureTask;

import org.apache.commons.lang3.Validate;

public abstract class GameServer implements Runnable, Player, EffectHandler, TaskExecutor {
    public BlockTickList[] worlds;

    /**
     * Queued as FutureTask, each pending task keeps its own result or thrown exception.
     */
    protected final Queue<FutureTask<?>> pendingTasks = Queues.newArrayDeque();

    private Thread serverThread;

}
