// Stand-in for the spider's renderer (engine class not in this program): a mob renderer with its model; draws nothing.
package unnamed;

public class LivingRenderer2<T extends FriendlyCreature> extends RenderLiving<T> {
    public LivingRenderer2(RenderManager renderManager) {
        super(renderManager, new ModelBase(), 1.0F);
    }

    /** The spider kinds' renderers name their texture; this one binds none of its own. */
    @Override
    protected ResourceLocation getEntityTexture(T entity) {
        return super.getEntityTexture(entity);
    }
}
