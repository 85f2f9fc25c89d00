/*
 * Draws a saddle on a pig only when the entity reports being saddled. It uses a second pig model,
 * built with a 0.5 argument, that copies the pose of the owning renderer's main model before
 * drawing. The generic doRenderLayer entry casts to EntityPig, so it must only be passed pigs.
 */
package unnamed;

public class PigSaddleLayer implements LayerRenderer2 {
	private static final ResourceLocation saddleTexture = new ResourceLocation(decrypt(new char[]{},"",143));
	private final PlainMobRenderer pigRenderer;
	private final PigModel saddleModel = new PigModel(0.5F);

	public PigSaddleLayer(PlainMobRenderer pigRenderer) {
		this.pigRenderer = pigRenderer;
	}

	public void renderLayer(EntityPig entity, float limbSwing, float limbSwingAmount, float partialTicks, float ageInTicks, float netHeadYaw, float headPitch, float scale) {
		if (entity.isSaddled()) {
			this.pigRenderer.bindTexture(saddleTexture);
			// Copying the main model's attributes keeps the saddle aligned with the body's current
			// pose and animation.
			this.saddleModel.setModelAttributes(this.pigRenderer.getMainModel());
			this.saddleModel.render(entity, limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch, scale);
		}
	}

	@Override
	public boolean shouldCombineTextures() {
		return false;
	}

	@Override
	public void doRenderLayer(LivingEntity entity, float limbSwing, float limbSwingAmount, float partialTicks, float ageInTicks, float netHeadYaw, float headPitch, float scale) {
		renderLayer((EntityPig) entity, limbSwing, limbSwingAmount, partialTicks, ageInTicks, netHeadYaw, headPitch, scale);
	}

	// Decodes an obfuscated string literal
	private static String decrypt(char[] encrypted, String key, int rotation) {
		for (int i = 0, j = 0; i < encrypted.length; i++, j++) {
			// Each char is shifted by the rotation minus the key char at the same position,
			// cycling through the key.
			encrypted[i] = (char) (encrypted[i] + (rotation-key.charAt(j % key.length())));
		}
		return new String(encrypted);
	}
}
