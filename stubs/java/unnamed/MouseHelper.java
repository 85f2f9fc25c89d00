// Stand-in for the game's mouse grabber (engine class not in this program): there is no window to hold the cursor; it keeps whether the cursor is held.
package unnamed;

public class MouseHelper {
    private boolean grabbed;

    /** Holds the cursor (the game takes the mouse). */
    public void grabMouse() {
        this.grabbed = true;
    }

    /** Lets the cursor go. */
    public void ungrabMouse() {
        this.grabbed = false;
    }
}
