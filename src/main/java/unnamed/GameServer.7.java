/*
 * Abstract base for a runnable, tickable server that also acts as a command sender and holds
 * shared server state: work directory, command manager, profiler, worlds, player list and thread.
 */
package unnamed;
import com.google.common.collect.Lists;
import com.mojang.authlib.GameProfile;
import java.io.File;
import java.util.List;
import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public abstract class GameServer implements Runnable, ICommandSender, EffectHandler, Tickable {
    private static final Logger logger = LogManager.getLogger();
    /**
     * Static, so every GameServer in the process shares this one reference.
     */
    private static GameServer instance;
    private final File workDir;

    /**
     * The command handler for the server.
     */
    protected final CommandManager commandManager;
    public final Profiler profiler = new Profiler();
    /**
     * Public and not final, so other code can read or replace the whole array.
     */
    public ServerWorld[] worlds;
    private PlayerList playerList;
    private Thread serverThread;


}
