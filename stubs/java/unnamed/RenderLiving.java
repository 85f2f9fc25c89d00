// Stand-in for the game's mob renderer (engine class not in this program): a living-entity renderer for mobs; draws nothing.
package unnamed;

public class RenderLiving<T extends EntityLiving> extends RendererLivingEntity<T> {
    public RenderLiving(RenderManager renderManager, ModelBase model, float shadowSize) {
        super(renderManager, model, shadowSize);
    }

    @Override
    public void doRender(T entity, double x, double y, double z, float entityYaw, float partialTicks) {
        // Only the base render here; the game's mob renderer also draws the leash.
        super.doRender(entity, x, y, z, entityYaw, partialTicks);
    }
}
