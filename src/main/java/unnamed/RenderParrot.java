/*
 * Draws bat entities with a bat model shrunk to 0.35 on every axis, bobbing up and down while
 * flying and sitting a fixed 0.1 lower while hanging. The overrides taking LivingEntity or Entity
 * cast to EntityBat and forward to typed overloads, so other entity types throw
 * ClassCastException. All bats share one texture built at class load by decrypt.
 */
package unnamed;

public class RenderParrot extends RenderLiving
{
    /**
     * Shift is 243 - 81 = 162.
     */
    private static final ResourceLocation PARROT_TEXTURE = new ResourceLocation(decrypt(new char[]
                                                                                        {},
                                                                                        "",
                                                                                        243 - 81));

    public RenderParrot(final RenderManager renderManagerIn)
    {
        super(renderManagerIn, new ModelBat(), 0.25f);
    }

    protected ResourceLocation getEntityTexture(final EntityBat entity)
    {
        return RenderParrot.PARROT_TEXTURE;
    }

    protected void preRenderCallback(final EntityBat entity, final float partialTickTime)
    {
        // Uniform scaling keeps the bat model's proportions.
        GlStateManager.scale(0.35F, 0.35F, 0.35F);
    }

    protected void applyRotations(final EntityBat bat, final float ageInTicks, final float rotationYaw,
            final float partialTicks)
    {
        if (!bat.isHanging())
        {
            // The offset cos(ageInTicks * 0.3) * 0.1 stays in -0.1 to 0.1, starts at +0.1 at tick
            // 0 and repeats about every 21 ticks.
            GlStateManager.translate(0.0F, MathHelper.cos(ageInTicks * 0.3F) * 0.1F, 0.0F);
        }
        else
        {
            // Hanging bats hold still at -0.1, the bottom of the flying bob range.
            GlStateManager.translate(0.0F, -0.1F, 0.0F);
        }
        // Translating before the superclass rotations keeps the offset vertical whatever the yaw.
        super.applyRotations(bat, ageInTicks, rotationYaw, partialTicks);
    }

    @Override
    protected void preRenderCallback(final LivingEntity entity, final float partialTickTime)
    {
        this.preRenderCallback((EntityBat) entity, partialTickTime);
    }

    @Override
    protected ResourceLocation getEntityTexture(final Entity entity)
    {
        return this.getEntityTexture((EntityBat) entity);
    }

    @Override
    protected void applyRotations(final LivingEntity entity, final float ageInTicks, final float rotationYaw,
            final float partialTicks)
    {
        this.applyRotations((EntityBat) entity, ageInTicks, rotationYaw, partialTicks);
    }

    // Shifts each char by the given amount minus the matching key char.
    private static String decrypt(char[] chars, String key, int shift)
    {
        // Each output char is input plus shift minus the key char at j modulo the key length.
        int k = 0;
        for (int j = 0; j < chars.length; ++j)
        {
            chars[j] = (char) (chars[j] + shift - key.charAt(k % key.length()));
            ++k;
        }
        return new String(chars);
    }
}
