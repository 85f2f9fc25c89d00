package unnamed;

/** The game client's side that the connecting thread calls; a screen it shows is shown on the client's thread at its next tick. */
public class GameAccess {
    /** Whether the client is connecting to a server. */
    private static volatile boolean connecting;

    public static void setConnecting(boolean isConnecting) {
        // Volatile, so a write on the connecting thread shows on the other threads.
        connecting = isConnecting;
    }

    /** Drops the resource pack a server gave. */
    public static void resetResourcePacks() {
        GameClient.getInstance().getResourcePackRepository().clearServerResourcePack();
    }

    public static void displayScreen(final ChatOverlayScreen screen) {
        // Queued for the client's thread, so the screen changes during a tick and not on the
        // caller's thread.
        GameClient.getInstance().addScheduledTask(new Runnable() {
            public void run() {
                GameClient.getInstance().displayGuiScreen(screen);
            }
        });
    }
}
