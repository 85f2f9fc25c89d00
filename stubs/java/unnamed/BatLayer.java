// Stand-in for the iron golem's held-flower layer (engine class not in this program): keeps its renderer; draws nothing.
package unnamed;

public class BatLayer implements LayerRenderer2<LivingEntity> {
    protected final RendererLivingEntity<?> renderer;

    public BatLayer(RendererLivingEntity<?> renderer) {
        this.renderer = renderer;
    }

    @Override
    public void doRenderLayer(LivingEntity entity, float limbSwing, float limbSwingAmount, float partialTicks, float ageInTicks, float netHeadYaw, float headPitch, float scale) {
    }

    @Override
    public boolean shouldCombineTextures() {
        return false;
    }
}
