// Stand-in for the game's chunk compile task (engine class not in this program): one render chunk to compile and the region its blocks are read from; runs its finish listeners once when it is done or given up.
package unnamed;

import com.google.common.collect.Lists;

import java.util.List;

public class ChunkCompileTask {
    private final RenderChunk renderChunk;
    private final RegionCache regionCache;
    private final List<Runnable> finishListeners = Lists.newArrayList();
    private boolean finished;

    public ChunkCompileTask(RenderChunk renderChunk, RegionCache regionCache) {
        this.renderChunk = renderChunk;
        this.regionCache = regionCache;
    }

    public RegionCache getRegionCache() {
        return this.regionCache;
    }

    public RenderChunk getRenderChunk() {
        return this.renderChunk;
    }

    public void addFinishListener(Runnable listener) {
        synchronized (this.finishListeners) {
            if (this.finished) {
                listener.run();
            } else {
                this.finishListeners.add(listener);
            }
        }
    }

    public void finish() {
        synchronized (this.finishListeners) {
            if (!this.finished) {
                this.finished = true;
                for (Runnable listener : this.finishListeners) {
                    listener.run();
                }
            }
        }
    }

    public boolean isFinished() {
        synchronized (this.finishListeners) {
            return this.finished;
        }
    }
}
