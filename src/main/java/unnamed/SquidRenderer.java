package unnamed;

public class SquidRenderer extends RenderLiving
{
    private static final ResourceLocation TEXTURE = new ResourceLocation(
	    decrypt(new char[] {}, "", 214));

    public SquidRenderer(final RenderManager renderManagerIn)
    {
	super(renderManagerIn, new ModelSquid(), 0.3F);
    }

    protected float getDeathMaxRotation(Squid entityLivingBaseIn)
    {
	return 180.0F;
    }

    protected ResourceLocation getEntityTexture(final Squid entity)
    {
	return TEXTURE;
    }

    @Override
    protected float getDeathMaxRotation(EntityLivingBase entity)
    {
	return getDeathMaxRotation((Squid) entity);
    }

    @Override
    protected ResourceLocation getEntityTexture(Entity entity)
    {
	return getEntityTexture((Squid) entity);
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
