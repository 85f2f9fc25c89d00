// Stand-in for the teleporting mob's carried-block layer (engine class not in this program): keeps its renderer; draws nothing.
package unnamed;

public class EndermanHeldBlockLayer implements LayerRenderer2<LivingEntity> {
    protected final RendererLivingEntity<?> renderer;

    public EndermanHeldBlockLayer(RendererLivingEntity<?> renderer) {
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
