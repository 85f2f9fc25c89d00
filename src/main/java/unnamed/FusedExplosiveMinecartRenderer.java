/*
 * Draws a fused explosive minecart's contents, swelling them near the end of the fuse and, while a
 * fuse is counting, overlaying a fading flash of the block on alternating five-tick spans.
 */
package unnamed;

public class FusedExplosiveMinecartRenderer extends MinecartRenderer2<FusedExplosiveEntity>
{
	public FusedExplosiveMinecartRenderer(RenderManager renderManagerIn)
	{
		super(renderManagerIn);
	}

	@Override
	protected void renderMinecartContents(FusedExplosiveEntity minecart, float partialTicks, SortedCollections state)
	{
		int i = minecart.getFuseTime();
		
		if (i > -1 && i - partialTicks + 1.0F < 10.0F)
		{
			// Worked example: with i = 5 and partialTicks = 0, f = 1 - 6/10 = 0.4; squaring twice
			// gives 0.0256, so the scale is about 1.0077, growing toward 1.3 as the fuse nears
			// zero.
			float f = 1.0F - (i - partialTicks + 1.0F) / 10.0F;
			f = MathHelper.clamp(f, 0.0F, 1.0F);
			f = f * f;
			f = f * f;
			float f1 = 1.0F + f * 0.3F;
			GlStateManager.scale(f1, f1, f1);
		}

		super.renderMinecartContents(minecart, partialTicks, state);
		
		// Integer division makes the flash show for fuse values 0–4, 10–14, 20–24 and so on.
		if (i > -1 && i / 5 % 2 == 0)
		{
			BlockRendererDispatcher blockrendererdispatcher = GameClient.getInstance().getBlockRendererDispatcher();
			GlStateManager.pushMatrix();
			GlStateManager.disableLighting();
			GlStateManager.enableBlend();
			GlStateManager.blendFunc(770, 772);
			// Alpha fades slowly as the fuse counts up, scaled to at most 0.8.
			GlStateManager.color(1.0F, 1.0F, 1.0F, (1.0F - (i - partialTicks + 1.0F) / 100.0F) * 0.8F);
			GlStateManager.disableTexture2D();
			blockrendererdispatcher.renderBlockBrightness(Constants.TNT.getDefaultState(), 1.0F);
			GlStateManager.enableTexture2D();
			GlStateManager.color(1.0F, 1.0F, 1.0F, 1.0F);
			GlStateManager.enableLighting();
			GlStateManager.disableBlend();
			GlStateManager.popMatrix();
		}
	}
}
