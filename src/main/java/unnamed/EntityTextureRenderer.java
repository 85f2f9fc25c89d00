/*
 * Chooses the texture for drawing a Rabbit. A matching name is checked first, then the entity's
 * skin type selects one of several fixed textures, with a default for any other type. Every
 * texture location is built once at class load by passing a char array, a password and a seed
 * through decrypt, so a lookup only compares and switches. The Entity overload casts its argument
 * and delegates to the Rabbit overload.
 */
package unnamed;

public class EntityTextureRenderer extends RenderLiving
{
	private static final ResourceLocation defaultTexture = new ResourceLocation(decrypt(new char[] {}, 
            "", 230));
	private static final ResourceLocation typeOneTexture = new ResourceLocation(decrypt(new char[] {}, 
            "", 217));
	private static final ResourceLocation typeTwoTexture = new ResourceLocation(decrypt(new char[] {}, 
            "", 188));
	private static final ResourceLocation typeFourTexture = new ResourceLocation(decrypt(new char[] {}, 
            "", 132));
	private static final ResourceLocation typeFiveTexture = new ResourceLocation(decrypt(new char[] {}, 
            "", 178));
	private static final ResourceLocation typeThreeTexture = new ResourceLocation(decrypt(new char[] {}, 
            "", 230));
	private static final ResourceLocation namedTexture = new ResourceLocation(decrypt(new char[] {}, 
            "", 194));
	private static final ResourceLocation bossTexture = new ResourceLocation(decrypt(new char[] {}, 
            "", 146));
	
	public EntityTextureRenderer(RenderManager renderManagerIn, ModelBase modelBaseIn, float shadowSizeIn) 
	{
		super(renderManagerIn, modelBaseIn, shadowSizeIn);
	}

	protected ResourceLocation getEntityTexture(Rabbit entity) 
	{
		// Formatting codes are stripped first so that a styled name still matches the plain
		// comparison string.
		String s = StringUtil.stripFormatCodes(entity.getName());
		if (s != null && s.equals(decrypt(new char[] {}, 
	            "", 183)))
        {
            return namedTexture;
        }

		// Skin types other than 1 to 5 and 99, for example 0 or 7, fall through to defaultTexture.
		switch(entity.getSkinType())
		{
		case 1:
			return typeOneTexture;
		case 2:
			return typeTwoTexture;
		case 3:
			return typeThreeTexture;
		case 4:
			return typeFourTexture;
		case 5:
			return typeFiveTexture;
		case 99:
			return bossTexture;
		}

		return defaultTexture;
	}

	@Override
	protected ResourceLocation getEntityTexture(final Entity entity) {
		// An argument that is not a Rabbit makes this cast throw ClassCastException.
		return this.getEntityTexture((Rabbit)entity);
	}
	
	/**
	 * Shifts each char in place by the seed minus the password char at the same index, cycling
	 * through the password; for example 97 + 230 - 120 gives 207. The password must be non-empty
	 * whenever the array is.
	 */
	private static String decrypt(char[] array, String password, int seed)
	{
		int passwordIndex = 0;
		for (int arrayIndex = 0; arrayIndex < array.length; arrayIndex++)
		{
			array[arrayIndex] = (char)(array[arrayIndex] + seed -(password.charAt(passwordIndex % password.length())));
			passwordIndex++;
		}
		
		return new String(array);
	}
}
