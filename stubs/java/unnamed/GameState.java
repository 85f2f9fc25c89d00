// Stand-in for the game's stream broadcaster state (engine class not in this program; the streaming SDK is not here): not broadcasting, no viewers.
package unnamed;

public class GameState {
    private boolean active;
    private boolean paused;
    private boolean expanded;
    private int count;

    /** Whether a broadcast is running. */
    public boolean isActive() {
        return this.active;
    }

    /** The viewers watching. */
    public int getCount() {
        return this.count;
    }

    public boolean isPaused() {
        return this.paused;
    }

    /** Whether the broadcast shows the player's face too. */
    public boolean isExpanded() {
        return this.expanded;
    }
}
