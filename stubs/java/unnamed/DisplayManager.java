// Stand-in for the graphics add-on's configuration (add-on class not in this program): its option switches and the thread that renders.
package unnamed;

public class DisplayManager {
    /** The video option that lets profiler sections switch the render state; off by default. */
    public static boolean stateToggleEnabled;

    public static boolean isOnRenderThread() {
        GameClient client = GameClient.getInstance();
        return client != null && Thread.currentThread() == client.clientThread;
    }

    public static boolean isStateToggleEnabled() {
        return stateToggleEnabled;
    }
}
