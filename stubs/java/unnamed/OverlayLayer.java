// Stand-in for the potion mob's held-item layer (engine class not in this program): keeps its renderer; draws nothing.
package unnamed;

public class OverlayLayer implements LayerRenderer2<PotionThrowingMob> {
    protected final RendererLivingEntity<?> renderer;

    public OverlayLayer(RendererLivingEntity<?> renderer) {
        this.renderer = renderer;
    }

    @Override
    public void doRenderLayer(PotionThrowingMob entity, float limbSwing, float limbSwingAmount, float partialTicks, float ageInTicks, float netHeadYaw, float headPitch, float scale) {
    }

    @Override
    public boolean shouldCombineTextures() {
        return false;
    }
}
