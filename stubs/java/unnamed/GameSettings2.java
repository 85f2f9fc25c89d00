// Stand-in for the game's options (engine class not in this program): the GUI scale, the debug screen and lagometer switches, and the type of an option.
package unnamed;

public class GameSettings2 {
    public int guiScale;
    public boolean debug;
    public boolean showLagometer;

    public enum Options {
    }
}
