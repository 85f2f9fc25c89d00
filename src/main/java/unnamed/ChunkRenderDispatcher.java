/*
 * Coordinates chunk compilation across two background daemon workers, a worker that runs on the
 * caller's thread, and the render thread. Compile tasks go into a bounded queue of 100 that
 * takeCompileTask hands out, and a pool of five LightStorages is lent out through
 * takeRegionBuilder and returned through addRegionBuilder; both calls block until an item is
 * available. Layer uploads requested off the render thread are queued as futures in pendingTasks
 * and run later by runPendingTasks. reset cancels queued compiles, drains pending uploads, then
 * waits until all five builders are back in the pool.
 */
package unnamed;

import com.google.common.collect.Lists;
import com.google.common.collect.Queues;
import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;
import com.google.common.util.concurrent.ListenableFutureTask;
import com.google.common.util.concurrent.ThreadFactoryBuilder;

import java.util.List;
import java.util.Queue;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.ThreadFactory;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;
import org.lwjgl.opengl.GL11;

public class ChunkRenderDispatcher
{
    private static final Logger logger = LogManager.getLogger();
    /**
     * Daemon threads do not keep the JVM alive; the thread name format is produced by decipher
     * when the class loads.
     */
    private static final ThreadFactory threadFactory = (new ThreadFactoryBuilder()).setNameFormat(decipher(new char[]{}, "", 203)).setDaemon(true).build();
    private final List<ChunkRenderTask> workers = Lists.<ChunkRenderTask>newArrayList();
    /**
     * Capacity 100: offer returns false instead of blocking once the queue is full.
     */
    private final BlockingQueue<ChunkCompileTask> compileTasks = Queues.newArrayBlockingQueue(100);
    /**
     * reset counts on exactly five builders existing, matching the constructor loop.
     */
    private final BlockingQueue<LightStorages> regionBuilders = Queues.newArrayBlockingQueue(5);
    private final VertexBufferDrawer layerRenderer = new VertexBufferDrawer();
    private final VertexBufferUploader vertexUploader = new VertexBufferUploader();
    /**
     * ArrayDeque is not thread-safe, so every read and write below synchronizes on this queue.
     */
    private final Queue<ListenableFutureTask<?>> pendingTasks = Queues.<ListenableFutureTask<?>>newArrayDeque();
    private final ChunkRenderTask syncWorker;

    public ChunkRenderDispatcher()
    {
        // Each worker is started on its own thread and also kept in the workers list.
        for (int i = 0; i < 2; ++i)
        {
            ChunkRenderTask worker = new ChunkRenderTask(this);
            Thread thread = threadFactory.newThread(worker);
            thread.start();
            this.workers.add(worker);
        }

        for (int j = 0; j < 5; ++j)
        {
            this.regionBuilders.add(new LightStorages());
        }

        // The synchronous worker gets its own LightStorages, created outside the pool of five.
        this.syncWorker = new ChunkRenderTask(this, new LightStorages());
    }

    public String getDebugString()
    {
        // Reports the current sizes of the compile queue, the pending upload queue and the builder
        // pool.
        return String.format(decipher(new char[]{}, "", 191), new Object[] {Integer.valueOf(this.compileTasks.size()), Integer.valueOf(this.pendingTasks.size()), Integer.valueOf(this.regionBuilders.size())});
    }

    // Runs queued tasks until none is left or the System.nanoTime() deadline has passed; 0 runs at most one task.
    public boolean runPendingTasks(long timeoutNanos)
    {
        boolean ranTask = false;

        long remaining;

        do
        {
        	// Reset on each pass so the loop can tell whether this pass found a task.
        	boolean taskRan = false;

            synchronized (this.pendingTasks)
            {
                if (!this.pendingTasks.isEmpty())
                {
                    this.pendingTasks.poll().run();
                    taskRan = true;
                    ranTask = true;
                }
            }

            // A zero timeout or an empty queue ends the loop after at most one pass.
            if (timeoutNanos == 0L || !taskRan)
            {
                return ranTask;
            }

            // timeoutNanos acts as an absolute System.nanoTime() value, checked only after a task
            // finishes, so one long task can run past it.
            remaining = timeoutNanos - System.nanoTime();
        }
        while (remaining >= 0L);

        return ranTask;
    }

    public boolean scheduleCompileTask(final RenderChunk chunkRenderer)
    {
        // Holding the chunk's lock serializes task creation for the same chunk with the other
        // scheduling methods.
        chunkRenderer.getTaskLock().lock();
        boolean scheduled;

        try
        {
            final ChunkCompileTask compileTask = chunkRenderer.createCompileTask();
            // The listener drops the task from the queue when it finishes, so a finished task is
            // never handed to a worker.
            compileTask.addFinishListener(new Runnable()
            {
                public void run()
                {
                    ChunkRenderDispatcher.this.compileTasks.remove(compileTask);
                }
            });
            boolean offered = this.compileTasks.offer(compileTask);
            if (!offered)
            {
                // When the queue is full the task is finished at once and the method reports
                // false.
                compileTask.finish();
            }
            scheduled = offered;
        }
        finally
        {
            chunkRenderer.getTaskLock().unlock();
        }

        return scheduled;
    }

