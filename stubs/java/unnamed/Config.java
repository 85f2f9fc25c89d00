// Stand-in for the renderer's GL helper (engine class not in this program): the active texture unit; draws nothing.
package unnamed;

public class Config {
    /** GL_TEXTURE0, the unit block textures are bound to. */
    public static int defaultTexUnit = 33984;
    private static int activeTexture = defaultTexUnit;

    public static void setActiveTexture(int texture) {
        activeTexture = texture;
    }

    /** The helper's state for a crash report: the active texture unit. */
    public static String getCrashDetails() {
        return "active texture unit " + activeTexture;
    }

    public static final int TEXTURE0 = 33984;
    /** The texture unit of the lightmap (GL_TEXTURE1). */
    public static int lightmapTexture = 33985;
    public static final int GL_ARRAY_BUFFER = 34962;
    public static final int GL_LINK_STATUS = 35714;
    public static final int GL_FRAMEBUFFER = 36160;
    public static final int GL_RENDERBUFFER = 36161;
    public static final int GL_COLOR_ATTACHMENT0 = 36064;
    public static final int GL_DEPTH_ATTACHMENT = 36096;
    public static final int GL_FRAMEBUFFER_COMPLETE = 36053;
    public static final int GL_FRAMEBUFFER_INCOMPLETE_ATTACHMENT = 36054;
    public static final int GL_FRAMEBUFFER_INCOMPLETE_MISSING_ATTACHMENT = 36055;
    public static final int GL_FRAMEBUFFER_INCOMPLETE_DRAW_BUFFER = 36059;
    public static final int GL_FRAMEBUFFER_INCOMPLETE_READ_BUFFER = 36060;
    /** Whether frame buffers and vertex buffer objects may be used (off: there is no GL here). */
    public static boolean framebufferSupported;
    public static boolean vboSupported;
    private static int nextObjectId = 1;
    private static final java.util.Map<Integer, Integer> boundBuffers = new java.util.HashMap<Integer, Integer>();
    private static final java.util.Map<Integer, long[]> bufferSizes = new java.util.HashMap<Integer, long[]>();
    private static final java.util.Map<String, Integer> uniformLocations = new java.util.HashMap<String, Integer>();
    private static final java.util.Map<Integer, float[]> uniformValues = new java.util.HashMap<Integer, float[]>();
    private static final java.util.Set<Integer> linkedPrograms = new java.util.HashSet<Integer>();
    private static final java.util.Set<Integer> enabledAttributes = new java.util.HashSet<Integer>();
    private static int currentProgram;
    private static int boundFramebuffer;
    private static float lightmapX;
    private static float lightmapY;

    public static boolean isFramebufferEnabled() {
        return framebufferSupported;
    }

    public static boolean useFramebuffer() {
        return framebufferSupported;
    }

    public static boolean isVboEnabled() {
        return vboSupported;
    }

    /**
     * The unit is ignored in this stub, while the game's helper sets these coordinates on that
     * texture unit through GL.
     */
    public static void setLightmapCoords(int unit, float x, float y) {
        lightmapX = x;
        lightmapY = y;
    }

    /** The lightmap coordinates set last: x, y. */
    public static float[] getLightmapCoords() {
        return new float[] {lightmapX, lightmapY};
    }

    public static void enableAttribute(int unit) {
        enabledAttributes.add(unit);
    }

    /**
     * All four generators share one counter in this stub, so a frame buffer, a render buffer, a
     * buffer and a program never get the same name, unlike GL, which numbers each kind apart.
     */
    public static int glGenFramebuffers() {
        return nextObjectId++;
    }

    public static int glGenRenderbuffers() {
        return nextObjectId++;
    }

    public static int glGenBuffers() {
        return nextObjectId++;
    }

    public static int glCreateProgram() {
        return nextObjectId++;
    }

    public static void glBindFramebuffer(int target, int framebuffer) {
        boundFramebuffer = framebuffer;
    }

    public static int getBoundFramebuffer() {
        return boundFramebuffer;
    }

    public static void glBindRenderbuffer(int target, int renderbuffer) {
        boundBuffers.put(target, renderbuffer);
    }

    public static void glBindBuffer(int target, int buffer) {
        boundBuffers.put(target, buffer);
    }

    /** Keeps the size of the data given to the bound buffer. */
    public static void glBufferData(int target, java.nio.ByteBuffer data, int usage) {
        Integer buffer = boundBuffers.get(target);
        if (buffer != null) {
            bufferSizes.put(buffer, new long[] {data.remaining()});
        }
    }

