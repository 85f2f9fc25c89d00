/*
 * Contract for running tasks asynchronously and reporting whether it has shut down.
 */
package unnamed;

import com.google.common.util.concurrent.ListenableFuture;

public interface TaskExecutor {
    boolean isShutdown();

    ListenableFuture<Object> submitTask(Runnable task);
}
