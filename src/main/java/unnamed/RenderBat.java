/*
 * Draws armor-stand entities with an armor-stand model, stacking an armor layer, a large shadow
 * layer and a held-item layer tied to the model's head. The overrides taking Entity or
 * LivingEntity cast to ArmorStand and forward to the typed overloads, so anything else passed in
 * throws ClassCastException. The texture location is built once, at class load, by decrypt.
 */
package unnamed;

public class RenderBat extends RendererLivingEntity
{
    /**
     * Built during static initialization, with a shift of 254 - 93 = 161.
     */
    public static final ResourceLocation BAT_TEXTURE = new ResourceLocation(decrypt(new char[]
                                                                                    {},
                                                                                    "",
                                                                                    254 - 93));

    public RenderBat(final RenderManager renderManagerIn)
    {
        super(renderManagerIn, new ArmorStandModel(), 0.0f);
        // The anonymous layer fills innerModel and outerModel from initArmor; the outer model gets
        // the larger argument, 1.0f against 0.5f.
        this.addLayer(new LayerRendererBase(this)
        {
            @Override
            protected void initArmor()
            {
                this.innerModel = new ArmorStandArmorModel(0.5f);
                this.outerModel = new ArmorStandArmorModel(1.0f);
            }
        });
        this.addLayer(new ShadowLayerLarge(this));
        // getBatModel is usable here because the superclass constructor has already received the
        // model.
        this.addLayer(new HeldItemLayer2(this.getBatModel().bipedHead));
    }

    /**
     * Returns the location of an entity's texture.
     */
    protected ResourceLocation getEntityTexture(final ArmorStand entity)
    {
        return RenderBat.BAT_TEXTURE;
    }

    public ArmorStandModel getBatModel()
    {
        // Casts back to ArmorStandModel, the type this constructor hands the superclass.
        return (ArmorStandModel) super.getMainModel();
    }

    protected void applyRotations(final ArmorStand bat, final float ageInTicks, final float rotationYaw,
            final float partialTicks)
    {
        // Only yaw is used and super is not called; yaw 90 gives a 90 degree turn about Y, yaw 0 a
        // half turn.
        GlStateManager.rotate(180.0F - rotationYaw, 0.0F, 1.0F, 0.0F);
    }

    protected boolean canRenderName(final ArmorStand entity)
    {
        return entity.isNameTagVisible();
    }

    @Override
    protected ResourceLocation getEntityTexture(final Entity entity)
    {
        return this.getEntityTexture((ArmorStand) entity);
    }

    @Override
    protected boolean canRenderName(final LivingEntity entity)
    {
        return this.canRenderName((ArmorStand) entity);
    }

    @Override
    public ModelBase getMainModel()
    {
        return this.getBatModel();
    }

    @Override
    protected void applyRotations(final LivingEntity entity, final float ageInTicks, final float rotationYaw,
            final float partialTicks)
    {
        this.applyRotations((ArmorStand) entity, ageInTicks, rotationYaw, partialTicks);
    }

    // Shifts each char by the given amount minus the matching key char.
    private static String decrypt(char[] chars, String key, int shift)
    {
        // k indexes the key and wraps through the modulo, so a short key repeats across the array.
        int k = 0;
        for (int j = 0; j < chars.length; ++j)
        {
            // Works in place on the caller's array; char 100 with shift 161 and key char 150
            // becomes 111, and sums past 65535 wrap because of the narrowing cast.
            chars[j] = (char) (chars[j] + shift - key.charAt(k % key.length()));
            ++k;
        }
        return new String(chars);
    }
}
