/*
 * Renders pig entities with a caller-supplied model and shadow size, adds a saddle layer, and
 * gives every pig one fixed texture. The generic getEntityTexture casts its argument to EntityPig
 * and forwards it to the typed overload, so only pigs may be passed.
 */
package unnamed;

public class PlainMobRenderer extends RenderLiving
{
    private static final ResourceLocation TEXTURE_PLAIN = new ResourceLocation(decrypt(new char[] {},
            "", 142));

    public PlainMobRenderer(RenderManager renderManagerIn, ModelBase modelBaseIn, float shadowSizeIn)
    {
        super(renderManagerIn, modelBaseIn, shadowSizeIn);
        addLayer(new PigSaddleLayer(this));
    }

    protected ResourceLocation getEntityTexture(EntityPig entity)
    {
        return TEXTURE_PLAIN;
    }

    @Override
    protected ResourceLocation getEntityTexture(Entity entity)
    {
        // Any entity that is not an EntityPig throws ClassCastException here.
        return getEntityTexture((EntityPig) entity);
    }

    // Shifts each char by the offset minus the matching key char.
    private static String decrypt(char[] str, String key, int i) {
        int keyIndex = 0;
        for (int index = 0; index < str.length; index++) {
            // The key repeats through the modulo, and the cast cuts the sum to a 16-bit char.
            str[index] = (char) (str[index] + i - key.charAt(keyIndex % key.length()));
            keyIndex++;
        }
        return new String(str);
    }
}
