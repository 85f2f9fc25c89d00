/*
 * Builds and runs a chain of post-processing passes described by a JSON resource. The constructor
 * records the main framebuffer's size and computes a pixel-to-clip projection, then loadShaders
 * reads the JSON. Elements of one array become named framebuffers, and elements of another become
 * passes, each with its inputs and uniforms. Named framebuffers live in a map and passes in an
 * ordered list, and uniforms are always applied to the last-added pass. updateShaderTime advances
 * a wrapping clock and renders the passes in list order, and onResize refreshes the projection and
 * resizes the framebuffers that were created at screen size.
 */
package unnamed;

import com.google.common.base.Charsets;
import com.google.common.collect.Lists;
import com.google.common.collect.Maps;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonSyntaxException;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.util.List;
import java.util.Map;

import org.apache.commons.io.IOUtils;
import org.lwjgl.opengl.GL11;
import org.lwjgl.util.vector.Matrix4f;

public class ShaderManager
{
    private Framebuffer mainFramebuffer;
    private ResourceManager2 resourceManager;
    private String name;
    /**
     * The order of this list is the render order, and loadUniform always targets its last entry.
     */
    private final List<TexturePanel> shaders = Lists.<TexturePanel>newArrayList();
    /**
     * Holds the framebuffers declared by the JSON; the main framebuffer is not stored here and is
     * reached only through getFramebufferOrMain.
     */
    private final Map<String, Framebuffer> framebuffers = Maps.<String, Framebuffer>newHashMap();
    /**
     * Holds the framebuffers whose size equalled the screen size when they were created; only
     * these are resized by onResize.
     */
    private final List<Framebuffer> screenSizedFramebuffers = Lists.<Framebuffer>newArrayList();
    private Matrix4f projectionMatrix;
    private int screenWidth;
    private int screenHeight;
    /**
     * A clock in ticks that updateShaderTime keeps at or below 20.
     */
    private float shaderTime;
    /**
     * Holds the partialTicks value from the previous update and is used to compute the elapsed
     * delta.
     */
    private float lastPartialTicks;

    public ShaderManager(TextureManager2 textureManagerIn, ResourceManager2 resourceManagerIn, Framebuffer mainFramebufferIn, ResourceLocation location) throws ChainedException, IOException, JsonSyntaxException
    {
        this.resourceManager = resourceManagerIn;
        this.mainFramebuffer = mainFramebufferIn;
        this.shaderTime = 0.0f;
        this.lastPartialTicks = 0.0f;
        // The screen size must be set before loadShaders runs, because framebuffers without an
        // explicit size default to it and createFramebuffer compares against it.
        this.screenWidth = mainFramebufferIn.screenWidth;
        this.screenHeight = mainFramebufferIn.screenHeight;
        this.name = location.toString();
        this.updateProjectionMatrix();
        this.loadShaders(textureManagerIn, location);
    }

