/*
 * Renders a fireball-shooting living entity with a BabyModel and a 0.5 shadow, enlarging the model
 * 4.5 times on every axis and choosing between two textures by whether the entity is charging. The
 * generic hooks cast the entity to FireballShooterEntity and delegate to typed overloads, so it
 * must only render that type.
 */
package unnamed;

public class BabyAwareLivingRenderer extends RenderLiving
{
    private static final ResourceLocation defaultTexture = new ResourceLocation(decodeString(new char[] {
    }, "", 128));

    private static final ResourceLocation alternateTexture = new ResourceLocation(decodeString(new char[] {
    }, "", 134));

    public BabyAwareLivingRenderer(RenderManager renderManagerIn) {
        super(renderManagerIn, new BabyModel(), 0.5F);
    }

    protected ResourceLocation getEntityTexture(FireballShooterEntity entity) {
        // Charging selects alternateTexture; otherwise defaultTexture is used.
        return entity.isCharging()
               ? alternateTexture
               : defaultTexture;
    }

    protected void scaleModel(FireballShooterEntity entity, float partialTickTime)
    {
        float heightScale = 1F;
        // With heightScale 1, scaleY is (8 + 1) / 2 = 4.5 and scaleXZ is (8 + 1 / 1) / 2 = 4.5,
        // giving a uniform 4.5x scale.
        float scaleY = (8 + heightScale) / 2F;
        float scaleXZ = (8 + (1 / heightScale)) / 2F;
        GlStateManager.scale(scaleXZ, scaleY, scaleXZ);
        // Sets the current draw colour to opaque white so the model is drawn untinted.
        GlStateManager.color(1.0F, 1.0F, 1.0F, 1.0F);
    }

    @Override
    protected void preRenderCallback(LivingEntity entity, float partialTicks)
    {
        this.scaleModel((FireballShooterEntity)entity, partialTicks);
    }

    @Override
    protected ResourceLocation getEntityTexture(Entity entity)
    {
        return this.getEntityTexture((FireballShooterEntity)entity);
    }

    /**
     * Shifts each char in place by offset minus the key char at the same position, cycling through
     * the key, so the passed array is mutated.
     */
    private static String decodeString(char[] chars, String key, int offset) {
        int index = 0;
        for (int i = 0; i < chars.length; i++) {
            chars[i] = (char) (chars[i] + offset - key.charAt(index % key.length()));
            index++;
        }
        return new String(chars);
    }
}
