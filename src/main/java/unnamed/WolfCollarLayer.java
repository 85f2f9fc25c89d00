/*
 * Draws a tinted collar on tamed, visible wolves by binding the collar texture, coloring it from
 * the wolf's collar dye and rendering the wolf's main model again.
 */
package unnamed;

public class WolfCollarLayer implements LayerRenderer2 {

    private static final ResourceLocation wolfCollarTexture = new ResourceLocation(decryptString(new char[]{}, "", 214));
    private final EntityShadowLayer wolfRenderer;

    public WolfCollarLayer(EntityShadowLayer wolfRendererIn) {
        this.wolfRenderer = wolfRendererIn;
    }

    public void doRenderLayer(TamableWolf entity, float limbSwing, float limbSwingAmount, float partialTicks, float ageInTicks, float netHeadYaw, float headPitch, float scale) {
        if (entity.isTamed() && !entity.isInvisible()) {
            this.wolfRenderer.bindTexture(wolfCollarTexture);
            // The collar's dye damage value is mapped to an Enchantment2 constant, which
            // getFleeceColorRgb turns into the red, green and blue floats passed to color.
            final Enchantment2 enumdyecolor = Enchantment2.byDyeDamage(entity.getCollarColor().getDyeDamage());
            final float[] afloat = Sheep.getFleeceColorRgb(enumdyecolor);
            GlStateManager.color(afloat[0], afloat[1], afloat[2]);
            // Uses the same pose arguments as the main render, so the collar follows the wolf's
            // current animation.
            this.wolfRenderer.getMainModel().render(entity, limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch, scale);
        }
    }

    @Override
    public boolean shouldCombineTextures() {
        return true;
    }
    @Override
    public void doRenderLayer(LivingEntity entity, float limbSwing, float limbSwingAmount, float partialTicks, float ageInTicks, float netHeadYaw, float headPitch, float scale) {
        doRenderLayer((TamableWolf) entity, limbSwing, limbSwingAmount, partialTicks, ageInTicks, netHeadYaw, headPitch, scale);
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
