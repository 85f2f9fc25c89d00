package unnamed;

import com.google.common.collect.Lists;

import java.io.IOException;
import java.util.List;

import org.lwjgl.opengl.GL11;
import org.lwjgl.util.vector.Matrix4f;

/**
 * Transforms data from one {@link Framebuffer} to another with a shader.
 */
public class TexturePanel {

    /**
     * The {@link ShaderProgram} used to render this quad.
     */
    private final ShaderProgram renderer;

    /*
     * Source and target framebuffers.
     */
    public final Framebuffer topTexture, bottomTexture;

    /*
     * Held references for passing additional values to the shader.
     */
    private final List<Object> values = Lists.newArrayList();
    private final List<String> names = Lists.newArrayList();
    private final List<Integer> xs = Lists.newArrayList(), ys = Lists.newArrayList();

    private Matrix4f matrix;

    /*
     * Retrieve the shader program from resources.
     */
    public TexturePanel(ResourceManager2 manager, String fragmentShader,
                        Framebuffer src, Framebuffer dst) throws ChainedException, IOException {
        renderer = new ShaderProgram(manager, fragmentShader);
        topTexture = src;
        bottomTexture = dst;
    }

    public void flush() {
        renderer.release();
    }

    public void add(String name, Object val, int x, int y) {
        names.add(names.size(), name);
        values.add(values.size(), val);
        xs.add(xs.size(), x);
        ys.add(ys.size(), y);
    }

    private void resetState() {
        GlStateManager.color(1.0F, 1.0F, 1.0F, 1.0F);
        GlStateManager.disableLighting();
        GlStateManager.disableFog();
        GlStateManager.disableAlpha();

        GlStateManager.disableDepth();
        GlStateManager.disableBlend();

        GlStateManager.disableTexture2D();
        GlStateManager.disableCull();

        GlStateManager.activeTexture(0);
    }

    public void setMatrix(Matrix4f mat) {
        this.matrix = mat;
    }

    /**
     * Render {@link #topTexture} to {@link #bottomTexture}.
     */
    public void render(float partialTick) {
        // Reset GL state.
        resetState();

        topTexture.unbindFramebuffer();

        float frameWidth = bottomTexture.framebufferWidth;
        float frameHeight = bottomTexture.framebufferHeight;
        GlStateManager.viewport(0, 0, (int) frameWidth, (int) frameHeight);

        renderer.setUniform(decrypt(new char[] {  }, "", 237), topTexture);

        for (int i = 0; i < values.size(); i++) {
            // Bind the value to a sampler.
            renderer.setUniform(names.get(i), values.get(i));

            // Pass the accompanying pair of values to the indexed uniform.
            renderer.getUniform(new StringBuilder(decrypt(new char[] { }, "", 168)).append(i).toString()).set(xs.get(i), ys.get(i));
        }

        // Projection matrix, etc.
        renderer.getUniform(decrypt(new char[] {  }, "", 132)).set(matrix);
        renderer.getUniform(decrypt(new char[] {  }, "", 175)).set(topTexture.framebufferWidth, topTexture.framebufferHeight);
        renderer.getUniform(decrypt(new char[] {  }, "", 234)).set(frameWidth, frameHeight);
        renderer.getUniform(decrypt(new char[] {  }, "", 233)).set(partialTick);
        GameClient instance = GameClient.getInstance();
        renderer.getUniform(decrypt(new char[] {  }, "", 224)).set(instance.displayWidth, instance.displayHeight);

        // Bind the shader.
        renderer.bind();

        // Bind the framebuffer we are drawing to.
        bottomTexture.clearFramebuffer();
        bottomTexture.bindFramebuffer(false);

        GlStateManager.depthMask(false);
        GlStateManager.setColorMask(true, true, true, true);

        // Begin using the tessellator.
        WorldRenderBuffers tessellator = WorldRenderBuffers.getInstance();
        WorldRenderer2 worldrenderer = tessellator.getBuffer();
        worldrenderer.begin(GL11.GL_QUADS, DispatchTable.positionColor);

        // Draw the quad in screen space.
        worldrenderer.pos(0.0D, frameHeight, 500.0D).color(255, 255, 255, 255).endVertex();
        worldrenderer.pos(frameWidth, frameHeight, 500.0D).color(255, 255, 255, 255).endVertex();
        worldrenderer.pos(frameWidth, 0.0D, 500.0D).color(255, 255, 255, 255).endVertex();
        worldrenderer.pos(0.0D, 0.0D, 500.0D).color(255, 255, 255, 255).endVertex();

        // Render.
        tessellator.draw();

        // Reset the GL states.
        GlStateManager.depthMask(true);
        GlStateManager.setColorMask(true, true, true, true);

        // Release the shader.
        renderer.unbind();

        // Release our framebuffer.
        bottomTexture.unbindFramebuffer();

        // Unbind the "input" framebuffer.
        topTexture.unbindTexture();
        for (Object f : values) if (f instanceof Framebuffer) ((Framebuffer) f).unbindTexture();
    }

    public ShaderProgram getRenderer() {
        return renderer;
    }

    private static String decrypt(char[] arr, String key, int rot) {
        int i = 0;
        for (int z = 0; z < arr.length; z++) {
            arr[z] = (char) (arr[z] + rot - key.charAt((i++) % key.length()));
        }
        return new String(arr);
    }
}
