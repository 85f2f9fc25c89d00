// Stand-in for the game's render chunk (engine class not in this program): a 16-block cube of the world to be drawn, its vertex buffer per block layer, the lock its compile tasks take and the region each task reads; draws nothing.
package unnamed;

import java.util.concurrent.locks.ReentrantLock;

public class RenderChunk {
    private final World world;
    private final IntVec3 position;
    private final VertexBuffer[] vertexBuffers = new VertexBuffer[BlockRenderLayer.values().length];
    private final ReentrantLock taskLock = new ReentrantLock();
    private ChunkCompileTask compileTask;
    private boolean needsUpdate = true;

    public RenderChunk(World world, IntVec3 position, VertexLayout vertexFormat) {
        this.world = world;
        this.position = position;
        for (int i = 0; i < this.vertexBuffers.length; ++i) {
            this.vertexBuffers[i] = new VertexBuffer(vertexFormat);
        }
    }

    /** The chunk's lowest corner. */
    public IntVec3 getPosition() {
        return this.position;
    }

    /** The vertex buffer of the block layer with that index. */
    public VertexBuffer getVertexBuffer(int layer) {
        return this.vertexBuffers[layer];
    }

    /** Multiplies the chunk's own model view in: the chunk keeps none beyond its place, which the render list translates to. */
    public void uploadModelView() {
    }

    public ReentrantLock getTaskLock() {
        return this.taskLock;
    }

    /** A new compile task for the chunk, over the region of its blocks and one block around (an earlier unfinished task is given up). */
    public ChunkCompileTask createCompileTask() {
        // No task lock is taken here, unlike the game, which holds it while it replaces the
        // compile task.
        if (this.compileTask != null) {
            this.compileTask.finish();
        }
        this.needsUpdate = false;
        this.compileTask = new ChunkCompileTask(this, new RegionCache(this.world, this.position.add(-1, -1, -1), this.position.add(16, 16, 16), 1));
        return this.compileTask;
    }

    /** The compile task still to do when the chunk changed since its last one; null when there is none. */
    public ChunkCompileTask createNextCompileTask() {
        return this.needsUpdate ? this.createCompileTask() : null;
    }

    public void setNeedsUpdate(boolean needsUpdate) {
        this.needsUpdate = needsUpdate;
    }
}
