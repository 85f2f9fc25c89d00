/*
 * Abstract server base holding shared state for subclasses: the world array, a status response,
 * run and stop flags, a message string, and timestamps.
 */
package unnamed;
import java.io.File;
import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public abstract class GameServer implements Runnable, ICommandSender, Renderable, Tickable {

    private static final Logger logger = LogManager.getLogger();
    private final ServerStatusResponse statusResponse = new ServerStatusResponse();
    public ServerWorld[] worlds;
    private boolean running = true;
    private boolean stopped;
    private String motd;
    private boolean initialized;
    private long lastSaveTime;
    /**
     * Assigned while the instance is constructed, before any constructor body runs.
     */
    private long lastTickTime = currentTimeMillis();

}
