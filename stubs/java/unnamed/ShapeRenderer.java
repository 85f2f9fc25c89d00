// Stand-in for the cheat client's GL circle drawing helper (a renderer): draws nothing.
package unnamed;

public class ShapeRenderer {
    public static void drawCircle(int x, int y, float radius, int innerColor, int outerColor) {
    }
}