    public void loadShaders(TextureManager2 textureManager, ResourceLocation location) throws ChainedException, IOException, JsonSyntaxException
    {
        JsonParser jsonparser = new JsonParser();
        InputStream inputstream = null;

        try
        {
            Resource iresource = this.resourceManager.getResource(location);
            inputstream = iresource.getInputStream();
            // The whole resource is read as UTF-8 and parsed; a non-object root makes
            // getAsJsonObject throw, and the outer catch handles that.
            JsonObject jsonobject = jsonparser.parse(IOUtils.toString(inputstream, Charsets.UTF_8)).getAsJsonObject();

            // The framebuffer array is optional and is processed before the passes, so passes can
            // refer to its names.
            if (JsonUtils.isJsonArray(jsonobject, decode(new char[]{}, "", 176)))
            {
                JsonArray jsonarray = jsonobject.getAsJsonArray(decode(new char[]{}, "", 176));
                // The counter holds the number of elements loaded so far, so on failure it equals
                // the failing element's index; for example, a failing third element is reported as
                // 2.
                int i = 0;

                for (JsonElement jsonelement : jsonarray)
                {
                    try
                    {
                        this.loadFramebuffer(jsonelement);
                        ++i;
                    }
                    catch (Exception exception1)
                    {
                        ChainedException chainedException1 = ChainedException.wrap(exception1);
                        chainedException1.prependJsonKey(new StringBuilder(decode(new char[]{}, "", 230)).append(i).append(decode(new char[]{}, "", 160)).toString());
                        throw chainedException1;
                    }
                }
            }

            // The pass array is also optional, and each pass needs its input and output
            // framebuffers to exist already.
            if (JsonUtils.isJsonArray(jsonobject, decode(new char[]{}, "", 206)))
            {
                JsonArray jsonarray1 = jsonobject.getAsJsonArray(decode(new char[]{}, "", 206));
                int j = 0;

                for (JsonElement jsonelement1 : jsonarray1)
                {
                    try
                    {
                        this.loadShaderPass(textureManager, jsonelement1);
                        ++j;
                    }
                    catch (Exception exception2)
                    {
                        ChainedException chainedException2 = ChainedException.wrap(exception2);
                        chainedException2.prependJsonKey(new StringBuilder(decode(new char[]{}, "", 195)).append(j).append(decode(new char[]{}, "", 160)).toString());
                        throw chainedException2;
                    }
                }
            }
        }
        catch (Exception exception)
        {
            // Every failure is wrapped here, including the ones already wrapped inside the loops,
            // and gets the resource path as its header.
            ChainedException chainedException = ChainedException.wrap(exception);
            chainedException.setHeader(location.getPath());
            throw chainedException;
        }
        finally
        {
            // Runs on both success and failure; the stream may still be null if getResource threw.
            IOUtils.closeQuietly(inputstream);
        }
    }

    private void loadFramebuffer(JsonElement json) throws ChainedException
    {
        // A plain string element makes a framebuffer of the current screen size, so it is always
        // registered as screen-sized.
        if (JsonUtils.isString(json))
        {
            this.createFramebuffer(json.getAsString(), this.screenWidth, this.screenHeight);
        }
        else
        {
            JsonObject jsonobject = JsonUtils.getJsonObject(json, decode(new char[]{}, "", 154));
            String s = JsonUtils.getString(jsonobject, decode(new char[]{}, "", 145));
            // Width and height are optional and default to the screen size; a framebuffer that
            // ends up matching the screen size counts as screen-sized.
            int i = JsonUtils.getInt(jsonobject, decode(new char[]{}, "", 186), this.screenWidth);
            int j = JsonUtils.getInt(jsonobject, decode(new char[]{}, "", 214), this.screenHeight);

            // In object form, a duplicate name is rejected rather than replacing the earlier
            // framebuffer.
            if (this.framebuffers.containsKey(s))
            {
                throw new ChainedException(new StringBuilder(String.valueOf(s)).append(decode(new char[]{}, "", 228)).toString());
            }
            else
            {
                this.createFramebuffer(s, i, j);
            }
        }
    }

