// Stand-in for the mushroom layer on the cow-like mob (engine class not in this program): keeps its renderer; draws nothing.
package unnamed;

public class ShadowLayer implements LayerRenderer2<LivingEntity> {
    protected final RendererLivingEntity<?> renderer;

    public ShadowLayer(RendererLivingEntity<?> renderer) {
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
