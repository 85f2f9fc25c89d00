/*
 * Renders hostile mobs with a caller-supplied model and shadow size, adds a shadow layer, and
 * gives each mob the same texture. The overridden getEntityTexture casts to EntityMob and hands
 * off to the typed version, which ignores the entity it is given.
 */
package unnamed;

public class SimpleMobRenderer extends RenderLiving
{
    private static final ResourceLocation BASIC_SHADOW_TEXTURE = new ResourceLocation(decrypt(new char[] {},
            "", 122));

    public SimpleMobRenderer(RenderManager renderManagerIn, ModelBase modelBaseIn, float shadowSizeIn)
    {
        super(renderManagerIn, modelBaseIn, shadowSizeIn);
        addLayer(new ShadowLayer(this));
    }

    protected ResourceLocation getEntityTexture(EntityMob entity)
    {
        return BASIC_SHADOW_TEXTURE;
    }

    @Override
    protected ResourceLocation getEntityTexture(Entity entity)
    {
        // Passing an entity that is not an EntityMob throws ClassCastException at this cast.
        return getEntityTexture((EntityMob) entity);
    }

    // Shifts each char by the offset minus the matching key char.
    private static String decrypt(char[] str, String key, int i) {
        int keyIndex = 0;
        for (int index = 0; index < str.length; index++) {
            // The modulo makes a short key repeat over the array, and the char cast wraps the
            // result into 16 bits.
            str[index] = (char) (str[index] + i - key.charAt(keyIndex % key.length()));
            keyIndex++;
        }
        return new String(str);
    }
}
