package unnamed;

/** Screen helpers of the cheat client. */
public class ScreenUtil {
    /** Shows the screen in the game client (null closes the current one). */
    public static void display(ChatOverlayScreen screen) {
        GameClient.getInstance().displayGuiScreen(screen);
    }
}
