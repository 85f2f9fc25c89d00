// Stand-in for the game's screen base of the online-service side (engine class not in this program): shown through a plain screen whose setup calls init.
package unnamed;

public class NetworkHandler {
    private final ChatOverlayScreen screen = new ChatOverlayScreen() {
        @Override
        public void initGui() {
            NetworkHandler.this.init();
        }
    };

    /** The plain screen that shows this one. */
    public ChatOverlayScreen getScreen() {
        return this.screen;
    }

    public void init() {
    }
}
