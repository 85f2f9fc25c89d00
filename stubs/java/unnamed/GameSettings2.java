// Stand-in for the game's options (engine class not in this program): the GUI scale and the type of an option.
package unnamed;

public class GameSettings2 {
    public int guiScale;

    public enum Options {
    }
}
