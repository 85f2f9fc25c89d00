// Stand-in for the game's compiled chunk (engine class not in this program): what a compile found in a render chunk: the block layers that got faces.
package unnamed;

import java.util.EnumSet;
import java.util.Set;

public class ChunkRenderData {
    private final Set<BlockRenderLayer> layersUsed = EnumSet.noneOf(BlockRenderLayer.class);

    public boolean isLayerEmpty(BlockRenderLayer layer) {
        return !this.layersUsed.contains(layer);
    }

    public void setLayerUsed(BlockRenderLayer layer) {
        this.layersUsed.add(layer);
    }
}
