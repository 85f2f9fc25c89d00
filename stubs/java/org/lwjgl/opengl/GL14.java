// Stand-in for the GL library's blend equations (a graphics device this machine lacks): keeps the equation it is given and draws nothing.
package org.lwjgl.opengl;

public class GL14 {
    public static final int GL_FUNC_ADD = 32774;
    public static final int GL_MIN = 32775;
    public static final int GL_MAX = 32776;
    public static final int GL_FUNC_SUBTRACT = 32778;
    public static final int GL_FUNC_REVERSE_SUBTRACT = 32779;
    private static int blendEquation = GL_FUNC_ADD;

    public static void glBlendEquation(int mode) {
        blendEquation = mode;
    }
}
