// Stand-in for the game's chunk render worker (engine class not in this program): takes compile tasks from the dispatcher and runs each with a region builder; compiling draws nothing, so a run finishes the task.
package unnamed;

public class ChunkRenderTask implements Runnable {
    private final ChunkRenderDispatcher dispatcher;
    private final LightStorages regionBuilder;

    /** A worker thread's task: borrows a region builder from the dispatcher for each compile. */
    public ChunkRenderTask(ChunkRenderDispatcher dispatcher) {
        this(dispatcher, null);
    }

    /** A worker with a region builder of its own (the dispatcher's compile-now worker). */
    public ChunkRenderTask(ChunkRenderDispatcher dispatcher, LightStorages regionBuilder) {
        this.dispatcher = dispatcher;
        this.regionBuilder = regionBuilder;
    }

    public void run() {
        while (true) {
            try {
                this.runTask(this.dispatcher.takeCompileTask());
            } catch (InterruptedException e) {
                return;
            }
        }
    }

    public void runTask(ChunkCompileTask task) throws InterruptedException {
        if (task.isFinished()) {
            return;
        }
        LightStorages builder = this.regionBuilder != null ? this.regionBuilder : this.dispatcher.takeRegionBuilder();
        try {
            task.finish();
        } finally {
            if (this.regionBuilder == null) {
                this.dispatcher.addRegionBuilder(builder);
            }
        }
    }
}
