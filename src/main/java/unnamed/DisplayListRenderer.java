/*
 * Draws the compiled display list of each queued chunk for one layer. Each chunk gets its own
 * pushed and popped matrix, so one chunk's setup never reaches the next. The queue is cleared
 * afterwards, so chunks must be queued again before every call.
 */
package unnamed;

import org.lwjgl.opengl.GL11;

public class DisplayListRenderer extends RenderChunkList {

	private static final String EMPTY = "";

	@Override
	public void renderLayer(final BlockRenderLayer layer) {
		if (!this.initialized) {
			return;
		}
		if (this.renderChunks.size() == 0) {
			return;
		}
		for (final RenderChunk renderchunk : renderChunks) {
			LayeredChunkRender listedrenderchunk = (LayeredChunkRender) renderchunk;
			GlStateManager.pushMatrix();
			setupChunk(renderchunk);
			GL11.glCallList(listedrenderchunk
					.getDisplayList(layer, listedrenderchunk.getCompiledChunk()));
			GlStateManager.popMatrix();
		}
		if (DisplayManager.isMultiSampled()) {
			GlStateManager.bindCurrentTexture();
		}
		GlStateManager.resetColor();
		this.renderChunks.clear();
	}
}
