/*
 * Draws summoned mobs with a biped model and one fixed texture. The constructor adds two layers: a
 * shadow layer, and an armor layer whose inner and outer models are the same model type built at
 * 0.5 and 1.0. getEntityTexture returns the same location for every entity.
 */
package unnamed;

public class LargeMobRenderer extends RenderBiped<SummonedMob>
{
    private static final ResourceLocation TEXTURE_BIG = new ResourceLocation(decrypt(new char[] {},
            "", 225));

    public LargeMobRenderer(RenderManager renderManagerIn)
    {
        super(renderManagerIn, new ShadowModel(), 0.5F, 1.0F);
        addLayer(new ShadowLayerLarge(this));
        addLayer(new LayerRendererBase(this)
        {
            @Override
            protected void initArmor()
            {
                // The inner armor model takes the smaller 0.5 argument and the outer one takes
                // 1.0.
                innerModel = new ShadowModel(0.5F, true);
                outerModel = new ShadowModel(1.0F, true);
            }
        });
    }

    @Override
    protected ResourceLocation getEntityTexture(SummonedMob entity)
    {
        return TEXTURE_BIG;
    }

    // Shifts each char by the offset minus the matching key char.
    private static String decrypt(char[] str, String key, int i) {
        int keyIndex = 0;
        for (int index = 0; index < str.length; index++) {
            // The modulo wraps the key index, so a key shorter than the array repeats; the char
            // cast keeps 16 bits, e.g. 'a' (97) + 225 - 'b' (98) gives 224.
            str[index] = (char) (str[index] + i - key.charAt(keyIndex % key.length()));
            keyIndex++;
        }
        return new String(str);
    }
}
