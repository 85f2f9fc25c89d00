/*
 * Renders a wither-type boss with a custom model, an armor layer and a shadow size of 1.0, drawing
 * it at double size. doRender runs DisplayConfig.configure on the entity before handing off to the
 * base renderer. The entity's invulnerability counter controls both the texture choice and a
 * shrink applied to the scale while the counter is positive.
 */
package unnamed;

public class ScalingMobRenderer extends RenderLiving<WitherBoss> {

    private static final ResourceLocation alternateTexture = new ResourceLocation(decode(new char[]{}, "", 218));
    private static final ResourceLocation baseTexture = new ResourceLocation(decode(new char[]{}, "", 213));

    public ScalingMobRenderer(RenderManager renderManagerIn) {
        super(renderManagerIn, new ScalingModel(0.0F), 1.0F);
        addLayer(new WitherArmorLayer(this));
    }

    public void doRender(WitherBoss entity, double x, double y, double z, float entityYaw, float partialTicks) {

        DisplayConfig.configure(entity, true);

        super.doRender(entity, x, y, z, entityYaw, partialTicks);
    }

    protected ResourceLocation getEntityTexture(WitherBoss entity) {
        int invulTime = entity.getInvulTime();
        // At 0 or below the base texture is used. From 1 to 80 the texture flips every 5 ticks:
        // 5–9 gives base and 10–14 gives alternate. Above 80 the alternate texture is always used.
        return (invulTime <= 0 || (invulTime <= 80 && invulTime / 5 % 2 == 1)) ? baseTexture : alternateTexture;
    }

    protected void preRenderCallback(WitherBoss entity, float partialTicks) {
        float scale = 2.0F;
        int invulTime = entity.getInvulTime();

        if (invulTime > 0) {
            // With invulTime 220 and partialTicks 0 the scale is 2.0 − 0.5 = 1.5. The scale then
            // grows back toward 2.0 as the counter falls.
            scale -= ((float) invulTime - partialTicks) / 220.0F * 0.5F;
        }

        GlStateManager.scale(scale, scale, scale);
    }

    // Shifts each char by the given amount minus the matching key char.
    private static String decode(char[] chars, String key, int shift) {
        int keyIndex = 0;
        for (int i = 0; i < chars.length; i++) {
            chars[i] = (char) (chars[i] + shift - key.charAt(keyIndex % key.length()));
            keyIndex++;
        }
        return new String(chars);
    }
}
