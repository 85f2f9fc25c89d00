/*
 * Renders a Chicken with a fixed texture. It feeds handleRotationFloat a wing-flap value that is
 * interpolated between the previous and current tick. Entity-typed overrides cast to Chicken, so
 * other types throw ClassCastException.
 */
package unnamed;

public class ShadowLivingRenderer extends RenderLiving {
    private static final ResourceLocation texture = new ResourceLocation(decryptString(new char[]{}, "", 144));

    public ShadowLivingRenderer(RenderManager renderManagerIn, ModelBase modelBaseIn, float shadowSizeIn) {
        super(renderManagerIn, modelBaseIn, shadowSizeIn);
    }

    protected ResourceLocation getEntityTexture(Chicken entity) {
        return texture;
    }

    protected float getWingFlap(Chicken livingBase, float partialTicks) {
        // Both values are blended by partialTicks. For example, prev 0, current 1 and partialTicks
        // 0.5 give 0.5.
        float wingRot = livingBase.prevWingRotation + (livingBase.wingRotation - livingBase.prevWingRotation) * partialTicks;
        float wingRotDelta = livingBase.prevWingRotDelta + (livingBase.wingRotDelta - livingBase.prevWingRotDelta) * partialTicks;
        // sin + 1 lies in 0..2, so the result runs from 0 to twice the interpolated delta.
        return (MathHelper.sin(wingRot) + 1.0F) * wingRotDelta;
    }

    @Override
    protected float handleRotationFloat(LivingEntity livingBase, float partialTicks) {
        return this.getWingFlap((Chicken) livingBase, partialTicks);
    }

    @Override
    protected ResourceLocation getEntityTexture(Entity entity) {
        return this.getEntityTexture((Chicken) entity);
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
