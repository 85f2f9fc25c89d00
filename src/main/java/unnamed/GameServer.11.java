package unnamed;
import com.google.common.collect.Queues;
import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;
import com.google.common.util.concurrent.ListenableFutureTask;
import java.util.Queue;
import java.util.UUID;
import java.util.concurrent.Callable;
import java.util.concurrent.Executors;
import java.util.concurrent.FutureTask;

import org.apache.commons.lang3.Validate;

public abstract class GameServer implements Runnable, Player, EffectHandler, TaskExecutor {
    public BlockTickList[] worlds;

    protected final Queue<FutureTask<?>> pendingTasks = Queues.newArrayDeque();

    private Thread serverThread;

    public Entity getEntityByUUID(UUID uuid) {
        for (BlockTickList world : this.worlds) {
            if (world != null) {
                final Entity ent = world.getEntityFromUuid(uuid);
                if (ent != null) {
                    return ent;
                }
            }
        }
        return null;
    }

    @Override
    public boolean isOnline() {
        return GameServer.getInstance().worlds[0].getGameRules()
                .getBoolean(decrypt(new char[]{}, "", 219));
    }

    @Override
    public void addStat(final StatHolder.StatType type, final int amount) {

    }

    public int getMaxWorldSize() {
        return 29999984;
    }

    /**
     * Queues the task for the server thread, or runs it at once when called from
     * that thread or when the server is no longer running.
     */
    public <V> ListenableFuture<V> submit(final Callable<V> callable) {
        Validate.notNull(callable);
        if (!this.isShutdown() && !this.isRunning()) {
            final ListenableFutureTask<V> listenablefuturetask = ListenableFutureTask.create(callable);
            synchronized (this.pendingTasks) {
                this.pendingTasks.add(listenablefuturetask);
                return listenablefuturetask;
            }
        }
        try {
            return Futures.immediateFuture(callable.call());
        } catch (Exception exception) {
            return (ListenableFuture<V>) Futures.immediateFailedCheckedFuture(exception);
        }
    }

    @Override
    public ListenableFuture<Object> submit(final Runnable runnableToSchedule) {
        Validate.notNull(runnableToSchedule);
        return this.submit(Executors.callable(runnableToSchedule));
    }

    @Override
    public boolean isShutdown() {
        if (Thread.currentThread() != this.serverThread) {
            return false;
        }
        return true;
    }

    public int getMaxBuildHeight2() {
        return 256;
    }

    private static String decrypt(final char[] chars, final String key, int shift) {
        int keyIndex = 0;
        for (int i = 0; i < chars.length; ++i) {
            chars[i] = (char) (chars[i] + shift - key.charAt(keyIndex % key.length()));
            ++keyIndex;
        }
        return new String(chars);
    }
}
