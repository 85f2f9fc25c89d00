// Stand-in for the game's armour layer base (engine class not in this program): an inner and an outer model posed like the renderer's own; draws nothing.
package unnamed;

public abstract class LayerRendererBase implements LayerRenderer2<LivingEntity> {
    protected final RendererLivingEntity<?> renderer;
    protected ModelBase innerModel;
    protected ModelBase outerModel;

    public LayerRendererBase(RendererLivingEntity<?> renderer) {
        this.renderer = renderer;
        this.initArmor();
    }

    /** Makes the inner and outer models. */
    protected abstract void initArmor();

    @Override
    public void doRenderLayer(LivingEntity entity, float limbSwing, float limbSwingAmount, float partialTicks, float ageInTicks, float netHeadYaw, float headPitch, float scale) {
        // Both models are rendered for every entity; the game renders only armour the entity
        // wears.
        for (ModelBase model : new ModelBase[] {this.innerModel, this.outerModel}) {
            if (model != null) {
                model.setModelAttributes(this.renderer.getMainModel());
                model.setLivingAnimations(entity, limbSwing, limbSwingAmount, partialTicks);
                model.render(entity, limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch, scale);
            }
        }
    }

    @Override
    public boolean shouldCombineTextures() {
        return false;
    }
}
