/*
 * Renders BurrowingMonster entities with a RodRingModel, a fixed texture and a 0.3 shadow. The
 * overrides that take general entity types cast to BurrowingMonster and forward to the typed
 * overloads, so any other entity type reaching them throws ClassCastException.
 */
package unnamed;

public class SquidRenderer extends RenderLiving
{
    private static final ResourceLocation TEXTURE = new ResourceLocation(
	    decrypt(new char[] {}, "", 214));

    public SquidRenderer(final RenderManager renderManagerIn)
    {
	super(renderManagerIn, new RodRingModel(), 0.3F);
    }

    protected float getDeathMaxRotation(BurrowingMonster entityLivingBaseIn)
    {
	// A constant 180 degrees, whatever entity is passed in.
	return 180.0F;
    }

    protected ResourceLocation getEntityTexture(final BurrowingMonster entity)
    {
	return TEXTURE;
    }

    @Override
    protected float getDeathMaxRotation(LivingEntity entity)
    {
	return getDeathMaxRotation((BurrowingMonster) entity);
    }

    @Override
    protected ResourceLocation getEntityTexture(Entity entity)
    {
	return getEntityTexture((BurrowingMonster) entity);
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
