/*
 * Renders ocelots with a caller-supplied model, picking one of four textures from the entity's
 * tame skin number and shrinking tamed ones. The overrides that take Entity and LivingEntity cast
 * to EntityOcelot and forward to typed overloads, so any other entity type throws
 * ClassCastException. preRenderCallback lets the parent's callback run before it adds its own
 * scale.
 */
package unnamed;

public class VariantMobRenderer extends RenderLiving
{

    private static final ResourceLocation TEXTURE_SMALL = new ResourceLocation(decrypt(new char[] {},
            "", 197));
    private static final ResourceLocation TEXTURE_DEFAULT = new ResourceLocation(decrypt(new char[] {},
            "", 130));
    private static final ResourceLocation TEXTURE_MEDIUM = new ResourceLocation(decrypt(new char[] {},
            "", 190));
    private static final ResourceLocation TEXTURE_LARGE = new ResourceLocation(decrypt(new char[] {},
            "", 182));

    public VariantMobRenderer(RenderManager renderManagerIn, ModelBase modelBaseIn, float shadowSizeIn)
    {
        super(renderManagerIn, modelBaseIn, shadowSizeIn);
    }

    protected ResourceLocation getEntityTexture(EntityOcelot entity)
    {
        // Skin 0 and any out-of-range value, such as 7 or -1, fall to the default texture, while
        // 1, 2 and 3 pick small, medium and large.
        switch(entity.getTameSkin())
        {
            case 0:
            default:
                return TEXTURE_DEFAULT;
            case 1:
                return TEXTURE_SMALL;
            case 2:
                return TEXTURE_MEDIUM;
            case 3:
                return TEXTURE_LARGE;
        }
    }

    protected void preRenderCallback(EntityOcelot entity, float partialTickTime)
    {
        // The parent's callback runs first, then the scale is applied to the GL state it leaves.
        super.preRenderCallback(entity, partialTickTime);

        // A tamed ocelot is drawn at 80% on every axis, so a model 1.0 unit tall appears 0.8 units
        // tall.
        if(entity.isTamed())
            GlStateManager.scale(0.8F, 0.8F, 0.8F);
    }

    @Override
    protected void preRenderCallback(LivingEntity entity, float partialTickTime)
    {
        preRenderCallback((EntityOcelot) entity, partialTickTime);
    }

    @Override
    protected ResourceLocation getEntityTexture(Entity entity)
    {
        return getEntityTexture((EntityOcelot) entity);
    }

    // Shifts each char by the offset minus the matching key char.
    private static String decrypt(char[] str, String key, int i) {
        int keyIndex = 0;
        for (int index = 0; index < str.length; index++) {
            // A key shorter than the array repeats through the modulo, and the char cast wraps the
            // sum into 16 bits.
            str[index] = (char) (str[index] + i - key.charAt(keyIndex % key.length()));
            keyIndex++;
        }
        return new String(str);
    }
}
