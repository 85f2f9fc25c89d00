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
    public long[][] tickTimes2;
    protected final Queue<FutureTask<?>> pendingTasks = Queues.<FutureTask<?>>newArrayDeque();

    public void tickWorlds() {
        this.profiler.startSection(decodeName(new char[]{}, "", 160));
        synchronized (this.pendingTasks) {
            while (!this.pendingTasks.isEmpty()) {
                TaskRunner.runTask(this.pendingTasks.poll(), logger);
            }
        }
        this.profiler.endStartSection(decodeName(new char[]{}, "", 203));
        for (int j = 0; j < this.worlds.length; ++j) {
            long i = System.nanoTime();
            if (j == 0 || this.shouldTickWorld()) {
                BlockTickList worldserver = this.worlds[j];
                this.profiler.startSection(worldserver.getSaveHandler().getWorldName());
                if (this.tickCounter % 20 == 0) {
                    this.profiler.startSection(decodeName(new char[]{}, "", 147));
                    this.playerList.sendRules(new RuleSnapshot(worldserver.getWorldTime(), worldserver.getDayTime(), worldserver.getGameRules().getBoolean(decodeName(new char[]{}, "", 126))), worldserver.worldData.getRules());
                    this.profiler.endSection();
                }
                this.profiler.startSection(decodeName(new char[]{}, "", 157));
                try {
                    worldserver.tick();
                } catch (Throwable throwable1) {
                    CrashReport crashreport = CrashReport.makeCrashReport(throwable1, decodeName(new char[]{}, "", 230));
                    worldserver.addCrashDetails(crashreport);
                    throw new ReportedException(crashreport);
                }
                try {
                    worldserver.tick2();
                } catch (Throwable throwable) {
                    CrashReport crashreport1 = CrashReport.makeCrashReport(throwable, decodeName(new char[]{}, "", 143));
                    worldserver.addCrashDetails(crashreport1);
                    throw new ReportedException(crashreport1);
                }
                this.profiler.endSection();
                this.profiler.startSection(decodeName(new char[]{}, "", 166));
                worldserver.getWorldData().update();
                this.profiler.endSection();
                this.profiler.endSection();
            }
            this.tickTimes2[j][this.tickCounter % 100] = System.nanoTime() - i;
        }
        this.profiler.endStartSection(decodeName(new char[]{}, "", 183));
        this.getSaveHandler2().tick();
        this.profiler.endStartSection(decodeName(new char[]{}, "", 128));
        this.playerList.saveAllPlayerData();
        this.profiler.endStartSection(decodeName(new char[]{}, "", 128));
        for (int k = 0; k < this.listeners.size(); ++k) {
            (this.listeners.get(k)).update();
        }
        this.profiler.endSection();
    }

    public boolean shouldTickWorld() {
        return true;
    }
}
