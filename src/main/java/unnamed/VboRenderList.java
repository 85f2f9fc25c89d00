/*
 * Draws the vertex buffer of each queued render chunk for one block layer, then unbinds the array
 * buffer, disables client states and empties the queue, so chunks must be queued again before the
 * next call.
 */
package unnamed;

import org.lwjgl.opengl.GL11;

public class VboRenderList extends RenderChunkList {

	@Override
	public void renderLayer(BlockRenderLayer layer) {
		if(!this.initialized) {
			return;
		}
		for(RenderChunk renderchunk : this.renderChunks) {
			VertexBuffer vertexbuffer = renderchunk.getVertexBuffer(layer.ordinal());
			// Pushing and popping around each chunk keeps one chunk's transform from leaking into
			// the next.
			GlStateManager.pushMatrix();
			this.setupChunk(renderchunk);
			renderchunk.uploadModelView();
			vertexbuffer.bind();
			this.setupVertexPointers();
			// Mode 7 is GL_QUADS.
			vertexbuffer.draw(7);
			GlStateManager.popMatrix();
		}

		Config.glBindBuffer(Config.GL_ARRAY_BUFFER, 0);
		GlStateManager.disableClientStates();
		this.renderChunks.clear();
	}

	/**
	 * Each vertex takes 28 bytes: position 3 floats at 0, color 4 bytes at 12, texture coordinates
	 * 2 floats at 16, lightmap coordinates 2 shorts at 24.
	 */
	private void setupVertexPointers() {
		GL11.glVertexPointer(3, GL11.GL_FLOAT, 28, 0L);
		GL11.glColorPointer(4, GL11.GL_UNSIGNED_BYTE, 28, 12L);
		GL11.glTexCoordPointer(2, GL11.GL_FLOAT, 28, 16L);
		Config.enableAttribute(Config.lightmapTexture);
		GL11.glTexCoordPointer(2, GL11.GL_SHORT, 28, 24L);
		Config.enableAttribute(Config.defaultTexUnit);
	}
}
