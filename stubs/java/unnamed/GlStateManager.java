// Stand-in for the renderer's GL state manager (engine class not in this program): keeps the matrix mode, matrix stack depths and switches; draws nothing.
package unnamed;

public class GlStateManager {
    private static final float[] lastScale = {1.0F, 1.0F, 1.0F};
    private static int cullFaceMode = 1029;
    private static int lastCalledList = -1;
    private static boolean normalize;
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
    private static boolean depthMask = true;
    private static boolean blend;
    private static boolean lighting;
    private static boolean rescaleNormal;
    private static final int[] blendFunc = new int[4];
    private static final int[] viewport = new int[4];
    private static boolean alphaTest = true;
    private static boolean cull = true;
    private static boolean depthTest = true;
    private static boolean fog;
    private static final boolean[] colorMask = {true, true, true, true};
    private static final boolean[] lights = new boolean[8];
    private static int boundTexture;
    private static int activeTexture = 33984;
    private static int shadeModel = 7425;
    private static int colorMaterialFace;
    private static int colorMaterialMode;
    private static int attributeDepth;
    private static final float[] clearColor = new float[4];
    private static double clearDepth = 1.0D;
    private static float rotation;

    public static void clear(int mask) {
        lastClearMask = mask;
    }

    public static void matrixMode(int mode) {
        matrixMode = mode;
    }

    public static void pushMatrix() {
        // Any mode other than 5889 counts on the model-view depth, texture mode included, and
        // neither depth is bounded, so an unmatched pop goes below zero; the game's class hands
        // these calls to OpenGL, which keeps a separate texture stack and reports overflow and
        // underflow as errors.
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

    /**
     * Empty, unlike the game's class, whose loadIdentity, ortho and translate change the current
     * OpenGL matrix; no matrix is tracked here at all.
     */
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

    public static void color(float r, float g, float b, float a) {
        red = r;
        green = g;
        blue = b;
        alpha = a;
    }

    public static void depthMask(boolean flag) {
        depthMask = flag;
    }

    public static void enableBlend() {
        blend = true;
    }

    public static void disableBlend() {
        blend = false;
    }

    public static void enableLighting() {
        lighting = true;
    }

    public static void disableLighting() {
        lighting = false;
    }

    public static void enableRescaleNormal() {
        rescaleNormal = true;
    }

    public static void disableRescaleNormal() {
        rescaleNormal = false;
    }

    public static void tryBlendFuncSeparate(int srcFactor, int dstFactor, int srcFactorAlpha, int dstFactorAlpha) {
        blendFunc[0] = srcFactor;
        blendFunc[1] = dstFactor;
        blendFunc[2] = srcFactorAlpha;
        blendFunc[3] = dstFactorAlpha;
    }

    public static void viewport(int x, int y, int width, int height) {
        viewport[0] = x;
        viewport[1] = y;
        viewport[2] = width;
        viewport[3] = height;
    }

    /** The current colour: red, green, blue, alpha. */
    public static float[] getColor() {
        return new float[] {red, green, blue, alpha};
    }

    /** Switches blending to the other state. */
    public static void toggleBlend() {
        blend = !blend;
    }

    public static boolean isBlendEnabled() {
        return blend;
    }

    public static void blendFunc(int srcFactor, int dstFactor) {
        tryBlendFuncSeparate(srcFactor, dstFactor, srcFactor, dstFactor);
    }

    /** Source alpha over one minus source alpha (GL_SRC_ALPHA, GL_ONE_MINUS_SRC_ALPHA). */
    public static void blendFuncDefault() {
        blendFunc(770, 771);
    }

    /** The blend factors: source, destination, source alpha, destination alpha. */
    public static int[] getBlendFunc() {
        return blendFunc.clone();
    }

    public static void enableAlpha() {
        alphaTest = true;
    }

    public static void disableAlpha() {
        alphaTest = false;
    }

    public static void enableLight(int light) {
        lights[light] = true;
    }

    public static void disableLight(int light) {
        lights[light] = false;
    }

    public static void enableCull() {
        cull = true;
    }

    public static void disableCull() {
        cull = false;
    }

    public static void disableDepth() {
        depthTest = false;
    }

    public static void disableFog() {
        fog = false;
    }

    public static void setColorMask(boolean red, boolean green, boolean blue, boolean alpha) {
        colorMask[0] = red;
        colorMask[1] = green;
        colorMask[2] = blue;
        colorMask[3] = alpha;
    }

    public static void bindTexture(int texture) {
        // Only one bound texture is kept, whatever activeTexture selected, and TextureUtil is
        // called every time; the game's class keeps one per texture unit and skips the GL call
        // when that texture is already bound there.
        boundTexture = texture;
        TextureUtil.bindTexture(texture);
    }

    public static int getBoundTexture() {
        return boundTexture;
    }

    public static void activeTexture(int texture) {
        activeTexture = texture;
    }

    public static void shadeModel(int mode) {
        shadeModel = mode;
    }

    public static void colorMaterial(int face, int mode) {
        colorMaterialFace = face;
        colorMaterialMode = mode;
    }

    public static void disableColorMaterial() {
        colorMaterial = false;
    }

    /** Leaves the client vertex arrays off: nothing is kept for them. */
    public static void disableClientStates() {
    }

    public static void pushAttributes() {
        ++attributeDepth;
    }

    public static void popAttributes() {
        --attributeDepth;
    }

    public static void clearColor(float red, float green, float blue, float alpha) {
        clearColor[0] = red;
        clearColor[1] = green;
        clearColor[2] = blue;
        clearColor[3] = alpha;
    }

    public static void clearDepth(double depth) {
        clearDepth = depth;
    }

    /** Turns the current matrix; only the sum of the angles is kept. */
    public static void rotate(float angle, float x, float y, float z) {
        rotation += angle;
    }

    /** Scales the current matrix (nothing is drawn; the factors are kept). */
    public static void scale(float x, float y, float z) {
        lastScale[0] = x;
        lastScale[1] = y;
        lastScale[2] = z;
    }

    public static void color(float r, float g, float b) {
        color(r, g, b, 1.0F);
    }

    public static void cullFace(int mode) {
        cullFaceMode = mode;
    }

    /** Calls a display list: nothing is drawn; the list called last is kept. */
    public static void callList(int list) {
        lastCalledList = list;
    }

    /** Binds again the texture bound last. */
    public static void bindCurrentTexture() {
        bindTexture(getBoundTexture());
    }

    public static void enableNormalize() {
        normalize = true;
    }

    public static void disableNormalize() {
        normalize = false;
    }
}
