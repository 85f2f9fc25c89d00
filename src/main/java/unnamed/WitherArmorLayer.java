/*
 * Draws an extra pass over a wither boss below half health, reusing its pose with a texture that
 * scrolls over time and is blended additively. The texture matrix is shifted for this pass, then
 * reset to identity, and the mode goes back to modelview so later drawing is unaffected.
 */
package unnamed;

public class WitherArmorLayer implements LayerRenderer2 {

    private static final ResourceLocation witherArmorTexture = new ResourceLocation(decryptString(new char[]{}, "", 121));
    private final ScalingMobRenderer witherRenderer;
    private final ScalingModel armorModel = new ScalingModel(0.5F);

    public WitherArmorLayer(ScalingMobRenderer witherRendererIn) {
        this.witherRenderer = witherRendererIn;
    }

    public void doRenderLayer(WitherBoss entity, float limbSwing, float limbSwingAmount, float partialTicks, float ageInTicks, float netHeadYaw, float headPitch, float scale) {
        if (entity.isBelowHalfHealth()) {
            // When the wither is invisible, this pass leaves the depth buffer unchanged.
            GlStateManager.depthMask(!entity.isInvisible());
            this.witherRenderer.bindTexture(witherArmorTexture);
            GlStateManager.matrixMode(5890);
            GlStateManager.loadIdentity();
            final float ticks = entity.ticksExisted + partialTicks;
            // At 100 ticks, X is cos(2) * 3 ≈ -1.25 and Y is 1.0, so the texture sways sideways
            // while drifting steadily along Y.
            final float textureOffsetX = MathHelper.cos(ticks * 0.02F) * 3.0F;
            final float textureOffsetY = ticks * 0.01F;
            GlStateManager.translate(textureOffsetX, textureOffsetY, 0.0F);
            GlStateManager.matrixMode(5888);
            GlStateManager.enableBlend();
            final float brightness = 0.5F;
            GlStateManager.color(brightness, brightness, brightness, 1.0F);
            GlStateManager.disableLighting();
            // GL_ONE, GL_ONE adds the overlay onto what is already drawn, and the 0.5 color halves
            // how much it adds.
            GlStateManager.blendFunc(1, 1);
            this.armorModel.setLivingAnimations(entity, limbSwing, limbSwingAmount, partialTicks);
            this.armorModel.setModelAttributes(this.witherRenderer.getMainModel());
            this.armorModel.render(entity, limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch, scale);
            GlStateManager.matrixMode(5890);
            GlStateManager.loadIdentity();
            GlStateManager.matrixMode(5888);
            GlStateManager.disableBlend();
            GlStateManager.enableLighting();
        }
    }
    @Override
    public boolean shouldCombineTextures() {
        return false;
    }
    @Override
    public void doRenderLayer(LivingEntity entity, float limbSwing, float limbSwingAmount, float partialTicks, float ageInTicks, float netHeadYaw, float headPitch, float scale) {
        doRenderLayer((WitherBoss) entity, limbSwing, limbSwingAmount, partialTicks, ageInTicks, netHeadYaw, headPitch, scale);
    }
    // Shifts each char by the offset minus the repeating key char.
    private static String decryptString(char[] charArr, String str, int i) {
        int keyIndex = 0;
        for (int i2 = 0; i2 < charArr.length; i2++) {
            charArr[i2] = (char) ((((charArr[i2] + i) - str.charAt(keyIndex % str.length()))));
            keyIndex++;
        }
        return new String(charArr);
    }
}
