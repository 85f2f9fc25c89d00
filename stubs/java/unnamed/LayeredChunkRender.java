// Stand-in for the game's display-list render chunk (engine class not in this program): a render chunk drawn through one GL display list per block layer, and its last compiled data; draws nothing.
package unnamed;

public class LayeredChunkRender extends RenderChunk {
    private final int baseDisplayList;
    private ChunkRenderData compiledChunk = new ChunkRenderData();

    public LayeredChunkRender(World world, IntVec3 position, VertexLayout vertexFormat) {
        super(world, position, vertexFormat);
        this.baseDisplayList = GLUtil.genLists(BlockRenderLayer.values().length);
    }

    /** The display list of the layer. */
    public int getDisplayList(BlockRenderLayer layer, ChunkRenderData compiledChunk) {
        // compiledChunk is ignored; the game gives -1 for a layer it marks empty.
        return this.baseDisplayList + layer.ordinal();
    }

    public ChunkRenderData getCompiledChunk() {
        return this.compiledChunk;
    }

    public void setCompiledChunk(ChunkRenderData compiledChunk) {
        this.compiledChunk = compiledChunk;
    }
}
