/*
 * Draws a TeleportingBlockCarrier with an enderman model, eye and held-block layers, and one fixed
 * texture. The generic doRender casts and forwards to the typed one. That method sets the model's
 * carrying and attacking flags from the entity before the base renderer draws it, and jitters the
 * drawing position while the entity screams.
 */
package unnamed;

import java.util.Random;

public class JitterShadowRenderer extends RenderLiving {
    private static final ResourceLocation TEXTURE = new ResourceLocation(decrypt(new char[]{}, "", 143));
    /**
     * Holds the same object as mainModel, so the typed fields can be set without casting on each
     * frame.
     */
    private EndermanModel shadowModel;
    private Random random = new Random();

    public JitterShadowRenderer(RenderManager renderManagerIn) {
        super(renderManagerIn, new EndermanModel(0.0F), 0.5F);
        this.shadowModel = (EndermanModel)this.mainModel;
        this.addLayer(new EndermanEyesLayer(this));
        this.addLayer(new EndermanHeldBlockLayer(this));
    }

    /**
     * Updates the model state from the entity and shakes a screaming entity slightly before rendering it.
     */
    public void doRender(TeleportingBlockCarrier entity, double x, double y, double z, float entityYaw, float partialTicks) {
        // Any carried block other than Constants.AIR counts as carrying.
        this.shadowModel.isCarrying = entity.getCarriedState().getBlock() != Constants.AIR;
        this.shadowModel.isAttacking = entity.isScreaming();

        if (entity.isScreaming()) {
            // Gaussian noise with standard deviation 0.02 moves only x and z, so the entity shakes
            // sideways and never up or down.
            double d0 = 0.02D;
            x += this.random.nextGaussian() * d0;
            z += this.random.nextGaussian() * d0;
        }

        // The flags and offsets must be set before this call, because the base renderer draws with
        // them.
        super.doRender(entity, x, y, z, entityYaw, partialTicks);
    }

    /**
     * Returns the location of an entity's texture.
     */
    protected ResourceLocation getEntityTexture(TeleportingBlockCarrier entity) {
        return TEXTURE;
    }

    @Override
    protected ResourceLocation getEntityTexture(Entity entity) {
        return this.getEntityTexture((TeleportingBlockCarrier) entity);
    }

    @Override
    public void doRender(EntityLiving entity, double x, double y, double z, float entityYaw, float partialTicks) {
        // The cast throws ClassCastException for any other entity type.
        this.doRender((TeleportingBlockCarrier) entity, x, y, z, entityYaw, partialTicks);
    }

    private static String decrypt(final char[] chars, final String key, final int shift) {
        int i = 0;
        for (int j = 0; j < chars.length; j++) {
            chars[j] = (char) (chars[j] + (shift - key.charAt(i % key.length())));
            i++;
        }
        return new String(chars);
    }
}
