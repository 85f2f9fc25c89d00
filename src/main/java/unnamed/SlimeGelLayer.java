/*
 * Draws the outer gel of a slime on top of the main body, but not for slimes that report being a
 * child. It uses its own SlimeModel that copies the main model's pose.
 */
package unnamed;

public class SlimeGelLayer implements LayerRenderer2 {
	private final EndermanRenderer slimeRenderer;
	private final ModelBase gelModel = new SlimeModel(0);

	public SlimeGelLayer(EndermanRenderer slimeRenderer) {
		this.slimeRenderer = slimeRenderer;
	}

	public void renderLayer(Slime entity, float limbSwing, float limbSwingAmount, float partialTicks, float ageInTicks, float netHeadYaw, float headPitch, float scale) {
		if (!entity.isChild()) {
			// The colour is reset to opaque white so a tint left by earlier draws does not colour
			// the gel.
			GlStateManager.color(1.0F, 1.0F, 1.0F, 1.0F);
			GlStateManager.enableNormalize();
			GlStateManager.enableBlend();
			GlStateManager.blendFunc(770, 771);
			this.gelModel.setModelAttributes(this.slimeRenderer.getMainModel());
			this.gelModel.render(entity, limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch, scale);
			// Blending and normalization are switched off again after the draw so the state does
			// not leak into later rendering.
			GlStateManager.disableBlend();
			GlStateManager.disableNormalize();
		}
	}

	@Override
	public boolean shouldCombineTextures() {
		return true;
	}

	@Override
	public void doRenderLayer(LivingEntity entity, float limbSwing, float limbSwingAmount, float partialTicks, float ageInTicks, float netHeadYaw, float headPitch, float scale) {
		renderLayer((Slime) entity, limbSwing, limbSwingAmount, partialTicks, ageInTicks, netHeadYaw, headPitch, scale);
	}
}
