/*
 * Renders slime entities with one fixed texture and a gel layer, scaling both shadow and body by
 * the slime's size. The overrides of doRender, preRenderCallback and getEntityTexture that take
 * general entity types cast to Slime and forward to the typed overloads. The shadow is recomputed
 * on every doRender before the superclass call. The body is squashed and stretched by a squish
 * factor interpolated between ticks.
 */
package unnamed;

public class EndermanRenderer extends RenderLiving
{
    private static final ResourceLocation TEXTURE = new ResourceLocation(
	    decrypt(new char[] {}, "", 197));

    public EndermanRenderer(final RenderManager renderManagerIn, ModelBase modelBaseIn, float shadowSizeIn)
    {
	super(renderManagerIn, modelBaseIn, shadowSizeIn);
	this.addLayer(new SlimeGelLayer(this));
    }

    public void doRender(Slime entity, double x, double y, double z, float entityYaw, float partialTicks)
    {
	// Set on each call before the super call, so the shadow follows the size of the entity
	// currently being drawn; a size of 4 gives 1.0.
	this.shadowSize = 0.25F * entity.getSize();
	super.doRender(entity, x, y, z, entityYaw, partialTicks);
    }

    protected void preRenderCallback(Slime entitylivingbaseIn, float partialTickTime)
    {
	float f = entitylivingbaseIn.getSize();
	// The squish factor is interpolated from the previous tick's value by partialTickTime, then
	// damped by size: a size of 2 with a squish of 1 gives f1 = 1 / 2 = 0.5.
	float f1 = (entitylivingbaseIn.squishFactor + (entitylivingbaseIn.prevSquishFactor - entitylivingbaseIn.squishFactor) * partialTickTime) / (f * 0.5F + 1.0F);
	float f2 = 1.0F / (f1 + 1.0F);
	// With f1 = 0.5, f2 = 2/3, so at size 2 the x and z axes scale by about 1.33 and y by 3.0; a
	// squish of 0 gives f2 = 1 and a plain scale by size.
	GlStateManager.scale(f2 * f, 1.0F / f2 * f, f2 * f);
    }

    protected ResourceLocation getEntityTexture(final Slime entity)
    {
	return TEXTURE;
    }

    @Override
    protected void preRenderCallback(LivingEntity entitylivingbaseIn, float partialTickTime)
    {
	preRenderCallback((Slime) entitylivingbaseIn, partialTickTime);
    }

    @Override
    protected ResourceLocation getEntityTexture(Entity entity)
    {
	return getEntityTexture((Slime) entity);
    }

    @Override
    public void doRender(EntityLiving entity, double x, double y, double z, float entityYaw, float partialTicks)
    {
	doRender((Slime) entity, x, y, z, entityYaw, partialTicks);
    }

    // Shifts each char by the seed minus the cycling secret char.
    private static String decrypt(
	    char[] source, String secret, int seed)
    {
	int i = 0;
	for (int j = 0; j < source.length; j++, i++)
	{
	    source[j] = (char) (source[j] + seed - secret
		    .charAt(i % secret.length()));
	}

	return new String(source);
    }
}
