// Stand-in for the renderer's GL state manager (engine class not in this program): keeps the matrix mode, matrix stack depths and switches; draws nothing.
package unnamed;

public class GlStateManager {
    private static int matrixMode = 5888;
    private static int modelViewDepth;
    private static int projectionDepth;
    private static boolean texture2D = true;
    private static boolean colorMaterial;
    private static int lastClearMask;
    private static float red = 1.0F;
    private static float green = 1.0F;
    private static float blue = 1.0F;
    private static float alpha = 1.0F;

    public static void clear(int mask) {
        lastClearMask = mask;
    }

    public static void matrixMode(int mode) {
        matrixMode = mode;
    }

    public static void pushMatrix() {
        if (matrixMode == 5889) {
            ++projectionDepth;
        } else {
            ++modelViewDepth;
        }
    }

    public static void popMatrix() {
        if (matrixMode == 5889) {
            --projectionDepth;
        } else {
            --modelViewDepth;
        }
    }

    public static void loadIdentity() {
    }

    public static void ortho(double left, double right, double bottom, double top, double zNear, double zFar) {
    }

    public static void translate(float x, float y, float z) {
    }

    public static void enableColorMaterial() {
        colorMaterial = true;
    }

    public static void enableTexture2D() {
        texture2D = true;
    }

    public static void disableTexture2D() {
        texture2D = false;
    }

    /** Sets the current colour back to opaque white. */
    public static void resetColor() {
        red = green = blue = alpha = 1.0F;
    }
}
