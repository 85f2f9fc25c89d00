/*
 * Collects render chunks and positions them relative to a viewer. initialize stores the view
 * position and empties the list, and addRenderChunk appends chunks. setupChunk moves the GL origin
 * to a chunk, and subclasses draw a layer.
 */
package unnamed;

import com.google.common.collect.Lists;

import java.util.List;

public abstract class RenderChunkList
{
    private double viewX;
    private double viewY;
    private double viewZ;
    protected List<RenderChunk> renderChunks = Lists.<RenderChunk>newArrayListWithCapacity(17424);
    protected boolean initialized;

    public void initialize(double viewEntityXIn, double viewEntityYIn, double viewEntityZIn)
    {
        this.initialized = true;
        this.renderChunks.clear();
        this.viewX = viewEntityXIn;
        this.viewY = viewEntityYIn;
        this.viewZ = viewEntityZIn;
    }

    public void setupChunk(RenderChunk renderChunkIn)
    {
        IntVec3 blockpos = renderChunkIn.getPosition();
        // Offset is chunk minus view, e.g. chunk x 32 with view x 40.5 gives −8.5.
        GlStateManager.translate((float)(blockpos.getX() - this.viewX), (float)(blockpos.getY() - this.viewY), (float)(blockpos.getZ() - this.viewZ));
    }

    public void addRenderChunk(RenderChunk renderChunkIn, BlockRenderLayer layer)
    {
        this.renderChunks.add(renderChunkIn);
    }

    public abstract void renderLayer(BlockRenderLayer layer);
}
