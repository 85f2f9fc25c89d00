/*
 * Renders the potion-throwing mob with a squid model, one overlay layer, a fixed texture and a 0.5
 * shadow. It also applies a fixed upward offset and a uniform 0.9375 scale.
 */
package unnamed;

public class SmallMobRenderer extends RenderLiving<PotionThrowingMob> {

    private static final ResourceLocation defaultTexture = new ResourceLocation(decode(new char[]{}, "", 219));

    public SmallMobRenderer(RenderManager renderManagerIn) {
        super(renderManagerIn, new ModelSquid(0.0F), 0.5F);
        addLayer(new OverlayLayer(this));
    }

    public void doRender(PotionThrowingMob entity, double x, double y, double z, float entityYaw, float partialTicks) {
        ((ModelSquid) mainModel).sitting = (entity.getHeldItem() != null);

        // One model instance serves every entity this renderer draws, so the sitting flag is
        // reassigned on each frame before the base render.
        super.doRender(entity, x, y, z, entityYaw, partialTicks);
    }

    protected ResourceLocation getEntityTexture(PotionThrowingMob entity) {
        return defaultTexture;
    }

    @Override
    public void applyTranslation() {
        // Raises the model 0.1875 units, which is 3/16, on the Y axis.
        GlStateManager.translate(0.0F, 0.1875F, 0.0F);
    }

    protected void preRenderCallback(PotionThrowingMob entity, float partialTicks) {
        float scale = 0.9375F;
        GlStateManager.scale(scale, scale, scale);
    }

    // Shifts each char by the given amount minus the matching key char.
    private static String decode(char[] chars, String key, int shift) {
        int keyIndex = 0;
        for (int i = 0; i < chars.length; i++) {
            // keyIndex rises with i, so the key characters repeat cyclically across the array.
            chars[i] = (char) (chars[i] + shift - key.charAt(keyIndex % key.length()));
            keyIndex++;
        }
        return new String(chars);
    }
}
