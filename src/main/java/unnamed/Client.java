package unnamed;

/** The cheat client: its managers, created by the game client at the start. */
public class Client {
    public static Client instance;
    public final ModuleManager manager = new ModuleManager();
}
