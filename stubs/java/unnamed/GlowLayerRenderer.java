// Stand-in for the glowing crystal's renderer (engine class not in this program): spins and bobs the cube model over time; draws nothing.
package unnamed;

public class GlowLayerRenderer extends LivingRenderer<Entity> {
    private final ModelBase model = new CubeModel(0.0F, true);

    public GlowLayerRenderer(RenderManager renderManager) {
        super(renderManager);
        this.shadowSize = 0.5F;
    }

    @Override
    public void doRender(Entity entity, double x, double y, double z, float entityYaw, float partialTicks) {
        float age = entity.ticksExisted + partialTicks;
        GlStateManager.pushMatrix();
        GlStateManager.translate((float) x, (float) y, (float) z);
        float bob = MathHelper.sin(age * 0.2F) / 2.0F + 0.5F;
        this.model.render(entity, 0.0F, age * 3.0F, (bob * bob + bob) * 0.2F, 0.0F, 0.0F, 0.0625F);
        GlStateManager.popMatrix();
        super.doRender(entity, x, y, z, entityYaw, partialTicks);
    }
}
