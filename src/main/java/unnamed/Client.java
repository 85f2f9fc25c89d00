package unnamed;

/** The cheat client: its managers, created by the game client at the start. */
public class Client {
    public static Client instance;
    public final ModuleManager manager = new ModuleManager();
    public static SettingManager settingsManager = new SettingManager();
    public final FriendList friendList = new FriendList();
    /** The click GUI, made when the modules are registered. */
    public static ClickGui clickGui;
    /** The data files, made anew with each cheat client. */
    public static FileManager fileManager;
    public final SettingsFile config = new SettingsFile();
    /**
     * Opaque ARGB: alpha FF, red D7, green 32, blue 32.
     */
    private static final int color = 0xFFD73232;

    {
        // Instance initializer: every new Client replaces the shared static FileManager.
        fileManager = new FileManager();
    }

    /** The cheat client's accent colour: enabled modules and switched-on check boxes are drawn in it. */
    public static int getColor() {
        return color;
    }

    /** Shows a message of the cheat client on the console, the program's only display. */
    public static void sendMessage(String message) {
        // Printed as is, with no prefix added.
        System.out.println(message);
    }
}
