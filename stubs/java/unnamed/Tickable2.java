// Stand-in for the game's tickable interface (engine class not in this program): something updated once a client tick.
package unnamed;

public interface Tickable2 {
    void tick();
}
