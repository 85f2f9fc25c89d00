/*
 * Draws a bat model with a single fixed texture and one extra layer. While hurtScale is at least
 * 0.01, it also rolls the model around the Z axis by up to 6.5 degrees. The generic overrides cast
 * the entity to EntityIronGolem and forward to the typed methods, which hold the logic.
 */
package unnamed;

public class BatRenderer2 extends RenderLiving {
    private static final ResourceLocation batTexture = new ResourceLocation(decode(new char[]{},
            "", 141));

    public BatRenderer2(RenderManager renderManagerIn) {
        super(renderManagerIn, new ModelBat(), 0.5F);
        // Adds BatLayer to this renderer, constructed with this renderer.
        this.addLayer(new BatLayer(this));
    }

    protected ResourceLocation getEntityTexture(EntityIronGolem entity) {
        return batTexture;
    }

    protected void applyRotations(EntityIronGolem bat, float ageInTicks, float rotationYaw, float partialTicks) {
        super.applyRotations(bat, ageInTicks, rotationYaw, partialTicks);

        // Below 0.01 the model keeps the rotation set by super.applyRotations, with no extra roll.
        if (bat.hurtScale >= 0.01D) {
            float period = 13.0F;
            // The phase is walkDistance minus hurtScale scaled by the part of the tick not yet
            // elapsed, plus a fixed shift of 6.
            float offset = (bat.walkDistance - bat.hurtScale * (1.0F - partialTicks)) + 6.0F;
            // For a non-negative offset this is a triangle wave in [-1, 1]. Offset 0 gives (6.5 -
            // 3.25) / 3.25 = 1, and offset 6.5 gives (0 - 3.25) / 3.25 = -1, so the roll below
            // swings between +6.5 and -6.5 degrees.
            float wave = (Math.abs(offset % period - period * 0.5F) - period * 0.25F) / (period * 0.25F);
            GlStateManager.rotate(6.5F * wave, 0.0F, 0.0F, 1.0F);
        }
    }

    @Override
    protected ResourceLocation getEntityTexture(Entity entity) {
        // The unchecked cast throws ClassCastException if an entity that is not an EntityIronGolem
        // reaches this renderer.
        return getEntityTexture((EntityIronGolem) entity);
    }

    @Override
    protected void applyRotations(LivingEntity entity, float ageInTicks, float rotationYaw, float partialTicks) {
        applyRotations((EntityIronGolem) entity, ageInTicks, rotationYaw, partialTicks);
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