    private void loadShaderPass(TextureManager2 textureManagerIn, JsonElement json) throws ChainedException, IOException
    {
        JsonObject jsonobject = JsonUtils.getJsonObject(json, decode(new char[]{}, "", 175));
        String s = JsonUtils.getString(jsonobject, decode(new char[]{}, "", 145));
        String s1 = JsonUtils.getString(jsonobject, decode(new char[]{}, "", 138));
        String s2 = JsonUtils.getString(jsonobject, decode(new char[]{}, "", 186));
        // Both names are resolved through getFramebufferOrMain, so either one may be the reserved
        // main name; missing or unknown names yield null and are rejected below.
        Framebuffer framebuffer = this.getFramebufferOrMain(s1);
        Framebuffer framebuffer1 = this.getFramebufferOrMain(s2);

        if (framebuffer == null)
        {
            throw new ChainedException(new StringBuilder(decode(new char[]{}, "", 166)).append(s1).append(decode(new char[]{}, "", 167)).toString());
        }

        if (framebuffer1 == null)
        {
            throw new ChainedException(new StringBuilder(decode(new char[]{}, "", 236)).append(s2).append(decode(new char[]{}, "", 167)).toString());
        }

        // The pass is appended before its inputs and uniforms are read, so loadUniform, which uses
        // the last list entry, reaches this pass.
        TexturePanel shader = this.addShader(s, framebuffer, framebuffer1);
        // The auxiliary inputs are optional, and the null default makes an absent key skip the
        // loop.
        JsonArray jsonarray = JsonUtils.getJsonArray(jsonobject, decode(new char[]{}, "", 236), (JsonArray)null);

        if (jsonarray != null)
        {
            int i = 0;

            for (JsonElement jsonelement : jsonarray)
            {
                try
                {
                    JsonObject jsonobject1 = JsonUtils.getJsonObject(jsonelement, decode(new char[]{}, "", 134));
                    String s4 = JsonUtils.getString(jsonobject1, decode(new char[]{}, "", 145));
                    String s3 = JsonUtils.getString(jsonobject1, decode(new char[]{}, "", 230));
                    // The input name is first tried as a framebuffer; if it is not one, it is
                    // treated as the name of a texture resource.
                    Framebuffer framebuffer2 = this.getFramebufferOrMain(s3);

                    if (framebuffer2 == null)
                    {
                        // Not a known framebuffer: load the auxiliary input as a texture resource
                        ResourceLocation resourceLocation = new ResourceLocation(new StringBuilder(decode(new char[]{}, "", 133)).append(s3).append(decode(new char[]{}, "", 207)).toString());

                        try
                        {
                            // The result is not used; the call only checks that the resource
                            // exists, and a missing file becomes a ChainedException that names the
                            // input.
                            this.resourceManager.getResource(resourceLocation);
                        }
                        catch (FileNotFoundException e)
                        {
                            throw new ChainedException(new StringBuilder(decode(new char[]{}, "", 209)).append(s3).append(decode(new char[]{}, "", 167)).toString());
                        }

                        // Binding first makes this texture current, so the glTexParameteri calls
                        // below apply to it.
                        textureManagerIn.bindTexture(resourceLocation);
                        TextureObject textureObject = textureManagerIn.getTexture(resourceLocation);
                        // Unlike framebuffer inputs, texture inputs have no default size, so width
                        // and height must be present in the JSON.
                        int j = JsonUtils.getInt(jsonobject1, decode(new char[]{}, "", 186));
                        int k = JsonUtils.getInt(jsonobject1, decode(new char[]{}, "", 214));
                        boolean flag = JsonUtils.getBoolean(jsonobject1, decode(new char[]{}, "", 139));

                        // The flag selects one of two filter values, and the chosen value is set
                        // on both texture parameters.
                        if (flag)
                        {
                            GL11.glTexParameteri(3553, 10241, 9729);
                            GL11.glTexParameteri(3553, 10240, 9729);
                        }
                        else
                        {
                            GL11.glTexParameteri(3553, 10241, 9728);
                            GL11.glTexParameteri(3553, 10240, 9728);
                        }

                        shader.add(s4, Integer.valueOf(textureObject.getGlTextureId()), j, k);
                    }
                    else
                    {
                        // Framebuffer inputs use the framebuffer's own width and height.
                        shader.add(s4, framebuffer2, framebuffer2.framebufferWidth, framebuffer2.framebufferHeight);
                    }
                }
                catch (Exception exception1)
                {
                    ChainedException chainedException = ChainedException.wrap(exception1);
                    chainedException.prependJsonKey(new StringBuilder(decode(new char[]{}, "", 151)).append(i).append(decode(new char[]{}, "", 160)).toString());
                    throw chainedException;
                }

                // The counter is incremented after the try, so on failure it holds the index of
                // the failing element.
                ++i;
            }
        }

        // The uniform array is optional, and an absent key skips the loop.
        JsonArray jsonarray1 = JsonUtils.getJsonArray(jsonobject, decode(new char[]{}, "", 224), (JsonArray)null);

        if (jsonarray1 != null)
        {
            int l = 0;

            for (JsonElement jsonelement1 : jsonarray1)
            {
                try
                {
                    this.loadUniform(jsonelement1);
                    ++l;
                }
                catch (Exception exception)
                {
                    ChainedException chainedException1 = ChainedException.wrap(exception);
                    chainedException1.prependJsonKey(new StringBuilder(decode(new char[]{}, "", 215)).append(l).append(decode(new char[]{}, "", 160)).toString());
                    throw chainedException1;
                }
            }
        }
    }

