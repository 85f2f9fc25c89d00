// Stand-in for the game's textured-rectangle drawing helpers (engine class not in this program): draws nothing.
package unnamed;

public class GlShapeDrawer {
    public static void drawRect(int left, int top, int right, int bottom, int color) {
    }

    public static void drawTexturedRect(int x, int y, float u, float v, int width, int height, float textureWidth, float textureHeight) {
    }
}
