// Stand-in for the game's task helper (engine class not in this program): runs a queued task, logging what it throws.
package unnamed;

import java.util.concurrent.ExecutionException;
import java.util.concurrent.FutureTask;
import org.apache.logging.log4j.Logger;

public class TaskRunner {
    public static void runTask(FutureTask<?> task, Logger logger) {
        task.run();
        try {
            task.get();
        } catch (ExecutionException e) {
            logger.fatal("Error executing task", e);
        } catch (InterruptedException e) {
            logger.fatal("Error executing task", e);
        }
    }
}
