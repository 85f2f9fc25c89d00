// Stand-in for the GL library's shader objects (a graphics device this machine lacks): keeps each shader's source and compiles nothing; a shader with source counts as compiled.
package org.lwjgl.opengl;

import java.util.HashMap;
import java.util.Map;

public class ARBShaderObjects {
    private static final int GL_OBJECT_COMPILE_STATUS_ARB = 35713;
    private static int nextObject = 1;
    private static final Map<Integer, CharSequence> sources = new HashMap<Integer, CharSequence>();
    private static final Map<Integer, Boolean> compiled = new HashMap<Integer, Boolean>();

    public static int glCreateShaderObjectARB(int shaderType) {
        int shader = nextObject++;
        compiled.put(shader, false);
        return shader;
    }

    public static void glShaderSourceARB(int shader, CharSequence source) {
        sources.put(shader, source);
    }

    public static void glCompileShaderARB(int shader) {
        compiled.put(shader, sources.containsKey(shader));
    }

    /** The compile status (1 when compiled); any other parameter, such as the log's length, is 0. */
    public static int glGetObjectParameteriARB(int object, int pname) {
        return pname == GL_OBJECT_COMPILE_STATUS_ARB && Boolean.TRUE.equals(compiled.get(object)) ? 1 : 0;
    }

    public static String glGetInfoLogARB(int object, int maxLength) {
        // Always empty, where the driver would give the compile log.
        return "";
    }

    public static void glDeleteObjectARB(int object) {
        sources.remove(object);
        compiled.remove(object);
    }
}
