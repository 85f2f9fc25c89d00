// Stand-in for the game's progress meter of a screen waiting for the server (engine class not in this program): frames
// to show while it waits, and the call telling it the awaited data arrived.
package unnamed;

public interface StringTable {
    /** The frames of the waiting animation, one shown at a time. */
    String[] strings = {"|", "/", "-", "\\"};

    /** The awaited data arrived. */
    void initialize();
}
