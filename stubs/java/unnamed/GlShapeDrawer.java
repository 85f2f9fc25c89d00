// Stand-in for the game's textured-rectangle drawing helpers (engine class not in this program): draws nothing.
package unnamed;

public class GlShapeDrawer {
    /** The depth the textured rectangles are drawn at. */
    protected float zLevel;
    /** The texture of the list slot and stat icons. */
    public static final ResourceLocation secondaryStyle = new ResourceLocation("textures/gui/slot_icons.png");

    public static void drawRect(int left, int top, int right, int bottom, int color) {
    }

    public static void drawTexturedRect(int x, int y, float u, float v, int width, int height, float textureWidth, float textureHeight) {
    }

    public static void drawTexturedRect(int x, int y, float u, float v, int uWidth, int vHeight, int width, int height, float textureWidth, float textureHeight) {
    }

    public void drawTexturedModalRect(int x, int y, int textureX, int textureY, int width, int height) {
    }

    public void drawTexturedModalRect(float x, float y, int textureX, int textureY, int width, int height) {
    }

    /** Draws a one-line tooltip at the mouse. */
    public void renderTooltip(String text, int x, int y) {
    }

    public void drawGradientRect(int left, int top, int right, int bottom, int startColor, int endColor) {
    }
}
