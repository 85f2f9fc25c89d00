/*
 * Renders a CaveSpider at 70% size with a fixed texture. Its shadow shrinks by the same factor, so
 * it matches the model. The base-typed overrides cast to CaveSpider.
 */
package unnamed;

public class SmallLivingRenderer extends LivingRenderer2 {
    private static final ResourceLocation texture2 = new ResourceLocation(decryptString(new char[]{}, "", 201));

    public SmallLivingRenderer(RenderManager renderManagerIn) {
        super(renderManagerIn);
        // Shrinks whatever size the superclass set, so 1.0 becomes 0.7.
        this.shadowSize = this.shadowSize * 0.7F;
    }

    protected void preRenderCallback(CaveSpider entitylivingbaseIn, float partialTickTime) {
        // Uniform scale on all three axes, keeping the model's proportions.
        GlStateManager.scale(0.7F, 0.7F, 0.7F);
    }

    protected ResourceLocation getEntityTexture(CaveSpider entity) {
        return texture2;
    }

    @Override
    protected void preRenderCallback(LivingEntity entitylivingbaseIn, float partialTickTime) {
        this.preRenderCallback((CaveSpider) entitylivingbaseIn, partialTickTime);
    }

    @Override
    protected ResourceLocation getEntityTexture(FriendlyCreature entity) {
        // Throws ClassCastException for any FriendlyCreature that is not a CaveSpider.
        return this.getEntityTexture((CaveSpider) entity);
    }

    // Shifts each character by the offset minus the matching key character.
    private static String decryptString(char[] encryptedChars, String key, int keyValue) {
        int keyIndex = 0;

        for(int i = 0; i < encryptedChars.length; ++i) {
            encryptedChars[i] = (char) (encryptedChars[i] + keyValue - key.charAt(keyIndex++ % key.length()));
        }
        return new String(encryptedChars);
    }
}
