/*
 * Draws an ExplosiveMob as a creeper model with a charge layer, making it swell and flash as its
 * flash intensity rises. The base renderer calls the Entity and LivingEntity overrides, which cast
 * and forward to the ExplosiveMob versions; scaling and overlay colour both read the same
 * intensity at the partial tick.
 */
package unnamed;

public class FlickerShadowRenderer extends RenderLiving {
    private static final ResourceLocation TEXTURE = new ResourceLocation(decrypt(new char[]{}, "", 141));

    public FlickerShadowRenderer(RenderManager renderManagerIn) {
        super(renderManagerIn, new CreeperModel(), 0.5F);
        this.addLayer(new LayerCreeperCharge(this));
    }

    /**
     * Allows the render to do state modifications necessary before the model is rendered.
     */

    protected void preRenderCallback(ExplosiveMob entitylivingbaseIn, float partialTickTime) {
        float f = entitylivingbaseIn.getCreeperFlashIntensity(partialTickTime);
        // The wobble factor uses the unclamped intensity, so it is taken before the clamp below.
        float f1 = 1.0F + MathHelper.sin(f * 100.0F) * f * 0.01F;
        f = MathHelper.clamp(f, 0.0F, 1.0F);
        // Raising the clamped value to the fourth power keeps the swell small until late, e.g. 0.5
        // becomes 0.0625.
        f = f * f;
        f = f * f;
        // Ignoring the wobble, f=1 scales width and depth by 1.4 and height by 1.1, while f=0
        // leaves 1, 1, 1.
        float f2 = (1.0F + f * 0.4F) * f1;
        float f3 = (1.0F + f * 0.1F) / f1;
        GlStateManager.scale(f2, f3, f2);
    }

    protected int getColorMultiplier(ExplosiveMob entitylivingbaseIn, float lightBrightness, float partialTickTime) {
        float f = entitylivingbaseIn.getCreeperFlashIntensity(partialTickTime);

        // Alternating tenths of intensity switch the flash off and on: 0.25 gives 2 (even, no
        // overlay), 0.15 gives 1 (odd, alpha 7).
        if ((int)(f * 10.0F) % 2 == 0) {
            return 0;
        } else {
            int i = (int)(f * 0.2F * 255.0F);
            i = MathHelper.clamp(i, 0, 255);
            // The alpha goes in the top byte above 0xFFFFFF, which is white.
            return i << 24 | 16777215;
        }
    }

    /**
     * Returns the location of an entity's texture.
     */

    protected ResourceLocation getEntityTexture(ExplosiveMob entity) {
        return TEXTURE;
    }

    @Override
    protected void preRenderCallback(LivingEntity entity, float partialTickTime) {
        // The cast throws ClassCastException for any entity that is not an ExplosiveMob.
        this.preRenderCallback((ExplosiveMob) entity, partialTickTime);
    }

    @Override
    protected ResourceLocation getEntityTexture(Entity entity) {
        return this.getEntityTexture((ExplosiveMob) entity);
    }

    @Override
    protected int getColorMultiplier(LivingEntity entity, float lightBrightness, float partialTickTime) {
        return this.getColorMultiplier((ExplosiveMob) entity, lightBrightness, partialTickTime);
    }

    /**
     * Shifts each char by shift minus a key char, cycling through the key, and changes the passed
     * array in place.
     */
    private static String decrypt(final char[] chars, final String key, final int shift) {
        int i = 0;
        for (int j = 0; j < chars.length; j++) {
            chars[j] = (char) (chars[j] + (shift - key.charAt(i % key.length())));
            i++;
        }
        return new String(chars);
    }
}