    private void loadUniform(JsonElement json) throws ChainedException
    {
        JsonObject jsonobject = JsonUtils.getJsonObject(json, decode(new char[]{}, "", 168));
        String s = JsonUtils.getString(jsonobject, decode(new char[]{}, "", 145));
        // The uniform is looked up on the last pass in the list, which is the one loadShaderPass
        // just added; with an empty list, get(-1) would throw.
        ShaderUniform2 shaderuniform = this.shaders.get(this.shaders.size() - 1).getRenderer().getUniform(s);

        if (shaderuniform == null)
        {
            throw new ChainedException(new StringBuilder(decode(new char[]{}, "", 213)).append(s).append(decode(new char[]{}, "", 167)).toString());
        }
        else
        {
            // Holds up to four values; a fifth element overflows the array, and that exception is
            // wrapped with index 4.
            float[] afloat = new float[4];
            int i = 0;

            for (JsonElement jsonelement : JsonUtils.getJsonArray(jsonobject, decode(new char[]{}, "", 179)))
            {
                try
                {
                    afloat[i] = JsonUtils.getFloat(jsonelement, decode(new char[]{}, "", 233));
                    ++i;
                }
                catch (Exception exception)
                {
                    ChainedException chainedException = ChainedException.wrap(exception);
                    chainedException.prependJsonKey(new StringBuilder(decode(new char[]{}, "", 146)).append(i).append(decode(new char[]{}, "", 160)).toString());
                    throw chainedException;
                }
            }

            // The number of parsed values selects the set overload; for example, [1, 0.5, 0] calls
            // set(1, 0.5, 0). An empty array matches no case and leaves the uniform unchanged.
            switch (i)
            {
                case 1:
                    shaderuniform.set(afloat[0]);
                    break;

                case 2:
                    shaderuniform.set(afloat[0], afloat[1]);
                    break;

                case 3:
                    shaderuniform.set(afloat[0], afloat[1], afloat[2]);
                    break;

                case 4:
                    shaderuniform.set(afloat[0], afloat[1], afloat[2], afloat[3]);
            }
        }
    }

    public Framebuffer getFramebuffer(String name)
    {
        return this.framebuffers.get(name);
    }

    public void createFramebuffer(String name, int width, int height)
    {
        // The clear colour is zero on all four channels.
        Framebuffer framebuffer = new Framebuffer(width, height, true);
        framebuffer.setClearColor(0.0F, 0.0F, 0.0F, 0.0F);
        this.framebuffers.put(name, framebuffer);

        // Only an exact match with the screen size at creation time marks a framebuffer for
        // resizing; one declared explicitly as 800x600 on an 800x600 screen also follows later
        // resizes.
        if (width == this.screenWidth && height == this.screenHeight)
        {
            this.screenSizedFramebuffers.add(framebuffer);
        }
    }

    public void cleanup()
    {
        // Deletes every framebuffer, then flushes every pass, then empties the pass list.
        for (Framebuffer framebuffer : this.framebuffers.values())
        {
            framebuffer.deleteFramebuffer();
        }

        for (TexturePanel shader : this.shaders)
        {
            shader.flush();
        }

        this.shaders.clear();
    }

    public TexturePanel addShader(String programName, Framebuffer mainFramebuffer, Framebuffer previousFramebuffer) throws ChainedException, IOException
    {
        TexturePanel shader = new TexturePanel(this.resourceManager, programName, mainFramebuffer, previousFramebuffer);
        // Inserting at size() appends, so declaration order becomes render order.
        this.shaders.add(this.shaders.size(), shader);
        return shader;
    }

