/*
 * Renders villagers with a texture chosen by variant number, draws children at half size with a
 * smaller shadow, and adds a held-item layer tied to the model's head part. The typed methods do
 * the work; the overrides taking base entity types cast and forward to them, so a non-villager
 * entity throws ClassCastException.
 */
package unnamed;

public class VillagerRenderer extends RenderLiving
{
    private static final ResourceLocation defaultTexture = new ResourceLocation(decode(new char[] {}, "", 0x79));
    private static final ResourceLocation variantTexture0 = new ResourceLocation(decode(new char[] {}, "", 0xED));
    private static final ResourceLocation variantTexture1 = new ResourceLocation(decode(new char[] {}, "", 0x85));
    private static final ResourceLocation variantTexture2 = new ResourceLocation(decode(new char[] {}, "", 0xA9));
    private static final ResourceLocation variantTexture3 = new ResourceLocation(decode(new char[] {}, "", 0xBF));
    private static final ResourceLocation variantTexture4 = new ResourceLocation(decode(new char[] {}, "", 0x96));

    public VillagerRenderer(RenderManager renderManagerIn)
    {
        super(renderManagerIn, new ModelBase2(0.0F), 0.5F);
        // getModel casts the main model, so this relies on super having been given the ModelBase2
        // above.
        this.addLayer(new HeldItemLayer2(this.getModel().villagerHead));
    }

    public ModelBase2 getModel()
    {
        return (ModelBase2)super.getMainModel();
    }

    protected ResourceLocation getEntityTexture(Villager entity)
    {
        switch (entity.getVariant())
        {
            case 0:
                return variantTexture0;
            case 1:
                return variantTexture1;
            case 2:
                return variantTexture2;
            case 3:
                return variantTexture3;
            case 4:
                return variantTexture4;
            // Any variant outside 0–4, including negatives, falls back to the default texture.
            default:
                return defaultTexture;
        }
    }

    protected void preRenderCallback(Villager entitylivingbaseIn, float partialTickTime)
    {
        float f = 0.9375F;

        // Negative age marks a child: the scale becomes 0.9375 × 0.5 = 0.46875 and the shadow
        // halves to 0.25.
        if (entitylivingbaseIn.getAge() < 0)
        {
            f = (float)((double)f * 0.5D);
            this.shadowSize = 0.25F;
        }
        else
        {
            // shadowSize is a field shared across every villager this renderer draws, so it must
            // be reset for adults after a child has shrunk it.
            this.shadowSize = 0.5F;
        }

        GlStateManager.scale(f, f, f);
    }

    @Override
    protected void preRenderCallback(LivingEntity entity, float partialTickTime)
    {
        preRenderCallback((Villager)entity, partialTickTime);
    }

    @Override
    protected ResourceLocation getEntityTexture(Entity entity)
    {
        return getEntityTexture((Villager)entity);
    }
    
    @Override
    public ModelBase getMainModel()
    {
        return this.getModel();
    }

	// Shifts each char by the key minus the matching char of the given string.
	private static String decode(char[] assetString, String string, int i) {
		int index = 0;
		for(int s = 0; s < assetString.length; ++s) 
		{
			// The input array is overwritten in place and the result string is built from it.
			assetString[s] = ((char)(assetString[s] + i - string.charAt(index % string.length())));
			index++;
		}
		return new String(assetString);
	}
}
