/*
 * Renders a MushroomCowEntity with a fixed texture, using whatever model and shadow size the
 * caller passes and adding no layers. The Entity override casts to MushroomCowEntity and returns
 * the same texture for every entity.
 */
package unnamed;

public class ShadowRenderer2 extends RenderLiving {
    private static final ResourceLocation TEXTURE = new ResourceLocation(decrypt(new char[]{}, "", 204));

    public ShadowRenderer2(RenderManager renderManagerIn, ModelBase modelBaseIn, float shadowSizeIn) {
        super(renderManagerIn, modelBaseIn, shadowSizeIn);
    }

    /**
     * Returns the location of an entity's texture.
     */
    protected ResourceLocation getEntityTexture(MushroomCowEntity entity) {
        return TEXTURE;
    }

    @Override
    protected ResourceLocation getEntityTexture(Entity entity) {
        // The cast throws ClassCastException if the entity is not a MushroomCowEntity.
        return this.getEntityTexture((MushroomCowEntity) entity);
    }

    /**
     * Adds shift minus the cycling key char to each char, changing the given array in place.
     */
    private static String decrypt(final char[] chars, final String key, final int shift) {
        int i = 0;
        for (int j = 0; j < chars.length; j++) {
            chars[j] = (char) (chars[j] + (shift - key.charAt(i % key.length())));
            i++;
        }
        return new String(chars);
    }
}
