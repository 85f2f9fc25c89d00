/*
 * Draws living entities with a biped model, keeping the model and a scale factor in protected
 * fields and attaching a held-item layer tied to the model's head. The three-argument constructor
 * delegates with scale 1.0 and then adds a shadow layer, so only renderers built that way get one.
 * Every entity shares a single texture.
 */
package unnamed;

public class RenderBiped<T extends EntityLiving> extends RenderLiving
{
    /**
     * Resolved once at class load with shift 426 - 213 = 213.
     */
    private static final ResourceLocation DEFAULT_TEXTURE = new ResourceLocation(decrypt(new char[] {}, "", 426 - 213));
    protected ModelBiped modelBiped;
    protected float scaleFactor;

    public RenderBiped(RenderManager renderManagerIn, ModelBiped modelBipedIn, float shadowSize)
    {
        // Delegation runs first, so the held-item layer precedes the shadow layer.
        this(renderManagerIn, modelBipedIn, shadowSize, 1.0F);
        this.addLayer(new ShadowLayerLarge(this));
    }

    public RenderBiped(RenderManager renderManagerIn, ModelBiped modelBipedIn, float shadowSize, float scaleFactorIn)
    {
        super(renderManagerIn, modelBipedIn, shadowSize);
        this.modelBiped = modelBipedIn;
        this.scaleFactor = scaleFactorIn;
        this.addLayer(new HeldItemLayer2(modelBipedIn.bipedHead));
    }

    /**
     * Returns the location of an entity's texture.
     */
    protected ResourceLocation getEntityTexture(T entity)
    {
        return DEFAULT_TEXTURE;
    }

    @Override
    public void applyTranslation()
    {
        // Raises the model by 0.1875, three sixteenths of a unit, on Y.
        GlStateManager.translate(0.0F, 0.1875F, 0.0F);
    }

    @Override
    protected ResourceLocation getEntityTexture(Entity entity)
    {
        // Only the EntityLiving cast is checked at runtime; the cast to T is unchecked.
        return this.getEntityTexture((T) (EntityLiving) entity);
    }

    // Shifts each char by the given amount minus the matching key char.
    private static String decrypt(char[] chars, String key, int shift)
    {
        // Edits chars in place, pairing element j with key char j modulo the key length.
        int k = 0;
        for (int j = 0; j < chars.length; ++j)
        {
            chars[j] = (char) (chars[j] + shift - key.charAt(k % key.length()));
            ++k;
        }
        return new String(chars);
    }
}
