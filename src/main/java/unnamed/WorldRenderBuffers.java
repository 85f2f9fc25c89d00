/*
 * Pairs one vertex buffer with a drawer. draw finishes the buffer's current drawing before handing
 * it to the drawer. The shared instance is built once at class load with a size of 2097152.
 */
package unnamed;

public class WorldRenderBuffers {

	private WorldRenderer2 buffer;

	private VertexBufferDrawer bufferState;

	public static final WorldRenderBuffers instance;

	public static WorldRenderBuffers getInstance() {
		return WorldRenderBuffers.instance;
	}

	static {
		instance = new WorldRenderBuffers(2097152);
	}

	public WorldRenderBuffers(final int bufferSize) {
		this.bufferState = new VertexBufferDrawer();
		this.buffer = new WorldRenderer2(bufferSize);
	}

	public void draw() {
		this.buffer.finishDrawing();
		this.bufferState.draw(this.buffer);
	}

	public WorldRenderer2 getBuffer() {
		return this.buffer;
	}
}
