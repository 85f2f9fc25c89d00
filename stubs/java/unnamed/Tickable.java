// Stand-in for the game's background file write (engine interface not in this program): a task the file IO thread runs until it reports no more work.
package unnamed;

public interface Tickable {
    /** Does the next piece of work; false once there is nothing left. */
    boolean isTicking();
}
