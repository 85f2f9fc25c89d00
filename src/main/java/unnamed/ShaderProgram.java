/*
 * Reads a shader program description from a JSON resource, builds a linked GL program from it, and
 * binds that program with its sampler textures and uniforms for drawing. The constructor collects
 * sampler names, attribute names, uniform definitions, a blend state and a transparency flag. It
 * then loads the vertex and fragment shaders, creates and links the program through
 * ShaderProgramManager, and resolves uniform and attribute locations. bind() switches the GL
 * program only when the shared static id differs, binds one texture unit per sampler that has a
 * value, and uploads the parsed uniforms. unbind() resets that shared state.
 */
package unnamed;

import com.google.common.base.Charsets;
import com.google.common.collect.Lists;
import com.google.common.collect.Maps;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStream;
import java.util.List;
import java.util.Map;

import org.apache.commons.io.IOUtils;
import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class ShaderProgram {
    /**
     * Shared by every instance so bind can tell which program GL is using; -1 with null means none
     * is bound.
     */
    private static ShaderProgram activeProgram = null;
    private static int activeProgramId = -1;
    private static boolean staticDirty = true;
    /**
     * Handed out by getUniformOrDefault for unknown names, so callers can set values without a
     * null check.
     */
    private static final ShaderUniform defaultUniform = new ShaderUniform();
    private static final Logger logger = LogManager.getLogger();

    /**
     * Sampler name to texture source: a Framebuffer, a TextureObject, an Integer texture id or
     * null; bind skips null entries.
     */
    private final Map<String, Object> uniformValues = Maps.<String, Object>newHashMap();
    /**
     * Sampler names in declaration order; a name's index here is its texture unit offset in bind
     * and unbind.
     */
    private final List<String> uniformNames = Lists.<String>newArrayList();
    private final List<Integer> uniformLocations = Lists.<Integer>newArrayList();
    /**
     * Every parsed uniform, including any whose location was never found; bind uploads all of
     * them.
     */
    private final List<ShaderUniform2> uniforms = Lists.<ShaderUniform2>newArrayList();
    private final List<Integer> uniformIds = Lists.<Integer>newArrayList();
    /**
     * Holds only uniforms that received a valid location in setupUniforms.
     */
    private final Map<String, ShaderUniform2> uniformMap = Maps.<String, ShaderUniform2>newHashMap();
    private final int program;
    private final String programName;
    //dirty flag
    private boolean dirty;
    private final BlendState state;
    /**
     * Null when the JSON has no attribute array; otherwise filled only after linking, in the same
     * order as attributes.
     */
    private final List<Integer> attributeLocations;
    private final List<String> attributes;
    private final ShaderLoader vertexShader;
    private final ShaderLoader fragmentShader;
    private final boolean transparent;

    /**
     * Any failure while reading, parsing or linking is rethrown as a ChainedException whose header
     * is the resource path, and the input stream is closed in every case.
     */
    public ShaderProgram(ResourceManager2 resourceManager, String programName) throws ChainedException, IOException {

        JsonParser jsonparser = new JsonParser();
        ResourceLocation resourcelocation = new ResourceLocation(decodeString(new char[]{}, "", 138) + programName + decodeString(new char[]{}, "", 224));
        this.programName = programName;
        InputStream inputstream = null;
        try {
            inputstream = resourceManager.getResource(resourcelocation).getInputStream();
            JsonObject jsonobject = jsonparser.parse(IOUtils.toString(inputstream, Charsets.UTF_8)).getAsJsonObject();
            // s and s1 name the vertex and fragment shaders; they are loaded only after all arrays
            // are parsed.
            String s = JsonUtils.getString(jsonobject, decodeString(new char[]{}, "", 190));
            String s1 = JsonUtils.getString(jsonobject, decodeString(new char[]{}, "", 176));
            JsonArray jsonarray = JsonUtils.getJsonArray(jsonobject, decodeString(new char[]{}, "", 146), (JsonArray)null);
            if (jsonarray != null) {
                int i = 0;
                // The running index i goes into the prepended JSON key, so an error names the
                // entry that failed.
                for (JsonElement jsonelement : jsonarray) {
                    try {
                        this.parseSampler(jsonelement);
                    } catch (Exception exception1) {
                        ChainedException chainedexception1 = ChainedException.wrap(exception1);
                        chainedexception1.prependJsonKey(decodeString(new char[]{}, "", 137) + i + decodeString(new char[]{}, "", 186));
                        throw chainedexception1;
                    }
                    ++i;
                }
            }
            JsonArray jsonarray1 = JsonUtils.getJsonArray(jsonobject, decodeString(new char[]{}, "", 156), (JsonArray)null);
            if (jsonarray1 != null) {
                int j = 0;
                // Sized to the attribute count but left empty here; locations can only be queried
                // once the program is linked.
                this.attributeLocations = Lists.<Integer>newArrayListWithCapacity(jsonarray1.size());
                this.attributes = Lists.<String>newArrayListWithCapacity(jsonarray1.size());
                for (JsonElement jsonelement1 : jsonarray1) {
                    try {
                        this.attributes.add(JsonUtils.getString(jsonelement1, decodeString(new char[]{}, "", 169)));
                    } catch (Exception exception) {
                        ChainedException chainedexception = ChainedException.wrap(exception);
                        chainedexception.prependJsonKey(decodeString(new char[]{}, "", 156) + j + decodeString(new char[]{}, "", 186));
                        throw chainedexception;
                    }
                    ++j;
                }
            } else {
                this.attributeLocations = null;
                this.attributes = null;
            }
            JsonArray jsonarray2 = JsonUtils.getJsonArray(jsonobject, decodeString(new char[]{}, "", 206), (JsonArray)null);
            if (jsonarray2 != null) {
                int k = 0;
                for (JsonElement jsonelement2 : jsonarray2) {
                    try {
                        this.parseUniform(jsonelement2);
                    } catch (Exception exception2) {
                        ChainedException chainedexception2 = ChainedException.wrap(exception2);
                        chainedexception2.prependJsonKey(decodeString(new char[]{}, "", 207) + k + decodeString(new char[]{}, "", 186));
                        throw chainedexception2;
                    }
                    ++k;
                }
            }
            // The blend object is optional; null is passed on when it is absent.
            this.state = BlendState.fromJson(JsonUtils.getJsonObject(jsonobject, decodeString(new char[]{}, "", 132), (JsonObject)null));
            this.transparent = JsonUtils.getBoolean(jsonobject, decodeString(new char[]{}, "", 161), true);
            this.vertexShader = ShaderLoader.load(resourceManager, ShaderLoader.ShaderType.VERTEX_SHADER, s);
            this.fragmentShader = ShaderLoader.load(resourceManager, ShaderLoader.ShaderType.FRAGMENT_SHADER, s1);
            // The program must be created and linked before setupUniforms and the attribute
            // lookups, because both query locations on this.program.
            this.program = ShaderProgramManager.getInstance().createProgram();
            ShaderProgramManager.getInstance().link(this);
            this.setupUniforms();
            if (this.attributes != null)
                for (String s2 : this.attributes) {
                    int l = Config.glGetAttribLocation(this.program, s2);
                    this.attributeLocations.add(Integer.valueOf(l));
                }
        } catch (Exception exception3) {
            ChainedException chainedexception3 = ChainedException.wrap(exception3);
            chainedexception3.setHeader(resourcelocation.getPath());
            throw chainedexception3;
        } finally {
            IOUtils.closeQuietly(inputstream);
        }
        this.markDirty();
    }

    /**
     * Deletion of the GL program is left to ShaderProgramManager.
     */
    public void release() {
        ShaderProgramManager.getInstance().delete(this);
    }

    /**
     * Clearing activeProgramId forces the next bind to call glUseProgram again; each sampler unit
     * that had a value gets texture 0.
     */
    public void unbind() {
        Config.glUseProgram(0);
        activeProgramId = -1;
        activeProgram = null;
        staticDirty = true;
        for (int i = 0; i < this.uniformLocations.size(); ++i)
            if (this.uniformValues.get(this.uniformNames.get(i)) != null) {
                GlStateManager.activeTexture(Config.TEXTURE0 + i);
                GlStateManager.bindTexture(0);
            }
    }

    public void bind() {
        this.dirty = false;
        activeProgram = this;
        this.state.apply();
        // Skips a redundant program switch when this program is already current.
        if (this.program != activeProgramId) {
            Config.glUseProgram(this.program);
            activeProgramId = this.program;
        }
        if (this.transparent)
            GlStateManager.enableBlend();
        else
            GlStateManager.disableBlend();
        // Sampler i uses texture unit TEXTURE0 + i and its sampler uniform is set to i; for
        // example the third sampler binds on TEXTURE0 + 2 with value 2.
        for (int i = 0; i < this.uniformLocations.size(); ++i)
            if (this.uniformValues.get(this.uniformNames.get(i)) != null) {
                GlStateManager.activeTexture(Config.TEXTURE0 + i);
                GlStateManager.enableTexture2D();
                Object object = this.uniformValues.get(this.uniformNames.get(i));
                // j stays -1 for any value type not listed, so nothing is bound for that sampler.
                int j = -1;
                if (object instanceof Framebuffer) {
                    j = ((Framebuffer)object).textureId;
                } else if (object instanceof TextureObject) {
                    j = ((TextureObject)object).getGlTextureId();
                } else if (object instanceof Integer) {
                    j = ((Integer)object).intValue();
                }
                if (j != -1) {
                    GlStateManager.bindTexture(j);
                    Config.glUniform1i(Config.glGetUniformLocation(this.program, this.uniformNames.get(i)), i);
                }
            }
        for (ShaderUniform2 shaderuniform : this.uniforms)
            shaderuniform.upload();
    }

    public void markDirty() {
        this.dirty = true;
    }

    /**
     * Returns null for names that were never parsed or whose location was not found.
     */
    public ShaderUniform2 getUniform(String name) {
        return this.uniformMap.containsKey(name) ? this.uniformMap.get(name) : null;
    }

    public ShaderUniform2 getUniformOrDefault(String name) {
        return this.uniformMap.containsKey(name) ? this.uniformMap.get(name) : defaultUniform;
    }

    /**
     * Must run after linking; it drops samplers the linked program does not expose and records
     * locations for the rest.
     */
    private void setupUniforms() {
        int i = 0;
        for (int j = 0; j < this.uniformNames.size(); ++j) {
            String s = this.uniformNames.get(j);
            int k = Config.glGetUniformLocation(this.program, s);
            // A location of -1 means the program has no such uniform; the name is removed and j is
            // stepped back so the next name, now shifted into slot j, is still checked. With names
            // a, b, c and b missing, c moves to index 1 and is examined next.
            if (k == -1) {
                logger.warn(decodeString(new char[]{}, "", 197) + this.programName + decodeString(new char[]{}, "", 175) + s + decodeString(new char[]{}, "", 168));
                this.uniformValues.remove(s);
                this.uniformNames.remove(j);
                --j;
            } else this.uniformLocations.add(Integer.valueOf(k));
            ++i;
        }
        // A uniform without a location is logged and kept out of uniformMap, yet stays in uniforms
        // and is still uploaded by bind.
        for (ShaderUniform2 shaderuniform1 : this.uniforms) {
            String s1 = shaderuniform1.getName();
            int l = Config.glGetUniformLocation(this.program, s1);
            if (l == -1) {
                logger.warn(decodeString(new char[]{}, "", 144) + s1 + decodeString(new char[]{}, "", 138) + decodeString(new char[]{}, "", 178));
                continue;
            }
            this.uniformIds.add(Integer.valueOf(l));
            shaderuniform1.setLocation(l);
            this.uniformMap.put(s1, shaderuniform1);
        }
    }

    /**
     * The sampler name is always recorded; a null value entry is created only when the checked key
     * is absent, otherwise the value appears only after setUniform.
     */
    private void parseSampler(JsonElement element) throws ChainedException {
        JsonObject jsonobject = JsonUtils.getJsonObject(element, decodeString(new char[]{}, "", 206));
        String s = JsonUtils.getString(jsonobject, decodeString(new char[]{}, "", 123));
        if (!JsonUtils.hasKey(jsonobject, decodeString(new char[]{}, "", 175))) {
            this.uniformValues.put(s, (Object)null);
            this.uniformNames.add(s);
        } else this.uniformNames.add(s);
    }

    /**
     * Replaces any earlier value and marks the program dirty; a name not among the parsed samplers
     * gets no texture unit in bind.
     */
    public void setUniform(String name, Object value) {
        if (this.uniformValues.containsKey(name))
            this.uniformValues.remove(name);
        this.uniformValues.put(name, value);
        this.markDirty();
    }

    private void parseUniform(JsonElement element) throws ChainedException {
        JsonObject jsonobject = JsonUtils.getJsonObject(element, decodeString(new char[]{}, "", 144));
        String s = JsonUtils.getString(jsonobject, decodeString(new char[]{}, "", 123));
        // i is the base type code from ShaderUniform2.parseType and j the declared value count.
        int i = ShaderUniform2.parseType(JsonUtils.getString(jsonobject, decodeString(new char[]{}, "", 206)));
        int j = JsonUtils.getInt(jsonobject, decodeString(new char[]{}, "", 190));
        // At least 16 slots, so the reads of indexes 0 to 3 and a 16-value set stay in range even
        // when the count is smaller.
        float[] afloat = new float[Math.max(j, 16)];
        JsonArray jsonarray = JsonUtils.getJsonArray(jsonobject, decodeString(new char[]{}, "", 121));
        // The value list must match the count unless it holds one value or none; count 4 with 2
        // values throws.
        if (jsonarray.size() != j && jsonarray.size() > 1)
            throw new ChainedException(decodeString(new char[]{}, "", 225) + j + decodeString(new char[]{}, "", 163) + jsonarray.size() + decodeString(new char[]{}, "", 163));
        int k = 0;
        for (JsonElement jsonelement : jsonarray) {
            try {
                afloat[k] = JsonUtils.getFloat(jsonelement, decodeString(new char[]{}, "", 158));
            } catch (Exception exception) {
                ChainedException chainedexception = ChainedException.wrap(exception);
                chainedexception.prependJsonKey(decodeString(new char[]{}, "", 193) + k + decodeString(new char[]{}, "", 186));
                throw chainedexception;
            }
            ++k;
        }
        // A single value fills every slot up to the count; count 3 with value 0.5 gives 0.5, 0.5,
        // 0.5.
        if (j > 1 && jsonarray.size() == 1)
            while (k < j) {
                afloat[k] = afloat[0];
                ++k;
            }
        // For counts 2 to 4 with type codes below 8, the type code rises by count - 1; type 4 with
        // count 3 becomes 6. Other combinations keep the base code.
        int j1 = j > 1 && j <= 4 && i < 8 ? j - 1 : 0;
        ShaderUniform2 shaderuniform = new ShaderUniform2(s, i + j1, j, this);
        // Type codes up to 3 take the first four values truncated to int, 4 to 7 take them as
        // floats, and higher codes take the whole array.
        if (i <= 3)
            shaderuniform.set((int)afloat[0], (int)afloat[1], (int)afloat[2], (int)afloat[3]);
        else if (i <= 7)
            shaderuniform.set(afloat[0], afloat[1], afloat[2], afloat[3]);
        else
            shaderuniform.set(afloat);
        this.uniforms.add(shaderuniform);
    }

    public ShaderLoader getVertexShader() {
        return this.vertexShader;
    }

    public ShaderLoader getFragmentShader() {
        return this.fragmentShader;
    }

    /**
     * GL name of the linked program, also compared against activeProgramId in bind.
     */
    public int getProgram() {
        return this.program;
    }

    // shifts each char by the offset minus the matching key char
    private static String decodeString(char[] chars, String key, int i) {
        int ii = 0;
        for (int iii = 0; iii < chars.length; iii++) {
            // Writes the shifted char back into the caller's array, stepping through key
            // cyclically by ii.
            chars[iii] = (char) (chars[iii]+i - key.charAt(ii % key.length()));
            ii++;
        }
        return new String(chars);
    }
}
