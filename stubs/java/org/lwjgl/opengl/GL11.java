// Stand-in for the GL library's core calls (a graphics device this machine lacks; the lwjgl jar's own calls need a window): keeps the state it is given and draws nothing.
package org.lwjgl.opengl;

import java.nio.ByteBuffer;
import java.nio.FloatBuffer;
import java.nio.IntBuffer;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public class GL11 {
    public static final int GL_ZERO = 0;
    public static final int GL_ONE = 1;
    public static final int GL_QUADS = 7;
    public static final int GL_SRC_COLOR = 768;
    public static final int GL_ONE_MINUS_SRC_COLOR = 769;
    public static final int GL_SRC_ALPHA = 770;
    public static final int GL_ONE_MINUS_SRC_ALPHA = 771;
    public static final int GL_DST_ALPHA = 772;
    public static final int GL_ONE_MINUS_DST_ALPHA = 773;
    public static final int GL_DST_COLOR = 774;
    public static final int GL_ONE_MINUS_DST_COLOR = 775;
    public static final int GL_LINE_SMOOTH = 2848;
    public static final int GL_DEPTH_TEST = 2929;
    public static final int GL_BLEND = 3042;
    public static final int GL_SCISSOR_TEST = 3089;
    public static final int GL_TEXTURE_2D = 3553;
    public static final int GL_COMPILE = 4864;
    public static final int GL_BYTE = 5120;
    public static final int GL_UNSIGNED_BYTE = 5121;
    public static final int GL_SHORT = 5122;
    public static final int GL_FLOAT = 5126;

    private static final Set<Integer> enabled = new HashSet<Integer>();
    private static final Set<Integer> clientStates = new HashSet<Integer>();
    private static final Map<Integer, Number> parameters = new HashMap<Integer, Number>();
    private static final Map<Integer, float[]> lights = new HashMap<Integer, float[]>();
    private static final Set<Integer> displayLists = new HashSet<Integer>();
    private static int nextDisplayList = 1;
    private static int compilingList;
    private static int calledList;
    private static int matrixDepth;
    private static final float[] color = {1.0F, 1.0F, 1.0F, 1.0F};
    private static final int[] scissorBox = new int[4];
    private static final int[] blendFunc = {GL_ONE, GL_ZERO};
    private static boolean depthMask = true;
    private static float lineWidth = 1.0F;
    /** The last draw asked for: mode, first vertex, vertex count. */
    public static final int[] lastDraw = new int[3];

    public static void glEnable(int cap) {
        enabled.add(cap);
    }

    public static void glDisable(int cap) {
        enabled.remove(cap);
    }

    public static void glEnableClientState(int cap) {
        clientStates.add(cap);
    }

    public static void glDisableClientState(int cap) {
        clientStates.remove(cap);
    }

    public static void glPushMatrix() {
        ++matrixDepth;
    }

    public static void glPopMatrix() {
        // There is no underflow check here. OpenGL reports a stack underflow error when popping
        // with nothing pushed, but this stub lets the depth go negative.
        --matrixDepth;
    }

    public static void glColor4f(float red, float green, float blue, float alpha) {
        color[0] = red;
        color[1] = green;
        color[2] = blue;
        color[3] = alpha;
    }

    public static void glColor4d(double red, double green, double blue, double alpha) {
        glColor4f((float) red, (float) green, (float) blue, (float) alpha);
    }

    public static void glScissor(int x, int y, int width, int height) {
        scissorBox[0] = x;
        scissorBox[1] = y;
        scissorBox[2] = width;
        scissorBox[3] = height;
    }

    public static void glBlendFunc(int sfactor, int dfactor) {
        blendFunc[0] = sfactor;
        blendFunc[1] = dfactor;
    }

    public static void glDepthMask(boolean flag) {
        depthMask = flag;
    }

    public static void glLineWidth(float width) {
        lineWidth = width;
    }

    public static void glPixelStorei(int pname, int param) {
        parameters.put(pname, param);
    }

    public static void glTexParameteri(int target, int pname, int param) {
        parameters.put(pname, param);
    }

    public static void glTexParameterf(int target, int pname, float param) {
        parameters.put(pname, param);
    }

    /** A value the device would report: only what was set is known, 0 otherwise. */
    public static float glGetFloat(int pname) {
        Number value = parameters.get(pname);
        return value == null ? 0.0F : value.floatValue();
    }

    /** No error is ever recorded. */
    public static int glGetError() {
        return 0;
    }

    public static void glLight(int light, int pname, FloatBuffer params) {
        float[] values = new float[params.remaining()];
        params.duplicate().get(values);
        lights.put(light * 65536 + pname, values);
    }

    public static void glLightModel(int pname, FloatBuffer params) {
        glLight(0, pname, params);
    }

    /**
     * The body is empty: OpenGL stores the image in the bound texture, but this stub keeps
     * nothing.
     */
    public static void glTexImage2D(int target, int level, int internalformat, int width, int height, int border, int format, int type, ByteBuffer pixels) {
    }

    public static void glTexSubImage2D(int target, int level, int xoffset, int yoffset, int width, int height, int format, int type, ByteBuffer pixels) {
    }

    /** Nothing is drawn, so there are no pixels to read: the buffer is left as it is. */
    public static void glReadPixels(int x, int y, int width, int height, int format, int type, IntBuffer pixels) {
    }

    /** The stand-in keeps no texture images: the buffer is left as it is. */
    public static void glGetTexImage(int target, int level, int format, int type, IntBuffer pixels) {
    }

    public static void glVertexPointer(int size, int type, int stride, long pointerOffset) {
    }

    public static void glVertexPointer(int size, int type, int stride, ByteBuffer pointer) {
    }

    public static void glColorPointer(int size, int type, int stride, long pointerOffset) {
    }

    public static void glColorPointer(int size, int type, int stride, ByteBuffer pointer) {
    }

    public static void glTexCoordPointer(int size, int type, int stride, long pointerOffset) {
    }

    public static void glTexCoordPointer(int size, int type, int stride, ByteBuffer pointer) {
    }

    public static void glNormalPointer(int type, int stride, ByteBuffer pointer) {
    }

    public static void glDrawArrays(int mode, int first, int count) {
        lastDraw[0] = mode;
        lastDraw[1] = first;
        lastDraw[2] = count;
    }

    /** The first of range new consecutive display list ids. */
    public static int glGenLists(int range) {
        // OpenGL returns 0 when range is 0, but this stub returns the next unused id and reserves
        // none.
        int first = nextDisplayList;
        for (int i = 0; i < range; ++i) {
            displayLists.add(nextDisplayList++);
        }
        return first;
    }

    public static void glDeleteLists(int list, int range) {
        for (int i = 0; i < range; ++i) {
            displayLists.remove(list + i);
        }
    }

    public static void glNewList(int list, int mode) {
        // OpenGL starts storing the following commands in the list, but this stub only remembers
        // the id.
        compilingList = list;
    }

    public static void glEndList() {
        compilingList = 0;
    }

    public static void glCallList(int list) {
        // This only records the id, while OpenGL runs the commands stored in the list.
        calledList = list;
    }

    /** The display list called last. */
    public static int getCalledList() {
        return calledList;
    }
}
