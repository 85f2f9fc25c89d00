/*
 * Abstract server base that runs as a Runnable and keeps a shared profiler, an array of worlds, a
 * player list and a two-dimensional long array.
 */
package unnamed;
import java.io.File;
import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public abstract class GameServer implements Runnable, Player, EffectHandler, TaskExecutor {
    private static final Logger logger = LogManager.getLogger();
    private final ResourceManager saveFormat;
    public final Profiler profiler = new Profiler();
    private boolean bonusChest;
    public BlockTickList[] worlds;
    private PlayerList playerList;
    public long[][] worldTickTimes;


}
