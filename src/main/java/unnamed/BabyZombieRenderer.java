/*
 * Renders skeleton-typed entities with a zombie model, a shadow layer, an armor layer, and a
 * texture and scale chosen by skeleton type. The engine calls the overrides that take general
 * entity types, and these cast and forward to the typed overloads. A skeleton type of 1 selects
 * TEXTURE_BABY and a 1.2x scale, while any other type gets the adult texture at normal scale.
 */
package unnamed;

public class BabyZombieRenderer extends RenderBiped
{
    private static final ResourceLocation TEXTURE_ADULT = new ResourceLocation(
	    decrypt(new char[] {}, "", 205));
    private static final ResourceLocation TEXTURE_BABY = new ResourceLocation(
	    decrypt(new char[] {}, "", 120));

    public BabyZombieRenderer(final RenderManager renderManagerIn)
    {
	super(renderManagerIn, new ModelZombie(), 0.5F);
	addLayer(new ShadowLayerLarge(this));
	addLayer(new LayerRendererBase(this)
	{
	    @Override
	    protected void initArmor()
	    {
		// The inner and outer armor models are zombie models inflated by 0.5 and 1.0, so the outer
		// armor sits outside the inner armor.
		innerModel = new ModelZombie(0.5F, true);
		outerModel = new ModelZombie(1.0F, true);
	    }
	});
    }

    protected void preRenderCallback(EntitySkeleton entitylivingbaseIn,
	    float partialTickTime)
    {
	if (entitylivingbaseIn.getSkeletonType() == 1)
	{
	    // A uniform scale applied before the model draws, so a type-1 entity comes out 20% larger
	    // on every axis.
	    GlStateManager.scale(1.2F, 1.2F, 1.2F);
	}
    }

    @Override
    public void applyTranslation()
    {
	GlStateManager.translate(0.09375F, 0.1875F, 0.0F);
    }

    protected ResourceLocation getEntityTexture(final EntitySkeleton entity)
    {
	return entity.getSkeletonType() == 1 ? TEXTURE_BABY : TEXTURE_ADULT;
    }

    @Override
    protected void preRenderCallback(LivingEntity entitylivingbaseIn,
	    float partialTickTime)
    {
	// The cast throws ClassCastException if any entity that is not an EntitySkeleton reaches this
	// renderer.
	preRenderCallback((EntitySkeleton) entitylivingbaseIn, partialTickTime);
    }

    @Override
    protected ResourceLocation getEntityTexture(EntityLiving entity)
    {
	return getEntityTexture((EntitySkeleton) entity);
    }

    // Shifts each char by the seed minus the cycling secret char.
    private static String decrypt(
	    char[] source, String secret, int seed)
    {
	// i advances with j and indexes the secret cyclically through the modulo, and the char cast
	// truncates each sum to 16 bits.
	int i = 0;
	for (int j = 0; j < source.length; j++, i++)
	{
	    source[j] = (char) (source[j] + seed - secret
		    .charAt(i % secret.length()));
	}

	return new String(source);
    }

}
