// Stand-in for the rail cart renderer (engine class not in this program): places the cart and its display block at the display offset; draws nothing.
package unnamed;

public class MinecartRenderer2<T extends EntityMinecart> extends LivingRenderer<T> {
    /** The display block last drawn in a cart. */
    protected SortedCollections lastContents;

    public MinecartRenderer2(RenderManager renderManager) {
        super(renderManager);
        this.shadowSize = 0.5F;
    }

    @Override
    public void doRender(T entity, double x, double y, double z, float entityYaw, float partialTicks) {
        GlStateManager.pushMatrix();
        GlStateManager.translate((float) x, (float) y, (float) z);
        GlStateManager.rotate(180.0F - entityYaw, 0.0F, 1.0F, 0.0F);
        SortedCollections contents = entity.getDisplayBlock();
        if (contents != null) {
            GlStateManager.pushMatrix();
            GlStateManager.translate(0.0F, entity.getDisplayOffset() / 16.0F, 0.0F);
            this.renderMinecartContents(entity, partialTicks, contents);
            GlStateManager.popMatrix();
        }
        GlStateManager.popMatrix();
        super.doRender(entity, x, y, z, entityYaw, partialTicks);
    }

    protected void renderMinecartContents(T minecart, float partialTicks, SortedCollections state) {
        this.lastContents = state;
    }
}
