/*
 * Instead of drawing, hands the renderer's byte buffer to the assigned vertex buffer, which must
 * be set first.
 */
package unnamed;

public class VertexBufferUploader extends VertexBufferDrawer {
	private VertexBuffer vertexBuffer = null;

	@Override
	public void draw(WorldRenderer2 worldRenderer) {
		worldRenderer.reset();
		vertexBuffer.upload(worldRenderer.getByteBuffer());
	}

	public void setVertexBuffer(VertexBuffer vertexBufferIn) {
		vertexBuffer = vertexBufferIn;
	}
}
