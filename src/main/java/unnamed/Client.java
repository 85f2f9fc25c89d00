package unnamed;

/** The cheat client: its managers, created by the game client at the start. */
public class Client {
    public static Client instance;
    public final ModuleManager manager = new ModuleManager();
    public static SettingManager settingsManager = new SettingManager();
    public final FriendList friendList = new FriendList();

    /** Shows a message of the cheat client on the console, the program's only display. */
    public static void sendMessage(String message) {
        System.out.println(message);
    }
}
