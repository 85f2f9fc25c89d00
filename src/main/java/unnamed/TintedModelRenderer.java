/*
 * Draws a block as a held item, tinted grey by rgb and turned 90° about Y.
 */
package unnamed;

public class TintedModelRenderer {

	public void renderBlock(Block block, float rgb) {
		GlStateManager.color(rgb, rgb, rgb, 1);
		GlStateManager.rotate(90, 0, 1, 0);
		HeldItemRenderer.INSTANCE.renderItem(new AdventureBlockData(block));
	}

}
