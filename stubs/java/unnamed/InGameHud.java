// Stand-in for the game's in-game overlay (engine class not in this program): draws nothing.
package unnamed;

public class InGameHud {
    public static void drawRect(int left, int top, int right, int bottom, int color) {
    }
}
