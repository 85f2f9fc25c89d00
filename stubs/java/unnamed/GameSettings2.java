// Stand-in for the game's options (engine class not in this program): the debug screen and lagometer switches.
package unnamed;

public class GameSettings2 {
    public boolean debug;
    public boolean showLagometer;
}