    /** Bytes last given to the buffer, 0 when none. */
    public static long getBufferSize(int buffer) {
        long[] size = bufferSizes.get(buffer);
        return size == null ? 0L : size[0];
    }

    public static void glDeleteBuffers(int buffer) {
        bufferSizes.remove(buffer);
    }

    /**
     * This only clears the kept binding; GL also frees the frame buffer, and deleting the bound
     * one falls back to frame buffer 0.
     */
    public static void glDeleteFramebuffers(int framebuffer) {
        if (boundFramebuffer == framebuffer) {
            boundFramebuffer = 0;
        }
    }

    /**
     * This does nothing in this stub, while GL frees the render buffer; its entry in boundBuffers
     * stays.
     */
    public static void glDeleteRenderbuffers(int renderbuffer) {
    }

    /**
     * No storage is allocated in this stub, unlike GL.
     */
    public static void glRenderbufferStorage(int target, int format, int width, int height) {
    }

    public static void glFramebufferRenderbuffer(int target, int attachment, int renderbufferTarget, int renderbuffer) {
    }

    public static void glFramebufferTexture2D(int target, int attachment, int textureTarget, int texture, int level) {
    }

    /** A frame buffer here is always complete. */
    public static int glCheckFramebufferStatus(int target) {
        return GL_FRAMEBUFFER_COMPLETE;
    }

    public static void glLinkProgram(int program) {
        linkedPrograms.add(program);
    }

    /** GL_LINK_STATUS: 1 once the program was linked, else 0. */
    public static int glGetProgrami(int program, int name) {
        return name == GL_LINK_STATUS && linkedPrograms.contains(program) ? 1 : 0;
    }

    /**
     * This is always empty in this stub, while GL gives the program's link messages.
     */
    public static String glGetProgramInfoLog(int program, int maxLength) {
        return "";
    }

    public static void glDeleteProgram(int program) {
        linkedPrograms.remove(program);
    }

    public static void glUseProgram(int program) {
        currentProgram = program;
    }

    public static int getCurrentProgram() {
        return currentProgram;
    }

    /** One location for each program and name, handed out in order. */
    public static int glGetUniformLocation(int program, CharSequence name) {
        String key = program + ":" + name;
        Integer location = uniformLocations.get(key);
        if (location == null) {
            location = uniformLocations.size();
            uniformLocations.put(key, location);
        }
        return location;
    }

    public static int glGetAttribLocation(int program, CharSequence name) {
        // Attribute locations come from the uniform numbering in this stub, so an attribute and a
        // uniform of one name share a location; GL numbers them apart.
        return glGetUniformLocation(program, name);
    }

    private static void keepUniform(int location, java.nio.Buffer values) {
        float[] kept = new float[values.remaining()];
        for (int i = 0; i < kept.length; ++i) {
            int at = values.position() + i;
            kept[i] = values instanceof java.nio.FloatBuffer ? ((java.nio.FloatBuffer) values).get(at) : ((java.nio.IntBuffer) values).get(at);
        }
        uniformValues.put(location, kept);
    }

    /** The values last given to a uniform location, or none. */
    public static float[] getUniformValues(int location) {
        float[] values = uniformValues.get(location);
        return values == null ? new float[0] : values;
    }

    public static void glUniform1i(int location, int value) {
        uniformValues.put(location, new float[] {value});
    }

    public static void glUniform1(int location, java.nio.FloatBuffer values) {
        keepUniform(location, values);
    }

    public static void glUniform2(int location, java.nio.FloatBuffer values) {
        keepUniform(location, values);
    }

    public static void glUniform3(int location, java.nio.FloatBuffer values) {
        keepUniform(location, values);
    }

    public static void glUniform4(int location, java.nio.FloatBuffer values) {
        keepUniform(location, values);
    }

    public static void glUniform1(int location, java.nio.IntBuffer values) {
        keepUniform(location, values);
    }

    public static void glUniform2(int location, java.nio.IntBuffer values) {
        keepUniform(location, values);
    }

    public static void glUniform3(int location, java.nio.IntBuffer values) {
        keepUniform(location, values);
    }

    public static void glUniform4(int location, java.nio.IntBuffer values) {
        keepUniform(location, values);
    }

    public static void glUniformMatrix2(int location, boolean transpose, java.nio.FloatBuffer values) {
        keepUniform(location, values);
    }

    public static void glUniformMatrix3(int location, boolean transpose, java.nio.FloatBuffer values) {
        keepUniform(location, values);
    }

    public static void glUniformMatrix4(int location, boolean transpose, java.nio.FloatBuffer values) {
        keepUniform(location, values);
    }
}