    private void updateProjectionMatrix()
    {
        this.projectionMatrix = new Matrix4f();
        this.projectionMatrix.setIdentity();
        // Maps pixel coordinates to clip space with y flipped: x from 0 to width maps to -1..1,
        // and y from 0 to height maps to 1..-1. For example, with width 800, x=400 gives
        // 400*2/800-1 = 0. m22 and m23 are fixed depth terms.
        this.projectionMatrix.m00 = 2.0F / this.mainFramebuffer.framebufferWidth;
        this.projectionMatrix.m11 = 2.0F / -this.mainFramebuffer.framebufferHeight;
        this.projectionMatrix.m22 = -0.0020001999F;
        this.projectionMatrix.m33 = 1.0F;
        this.projectionMatrix.m03 = -1.0F;
        this.projectionMatrix.m13 = 1.0F;
        this.projectionMatrix.m23 = -1.0001999F;
    }

    public void onResize(int width, int height)
    {
        // The screen size is taken from the main framebuffer's current size rather than from the
        // arguments, so the main framebuffer must already be resized; later createFramebuffer
        // calls compare against these values.
        this.screenWidth = this.mainFramebuffer.framebufferWidth;
        this.screenHeight = this.mainFramebuffer.framebufferHeight;
        this.updateProjectionMatrix();

        for (TexturePanel shader : this.shaders)
        {
            // Each pass receives the recomputed matrix.
            shader.setMatrix(this.projectionMatrix);
        }

        for (Framebuffer framebuffer : this.screenSizedFramebuffers)
        {
            // The screen-sized framebuffers are resized to the given dimensions.
            framebuffer.setSize(width, height);
        }
    }

    public void updateShaderTime(float partialTicks)
    {
        // partialTicks wrapped around, so a new tick has started
        if (partialTicks < this.lastPartialTicks)
        {
            // Adds the remainder of the old tick plus the progress into the new one; for example,
            // a last value of 0.9 and a current value of 0.2 add 0.1 + 0.2 = 0.3. More than one
            // elapsed tick between calls is counted as one.
            this.shaderTime += 1.0F - this.lastPartialTicks;
            this.shaderTime += partialTicks;
        }
        else
        {
            // Within the same tick only the difference is added; for example, going from 0.3 to
            // 0.7 adds 0.4.
            this.shaderTime += partialTicks - this.lastPartialTicks;
        }

        this.lastPartialTicks = partialTicks;

        // Keeps the clock within 0 to 20, so render receives a fraction from 0 to 1; the loop also
        // handles a jump that exceeds 20 several times over.
        while (this.shaderTime > 20.0F)
        {
            this.shaderTime -= 20.0F;
        }

        for (TexturePanel shader : this.shaders)
        {
            // Every pass is rendered in list order with the same time fraction.
            shader.render(this.shaderTime / 20.0F);
        }
    }

    public final String getName()
    {
        return this.name;
    }

    private Framebuffer getFramebufferOrMain(String name)
    {
        // A null name gives null, the reserved name gives the main framebuffer, and any other name
        // is looked up in the map, giving null when it is absent.
        return name == null ? null : (name.equals(decode(new char[]{}, "", 193)) ? this.mainFramebuffer : this.framebuffers.get(name));
    }

    /**
     * Decodes an obfuscated string: each char is shifted by the offset minus the matching key char.
     */
    private static String decode(char[] p_chars, String p_key, int p_offset)
    {
        int i = 0;

        for (int j = 0; j < p_chars.length; ++j)
        {
            // Character j uses key character j modulo the key length, so the key repeats; for
            // example, 'b' (98) with offset 96 and key character 'a' (97) gives 97, which is 'a'.
            // The array is modified in place before it is copied into the returned String.
            p_chars[j] = (char)((p_chars[j] + p_offset) - p_key.charAt(i % p_key.length()));
            ++i;
        }

        return new String(p_chars);
    }
}
