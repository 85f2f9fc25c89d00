// Stand-in for the game's box outline drawer (engine class not in this program): keeps the last box and colour it was given; draws nothing.
package unnamed;

public class BoundingBoxRenderer {
    public static BoundingBox2 lastBox;
    public static int lastColor;

    public static void drawBoxOutline(BoundingBox2 box, int red, int green, int blue, int alpha) {
        lastBox = box;
        lastColor = alpha << 24 | red << 16 | green << 8 | blue;
    }
}
