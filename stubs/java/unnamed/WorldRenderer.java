// Stand-in for the game's world renderer (engine class not in this program): the owner of the renderer's crash-report
// callable and entity filter, its chunk render list, cloud list, chunk compile dispatcher and outline shader; it draws nothing.
package unnamed;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class WorldRenderer implements ResourceReloadListener2 {
    /** Where the post-processing shader that outlines entities is read from the resource packs. */
    public static final ResourceLocation OUTLINE_SHADER = new ResourceLocation("shaders/outline.json");
    private static final Logger logger = LogManager.getLogger();
    private final GameClient client;
    private final RenderChunkList renderContainer;
    private final CachedEntityRender cloudRenderer;
    private ChunkRenderDispatcher renderDispatcher;
    private ShaderManager outlineShader;

    /** Chunks are drawn from vertex buffers where they may be used, else from display lists. */
    public WorldRenderer(GameClient client) {
        this.client = client;
        this.renderContainer = Config.isVboEnabled() ? new VboRenderList() : new DisplayListRenderer();
        this.cloudRenderer = new CachedEntityRender(client);
    }

    /** Reads the outline shader anew where frame buffers may be used (it draws into them); one that can't be read stays off. */
    @Override
    public void onResourceManagerReload(ResourceManager2 resourceManager) {
        if (this.outlineShader != null) {
            this.outlineShader.cleanup();
            this.outlineShader = null;
        }
        if (Config.isFramebufferEnabled()) {
            try {
                this.outlineShader = new ShaderManager(this.client.getTextureManager(), resourceManager, this.client.getFramebuffer(), OUTLINE_SHADER);
                this.outlineShader.onResize(this.client.displayWidth, this.client.displayHeight);
            } catch (Exception e) {
                logger.warn("the outline shader " + OUTLINE_SHADER + " is not loaded: " + e.getMessage());
            }
        }
    }

    /** The world to draw: its chunks are compiled through the dispatcher, made with the first world. */
    public void setWorldAndLoadRenderers(World world) {
        // The world itself is not kept here; the game's renderer stores it and rebuilds its
        // chunks.
        if (world != null && this.renderDispatcher == null) {
            this.renderDispatcher = new ChunkRenderDispatcher();
        }
    }

    public RenderChunkList getRenderContainer() {
        return this.renderContainer;
    }

    public CachedEntityRender getCloudRenderer() {
        return this.cloudRenderer;
    }

    public ChunkRenderDispatcher getRenderDispatcher() {
        return this.renderDispatcher;
    }
}
