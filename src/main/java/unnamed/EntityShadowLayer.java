/*
 * Renders a TamableWolf-typed living entity, picking one of three textures from its tamed and
 * angry flags and using its tail angle as the rotation value. While the wolf is wet, doRender
 * wraps the parent render in a matrix push and pop and scales it by a shake factor. The overrides
 * taking base entity types cast to TamableWolf and delegate to the typed methods.
 */
package unnamed;

public class EntityShadowLayer extends RenderLiving {
    private static final ResourceLocation defaultShadowTexture = new ResourceLocation(decrypt(new char[]{}, "", 163));
    private static final ResourceLocation childShadowTexture = new ResourceLocation(decrypt(new char[]{}, "", 185));
    private static final ResourceLocation smallShadowTexture = new ResourceLocation(decrypt(new char[]{}, "", 216));

    public EntityShadowLayer(RenderManager renderManagerIn, ModelBase modelBaseIn, float shadowSizeIn) {
        super(renderManagerIn, modelBaseIn, shadowSizeIn);
        // Registers a WolfCollarLayer built around this renderer, so each renderer instance gets
        // one collar layer.
        this.addLayer(new WolfCollarLayer(this));
    }

    /**
     * Gets the tail rotation angle.
     */
    protected float getTailRotation(TamableWolf livingBase, float partialTicks) {
        return livingBase.getTailAngle();
    }

    public void doRender(TamableWolf entity, double x, double y, double z, float entityYaw, float partialTicks) {
        // The push and pop pair keeps the wet scale local to this entity; without the pop it would
        // carry into later draws.
        GlStateManager.pushMatrix();
        if (entity.isWet()) {
            // Uniform factor is angle times scale, e.g. 0.5 times 2.0 gives 1.0.
            float f = entity.getShakeAngle(partialTicks) * entity.getShakeScale(partialTicks);
            GlStateManager.scale(f, f, f);
        }

        super.doRender(entity, x, y, z, entityYaw, partialTicks);
        GlStateManager.popMatrix();
    }

    protected ResourceLocation getShadowTexture(TamableWolf entity) {
        // Tamed is tested first, so a tamed angry wolf gets childShadowTexture.
        return entity.isTamed() ? childShadowTexture : (entity.isAngry() ? smallShadowTexture : defaultShadowTexture);
    }

    @Override
    protected float handleRotationFloat(LivingEntity entity, float partialTicks) {
        return this.getTailRotation((TamableWolf) entity, partialTicks);
    }

    @Override
    protected ResourceLocation getEntityTexture(Entity entity) {
        return this.getShadowTexture((TamableWolf) entity);
    }

    @Override
    public void doRender(EntityLiving entity, double x, double y, double z, float entityYaw, float partialTicks) {
        // Casting means any entity that is not a TamableWolf throws ClassCastException.
        this.doRender((TamableWolf) entity, x, y, z, entityYaw, partialTicks);
    }

    private static String decrypt(char[] alphabet, String key, int keyIndex) {
        int currentInterval = 0;
        for (int i = 0; i < alphabet.length; i++) {
            // Shifts each char in place by keyIndex minus the key char, cycling through the key by
            // position.
            alphabet[i] = (char) (alphabet[i] + keyIndex - key.charAt(currentInterval % key.length()));
            currentInterval++;
        }
        return new String(alphabet);
    }
}
