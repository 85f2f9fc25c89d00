// Stand-in for the game's tile-entity render dispatcher (engine class not in this program): the renderer registered for each tile entity class; draws nothing itself.
package unnamed;

import java.util.HashMap;
import java.util.Map;

public class TileEntityRendererDispatcher {
    public static final TileEntityRendererDispatcher instance = new TileEntityRendererDispatcher();
    private final Map<Class<? extends TileEntity>, TileEntityRenderer<? extends TileEntity>> renderers = new HashMap<Class<? extends TileEntity>, TileEntityRenderer<? extends TileEntity>>();
    public TextureManager2 textureManager;
    public World world;
    private FontRenderer fontRenderer;

    private TileEntityRendererDispatcher() {
        // Only the skull renderer is registered; the game registers one for each drawn tile
        // entity, so other tile entities find none here.
        this.register(TileEntitySkull.class, new SkullRenderer());
    }

    /** Registers the renderer for the class and makes this its dispatcher. */
    public <T extends TileEntity> void register(Class<T> tileEntityClass, TileEntityRenderer<T> renderer) {
        this.renderers.put(tileEntityClass, renderer);
        renderer.setRendererDispatcher(this);
    }

    /** The renderer for the class or the nearest superclass that has one; null when none has. */
    @SuppressWarnings("unchecked")
    public <T extends TileEntity> TileEntityRenderer<T> getSpecialRendererByClass(Class<? extends TileEntity> tileEntityClass) {
        TileEntityRenderer<? extends TileEntity> renderer = this.renderers.get(tileEntityClass);
        if (renderer == null && tileEntityClass != TileEntity.class) {
            renderer = this.getSpecialRendererByClass((Class<? extends TileEntity>) tileEntityClass.getSuperclass());
            this.renderers.put(tileEntityClass, renderer);
        }
        return (TileEntityRenderer<T>) renderer;
    }

    public void cacheActiveRenderInfo(World world, TextureManager2 textureManager, FontRenderer fontRenderer) {
        this.world = world;
        this.textureManager = textureManager;
        this.fontRenderer = fontRenderer;
    }

    /** Renders the tile entity with its class's renderer; false when its class has none. */
    public boolean render(TileEntity tileEntity, double x, double y, double z, float partialTicks) {
        TileEntityRenderer<TileEntity> renderer = this.getSpecialRendererByClass(tileEntity.getClass());
        if (renderer == null) {
            return false;
        }
        renderer.render(tileEntity, x, y, z, partialTicks, -1);
        return true;
    }

    public FontRenderer getFontRenderer() {
        return this.fontRenderer;
    }
}