    public boolean compileNow(RenderChunk chunkRenderer)
    {
        chunkRenderer.getTaskLock().lock();
        boolean compiled;

        try
        {
            ChunkCompileTask compileTask = chunkRenderer.createCompileTask();

            try
            {
                // Runs on the calling thread; an interruption is swallowed and the method still
                // returns true.
                this.syncWorker.runTask(compileTask);
            }
            catch (InterruptedException e)
            {
                ;
            }

            compiled = true;
        }
        finally
        {
            chunkRenderer.getTaskLock().unlock();
        }

        return compiled;
    }

    public void reset()
    {
        // Queued compile tasks are finished first so none starts while the builders are collected.
        this.finishPendingTasks();

        while (true)
        {
            // Each call runs at most one upload; the loop repeats until none was run.
            if (!this.runPendingTasks(0L))
            {
                List<LightStorages> builders = Lists.<LightStorages>newArrayList();

                // Blocks until all five builders can be taken, so any builder still held elsewhere
                // must be returned first; an interrupt only retries the take.
                while (builders.size() != 5)
                {
                    try
                    {
                        builders.add(this.takeRegionBuilder());
                    }
                    catch (InterruptedException e)
                    {
                        ;
                    }
                }

                // Puts every builder back so the pool is full again.
                this.regionBuilders.addAll(builders);
                return;
            }
        }
    }

    public void addRegionBuilder(LightStorages builder)
    {
        this.regionBuilders.add(builder);
    }

    public LightStorages takeRegionBuilder()
            throws InterruptedException
    {
        return this.regionBuilders.take();
    }

    public ChunkCompileTask takeCompileTask()
            throws InterruptedException
    {
        return this.compileTasks.take();
    }

    public boolean offerNextCompileTask(RenderChunk chunkRenderer)
    {
        chunkRenderer.getTaskLock().lock();
        boolean flag;

        try
        {
            final ChunkCompileTask compileTask = chunkRenderer.createNextCompileTask();

            // No task needed counts as success; a full queue returns false without finishing the
            // task.
            if (compileTask == null)
            {
                boolean flag1 = true;
                return flag1;
            }

            compileTask.addFinishListener(new Runnable()
            {
                public void run()
                {
                    ChunkRenderDispatcher.this.compileTasks.remove(compileTask);
                }
            });
            flag = this.compileTasks.offer(compileTask);
        }
        finally
        {
            chunkRenderer.getTaskLock().unlock();
        }

        return flag;
    }

    public ListenableFuture<Object> rebuildChunkLayer(final BlockRenderLayer player, final WorldRenderer2 buffer, final RenderChunk chunkRenderer, final ChunkRenderData compiledChunk)
    {
        // GL calls must run on the render thread, so only that thread uploads directly.
        if (DisplayManager.isOnRenderThread())
        {
            if (Config.isVboEnabled())
            {
                // The chunk's vertex buffer is picked by the layer's ordinal.
                this.uploadVertexBuffer(buffer, chunkRenderer.getVertexBuffer(player.ordinal()));
            }
            else
            {
                // Without VBOs the layer is recorded into the chunk's display list for this layer
                // and data.
                this.compileChunkLayer(buffer, ((LayeredChunkRender)chunkRenderer).getDisplayList(player, compiledChunk), chunkRenderer);
            }

            // Clears the buffer's translation after drawing.
            buffer.setTranslation(0.0D, 0.0D, 0.0D);
            return Futures.immediateFuture(null);
        }
        else
        {
            // Off the render thread the call is deferred; when runPendingTasks runs it on the
            // render thread, the recursive call takes the direct branch and the future completes
            // with null.
            ListenableFutureTask<Object> task = ListenableFutureTask.<Object>create(new Runnable()
            {
                public void run()
                {
                    ChunkRenderDispatcher.this.rebuildChunkLayer(player, buffer, chunkRenderer, compiledChunk);
                }
            }, null);

            synchronized (this.pendingTasks)
            {
                this.pendingTasks.add(task);
                return task;
            }
        }
    }

    private void compileChunkLayer(WorldRenderer2 buffer, int listId, RenderChunk chunkRenderer)
    {
        // GL_COMPILE records the commands without running them; push and pop keep the model-view
        // change inside the list.
        GL11.glNewList(listId, GL11.GL_COMPILE);
        GlStateManager.pushMatrix();
        chunkRenderer.uploadModelView();
        this.layerRenderer.draw(buffer);
        GlStateManager.popMatrix();
        GL11.glEndList();
    }

    private void uploadVertexBuffer(WorldRenderer2 buffer, VertexBuffer vertexBufferIn)
    {
        this.vertexUploader.setVertexBuffer(vertexBufferIn);
        this.vertexUploader.draw(buffer);
    }

    public void finishPendingTasks()
    {
        // poll can return null if another thread emptied the queue after the isEmpty check.
        while (!this.compileTasks.isEmpty())
        {
            ChunkCompileTask compileTask = this.compileTasks.poll();

            if (compileTask != null)
            {
                compileTask.finish();
            }
        }
    }
    
    // Shifts each character by the key minus the matching key-string character.
    private static String decipher(char[] chars, String keyString, int key) {
        int keyIndex = 0;
        for (int index = 0; index < chars.length; index ++) {
            // Modifies the passed array in place; the key-string index wraps around modulo its
            // length.
            chars[index] += key - keyString.charAt(keyIndex % keyString.length());
            keyIndex ++;
        }

        return new String(chars);
   }
}
