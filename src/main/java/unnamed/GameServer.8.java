/*
 * Abstract runnable server base holding a logger, resource manager, player list, world array, key
 * pair, and string and flag settings, with no methods of its own.
 */
package unnamed;
import java.security.KeyPair;
import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public abstract class GameServer implements Runnable, Player, EffectHandler, TaskExecutor{
	private static final Logger logger = LogManager.getLogger();
	private final ResourceManager saveFormat;
	protected final DefaultPlayerList commandHandler2;
	/**
	 * Has no initializer, so it stays null until assigned.
	 */
	public BlockTickList[] worlds;
	private boolean spawnAnimals;
	private KeyPair keyPair;
	private String owner;
	private String levelType;
	private String worldName;
	private boolean demo;
	private boolean bonusChest;
	private boolean closed;
	/**
	 * Both resource pack strings start empty rather than null.
	 */
	private String resourcePackUrl = "";
	private String resourcePackHash = "";


}
