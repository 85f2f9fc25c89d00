// Stand-in for the game's flat world layer (engine class not in this program): a block laid a number of times from a height up.
package unnamed;

public class FlatLayerInfo {
    private final int layerCount;
    private final Block block;
    private int minY;

    public FlatLayerInfo(int layerCount, Block block) {
        this.layerCount = layerCount;
        this.block = block;
    }

    public int getLayerCount() {
        return this.layerCount;
    }

    public SortedCollections getLayerMaterial() {
        return this.block.getDefaultState();
    }

    public int getMinY() {
        return this.minY;
    }

    public void setMinY(int minY) {
        this.minY = minY;
    }
}
