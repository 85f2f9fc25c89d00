/*
 * Renders horses. The entity's type value picks a scale factor before drawing and, for entities
 * that are not visible, one of five fixed textures. Visible entities whose isValid returns false
 * get a null texture. Other visible entities get a LayeredTexture built from getParts, registered
 * with the client's texture manager under the entity's description string and kept in a static map
 * shared by all instances. The LivingEntity and Entity overrides cast to HorseEntity and forward
 * to the typed methods.
 */
package unnamed;

import com.google.common.collect.Maps;

import java.util.Map;

public
        class HorseRenderer
        extends RenderLiving {
    /**
     * Keys are description strings and values are the locations registered for them, so entities
     * with equal descriptions share one loaded texture.
     */
    private static final Map<String, ResourceLocation> horseTextureCache = Maps.newHashMap();
    private static final ResourceLocation defaultHorseTexture =
            new ResourceLocation(decode(new char[]{}, "", 124));
    private static final ResourceLocation variant2Texture =
            new ResourceLocation(decode(new char[]{}, "", 177));
    private static final ResourceLocation variant1Texture =
            new ResourceLocation(decode(new char[]{}, "", 141));
    private static final ResourceLocation variant3Texture =
            new ResourceLocation(decode(new char[]{}, "", 153));
    private static final ResourceLocation variant4Texture =
            new ResourceLocation(decode(new char[]{}, "", 210));

    public HorseRenderer(final RenderManager renderManagerIn,
                         final ModelBase model, final float shadowSize) {
        super(renderManagerIn, model, shadowSize);
    }

    protected void preRenderCallback(final HorseEntity horse,
                                     final float partialTickTime) {
        // Type 1 is scaled to 0.87, type 2 to 0.92, and every other type keeps full size 1.0.
        float s = 1.0F;
        final int i = horse.getType();
        if (i == 1)
            s *= 0.87F;
        else if (i == 2)
            s *= 0.92F;

        // The scale is applied before super.preRenderCallback runs, so it takes effect ahead of
        // any transform the parent applies there.
        GlStateManager.scale(s, s, s);
        super.preRenderCallback(horse, partialTickTime);
    }

    protected ResourceLocation getHorseTexture(final HorseEntity entity) {
        // Entities that are not visible use a fixed texture chosen by type, where any type outside
        // 1 to 4 falls back to the default. Visible entities take the cached layered path.
        if (!entity.isVisible())
            switch (entity.getType()) {
                case 1:
                    return variant1Texture;
                case 2:
                    return variant2Texture;
                case 3:
                    return variant3Texture;
                case 4:
                    return variant4Texture;
                default:
                    return defaultHorseTexture;
            }
        return loadHorseTexture(entity);
    }

    private ResourceLocation loadHorseTexture(final HorseEntity horse) {
        final String s = horse.getDescription();
        // The description is read first, but an entity that is not valid returns null before the
        // cache is touched.
        if (!horse.isValid())
            return null;
        ResourceLocation resourcelocation = horseTextureCache.get(s);
        // On a cache miss, the description itself becomes the resource location, and a
        // LayeredTexture of the entity's parts is loaded under it. Later calls with the same
        // description return the stored location without loading again.
        if (resourcelocation == null) {
            resourcelocation = new ResourceLocation(s);
            GameClient.getInstance().getTextureManager().loadTexture(resourcelocation,
                    new LayeredTexture(horse.getParts()));
            horseTextureCache.put(s, resourcelocation);
        }
        return resourcelocation;
    }

    @Override
    protected void preRenderCallback(final LivingEntity entity,
                                     final float partialTickTime) {
        // The unchecked cast throws ClassCastException if the renderer receives an entity that is
        // not a HorseEntity.
        preRenderCallback((HorseEntity) entity, partialTickTime);
    }

    @Override
    protected ResourceLocation getEntityTexture(final Entity entity) {
        return getHorseTexture((HorseEntity) entity);
    }

    // Shifts each char by the offset minus the matching key char.
    private static String decode(char[] chars, String key, int offset) {
        int keyIndex = 0;
        for (int index = 0; index < chars.length; index++) {
            chars[index] = (char) (chars[index] + offset - key.charAt(keyIndex % key.length()));
            keyIndex++;
        }
        return new String(chars);
    }
}
