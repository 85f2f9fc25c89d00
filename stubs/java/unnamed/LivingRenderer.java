// Stand-in for the game's entity renderer base (engine class not in this program): the render manager, the shadow size and the texture it binds; draws nothing.
package unnamed;

public class LivingRenderer<T extends Entity> {
    protected final RenderManager renderManager;
    protected float shadowSize;
    /** The entity last drawn and where, as doRender was given them. */
    protected T lastRendered;
    protected double lastX;
    protected double lastY;
    protected double lastZ;

    protected LivingRenderer(RenderManager renderManager) {
        this.renderManager = renderManager;
    }

    /** Whether the entity's box is in the camera's view. */
    public boolean shouldRender(T entity, Camera camera, double camX, double camY, double camZ) {
        // Only the frustum is tested; the game also checks render distance and skips the frustum
        // test for entities that ignore it.
        return camera.isBoundingBoxInFrustum(entity.getBoundingBox());
    }

    public void doRender(T entity, double x, double y, double z, float entityYaw, float partialTicks) {
        this.lastRendered = entity;
        this.lastX = x;
        this.lastY = y;
        this.lastZ = z;
    }

    public void doRender(T entity, double x, double y, double z) {
        this.doRender(entity, x, y, z, entity.rotationYaw, 0.0F);
    }

    /** The second pass after doRender: nothing more is drawn here. */
    public void renderLayers(T entity, double x, double y, double z, float entityYaw, float partialTicks) {
    }

    /** The texture the entity is drawn with; null for a renderer that binds none of its own. */
    protected ResourceLocation getEntityTexture(T entity) {
        return null;
    }

    /** Binds the entity's texture (a mob's may be swapped for a random one); false when it has none. */
    protected boolean applyEntityTransform(T entity) {
        ResourceLocation location = this.getEntityTexture(entity);
        if (location == null) {
            return false;
        }
        if (entity instanceof EntityLiving) {
            location = RandomMobsTextures.getTextureLocation(location, (EntityLiving) entity);
        }
        this.bindTexture(location);
        return true;
    }

    public void bindTexture(ResourceLocation location) {
        if (this.renderManager.renderEngine != null) {
            this.renderManager.renderEngine.bindTexture(location);
        }
    }

    public RenderManager getRenderManager() {
        return this.renderManager;
    }

    public T getLastRendered() {
        return this.lastRendered;
    }
}
