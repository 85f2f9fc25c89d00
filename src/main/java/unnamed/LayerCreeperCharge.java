/*
 * Draws a scrolling, additively blended overlay over a powered mob, using a second model that
 * copies the pose of the renderer's main model. doRenderLayer casts the generic entity to
 * ExplosiveMob and passes its arguments to renderCharge. That method changes GL state and restores
 * most of it, so the texture matrix push must stay paired with the later pop.
 */
package unnamed;

public class LayerCreeperCharge implements LayerRenderer2
{
    private static final ResourceLocation chargeTexture = new ResourceLocation(decrypt(new char[]{}, "", 215));
    private final FlickerShadowRenderer creeperRenderer;
    /**
     * Its pose is overwritten from the main model before every draw.
     */
    private final CreeperModel chargeModel = new CreeperModel(2.0F);


    public LayerCreeperCharge(FlickerShadowRenderer creeperRendererIn)
    {
        this.creeperRenderer = creeperRendererIn;
    }

    public void renderCharge(ExplosiveMob entity, float limbSwing, float limbSwingAmount, float partialTicks, float ageInTicks, float netHeadYaw, float headPitch, float scale)
    {
        if (entity.isPowered())
        {
            boolean flag = entity.isInvisible();
            // When the mob is invisible, depth writes are turned off.
            GlStateManager.depthMask(!flag);
            this.creeperRenderer.bindTexture(chargeTexture);
            // 5890 selects the texture matrix, so the translation scrolls the charge texture
            GlStateManager.matrixMode(5890);
            GlStateManager.pushMatrix();
            // Adding partial ticks keeps the scrolling smooth between ticks: 100 ticks plus 0.5
            // gives an offset of 1.005 on both axes.
            float f = entity.ticksExisted + partialTicks;
            GlStateManager.translate(f * 0.01F, f * 0.01F, 0.0F);
            // Switching back to the modelview matrix keeps model transforms out of the texture
            // matrix.
            GlStateManager.matrixMode(5888);
            float f1 = 0.5F;
            GlStateManager.color(f1, f1, f1, 1.0F);
            GlStateManager.enableBlend();
            // GL_ONE, GL_ONE blending adds the half-intensity overlay colour onto what is already
            // drawn.
            GlStateManager.blendFunc(1, 1);
            this.chargeModel.setModelAttributes(this.creeperRenderer.getMainModel());
            this.chargeModel.render(entity, limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch, scale);
            // Pop acts on the current matrix mode, so the texture matrix must be selected again
            // first.
            GlStateManager.matrixMode(5890);
            GlStateManager.popMatrix();
            GlStateManager.matrixMode(5888);
            GlStateManager.disableBlend();
            GlStateManager.enableLighting();
            // Depth writes are re-enabled whatever the invisibility flag was.
            GlStateManager.depthMask(true);
        }
    }

    @Override
    public boolean shouldCombineTextures()
    {
        return false;
    }

    @Override
    public void doRenderLayer(LivingEntity entity, float f, float f1, float f2, float f3, float f4, float f5, float f6) {
        // Throws ClassCastException for any entity that is not an ExplosiveMob.
        renderCharge((ExplosiveMob) entity, f, f1, f2, f3, f4, f5, f6);
    }

    // Shifts each char by the offset minus the matching key char
    private static String decrypt(char[] chars, final String key, int offset) {
        int charIndex = 0;
        for(int i2 = 0; i2 < chars.length; i2++) {
            // The key repeats through the modulo, so with a three-char key, index 4 uses key char
            // 1.
            chars[i2] = (char) (chars[i2] + offset - key.charAt(charIndex % key.length()));
            charIndex++;
        }
        return new String(chars);
    }
}
