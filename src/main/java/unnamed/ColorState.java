package unnamed;

/** The vertex buffer after a colour was set on the current vertex, for chaining the rest of the vertex. */
public class ColorState {
    private final WorldRenderer2 buffer;

    public ColorState(WorldRenderer2 buffer) {
        this.buffer = buffer;
    }

    public WorldRenderer2 getBuffer() {
        // Returns the same buffer, so calls can keep chaining on it.
        return this.buffer;
    }
}
