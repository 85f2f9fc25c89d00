/*
 * Draws an EntityBoat with a model turned to face its yaw, tilted about the X axis by a sine of
 * its limb swing, and then hands over to the superclass render. The Entity-typed overrides cast to
 * EntityBoat and forward to the typed overloads, so any other entity type throws
 * ClassCastException. The texture is built once when the class loads.
 */
package unnamed;

public class ScaledLivingRenderer extends LivingRenderer {
    private static final ResourceLocation texture = new ResourceLocation(decryptString(new char[]{}, "", 132));
    protected ModelBase model = new ModelBoat();

    public ScaledLivingRenderer(RenderManager renderManagerIn) {
        super(renderManagerIn);
        this.shadowSize = 0.5F;
    }

    public void doRender(EntityBoat entity, double x, double y, double z, float entityYaw, float partialTicks) {
        // The push and the pop at the end keep these transforms local to the model, so
        // super.doRender runs after the pop and sees the untouched matrix.
        GlStateManager.pushMatrix();
        GlStateManager.translate((float) x, (float) y + 0.25F, (float) z);
        GlStateManager.rotate(180.0F - entityYaw, 0.0F, 1.0F, 0.0F);
        float swing = entity.getLimbSwing() - partialTicks;
        float swingAmount = entity.getLimbSwingAmount() - partialTicks;
        // A negative amount is clamped to zero, which makes the tilt zero rather than reversing
        // it.
        if (swingAmount < 0.0F) {
            swingAmount = 0.0F;
        }

        if (swing > 0.0F) {
            // With swing 2, amount 1 and roll factor 1, the tilt is sin(2) * 2 * 1 / 10, about
            // 0.18 degrees.
            GlStateManager.rotate(MathHelper.sin(swing) * swing * swingAmount / 10.0F * entity.getRollFactor(), 1.0F, 0.0F, 0.0F);
        }

        float scale = 0.75F;
        GlStateManager.scale(scale, scale, scale);
        GlStateManager.scale(1.0F / scale, 1.0F / scale, 1.0F / scale);
        this.applyEntityTransform(entity);
        // Negating X and Y turns the model upright before drawing. 0.0625 is the per-unit scale
        // passed to the model.
        GlStateManager.scale(-1.0F, -1.0F, 1.0F);
        this.model.render(entity, 0.0F, 0.0F, -0.1F, 0.0F, 0.0F, 0.0625F);
        GlStateManager.popMatrix();
        super.doRender(entity, x, y, z, entityYaw, partialTicks);
    }

    protected ResourceLocation getEntityTexture(EntityBoat entity) {
        return texture;
    }

    @Override
    protected ResourceLocation getEntityTexture(Entity entity) {
        return this.getEntityTexture((EntityBoat) entity);
    }

    @Override
    public void doRender(Entity entity, double x, double y, double z, float entityYaw, float partialTicks) {
        this.doRender((EntityBoat) entity, x, y, z, entityYaw, partialTicks);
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
