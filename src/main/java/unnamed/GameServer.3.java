/*
 * Abstract base that holds the server's worlds, player list, running and closed flags, and a
 * current task with a percentage.
 */
package unnamed;
import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public abstract class GameServer implements Runnable, ICommandSender, Renderable, Tickable {
	private static final Logger logger = LogManager.getLogger();
	/**
	 * Static, so one slot is shared by every subclass and instance.
	 */
	private static GameServer instance;
	public ServerWorld[] worlds;
	private PlayerList playerList;
	/** Indicates whether the server is running or not. */
	private boolean running = true;
	public String currentTask;
	public int percentDone;
	private boolean closed;
	

}
