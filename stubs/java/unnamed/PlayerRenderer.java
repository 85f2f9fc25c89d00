// Stand-in for the game's player renderer (engine class not in this program): a living-entity renderer with a two-legged model, wide or slim armed; draws nothing.
package unnamed;

public class PlayerRenderer extends RendererLivingEntity<LivingEntity> {
    private final boolean smallArms;

    public PlayerRenderer(RenderManager renderManager) {
        this(renderManager, false);
    }

    public PlayerRenderer(RenderManager renderManager, boolean smallArms) {
        // Always a plain biped model; the game's renderer builds a player model with slim or wide
        // arms.
        super(renderManager, new ModelBiped(0.0F), 0.5F);
        this.smallArms = smallArms;
    }

    public boolean hasSmallArms() {
        return this.smallArms;
    }

    @Override
    protected ResourceLocation getEntityTexture(LivingEntity entity) {
        return entity instanceof AbstractClientPlayer ? ((AbstractClientPlayer) entity).getLocationSkin() : null;
    }
}
