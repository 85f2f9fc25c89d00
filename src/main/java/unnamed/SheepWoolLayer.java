/*
 * Draws the fleece on sheep that are neither sheared nor invisible. It sets a GlStateManager tint,
 * then renders a wool model posed from the sheep renderer's main model. A sheep whose custom name
 * matches a decoded string fades through the colour values over time. Any other sheep uses its own
 * fleece colour.
 */
package unnamed;

public class SheepWoolLayer implements LayerRenderer2 {
	private static final ResourceLocation woolTexture = new ResourceLocation(decrypt(new char[]{},"",159));
	private final SimpleEntityRenderer sheepRenderer;
	private final ModelSheepWool woolModel = new ModelSheepWool();

	public SheepWoolLayer(SimpleEntityRenderer sheepRenderer) {
		this.sheepRenderer = sheepRenderer;
	}

	public void renderLayer(Sheep entity, float limbSwing, float limbSwingAmount, float partialTicks, float ageInTicks, float netHeadYaw, float headPitch, float scale) {
		if (!entity.getSheared() && !entity.isInvisible()) {
			this.sheepRenderer.bindTexture(woolTexture);


			if (entity.hasCustomName() && decrypt(new char[]{},"",189).equals(entity.getName()))
			{
				int i = 25;
				// The slot j advances every 25 ticks and is offset by entity id, so such sheep
				// cycle out of step; l and i1 are the current and next slots wrapped to k. For
				// example, ticksExisted 60, id 3 and partialTicks 0.5 give j 5 and f (10+0.5)/25 =
				// 0.42. For k above 6 the tint is then 58% of colour 5 plus 42% of colour 6.
				int j = entity.ticksExisted / 25 + entity.getEntityId();
				int k = Enchantment2.values().length;
				int l = j % k;
				int i1 = (j + 1) % k;
				float f = ((float)(entity.ticksExisted % i) + partialTicks) / 25.0F;
				float[] afloat = Sheep.getFleeceColorRgb(Enchantment2.fromIndex(l));
				float[] afloat1 = Sheep.getFleeceColorRgb(Enchantment2.fromIndex(i1));
				GlStateManager.color(afloat[0] * (1.0F - f) + afloat1[0] * f, afloat[1] * (1.0F - f) + afloat1[1] * f, afloat[2] * (1.0F - f) + afloat1[2] * f);
			}
			else
			{
				// Without the special name, the tint is the sheep's own fleece colour, applied
				// with no fading.
				float[] afloat2 = Sheep.getFleeceColorRgb(entity.getFleeceColor());
				GlStateManager.color(afloat2[0], afloat2[1], afloat2[2]);
			}


			this.woolModel.setModelAttributes(this.sheepRenderer.getMainModel());
			// Living animations are applied here so the wool follows per-frame limb motion, which
			// the pig saddle layer does not do.
			this.woolModel.setLivingAnimations(entity, limbSwing, limbSwingAmount, partialTicks);
			this.woolModel.render(entity, limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch, scale);
		}
	}

	@Override
	public boolean shouldCombineTextures() {
		return true;
	}

	@Override
	public void doRenderLayer(LivingEntity entity, float limbSwing, float limbSwingAmount, float partialTicks, float ageInTicks, float netHeadYaw, float headPitch, float scale) {
		renderLayer((Sheep) entity, limbSwing, limbSwingAmount, partialTicks, ageInTicks, netHeadYaw, headPitch, scale);
	}


	// Decodes an obfuscated string literal
	private static String decrypt(char[] encrypted, String key, int rotation) {
		for (int i = 0, j = 0; i < encrypted.length; i++, j++) {
			// Each char is offset by the rotation minus the key char it lines up with, repeating
			// the key cyclically.
			encrypted[i] = (char) (encrypted[i] + (rotation-key.charAt(j % key.length())));
		}
		return new String(encrypted);
	}
}
