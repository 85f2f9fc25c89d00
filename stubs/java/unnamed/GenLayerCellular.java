// Stand-in helper for the game's biome layers (engine classes not in this program): a layer that rewrites each cell from it and its four neighbours in the parent.
package unnamed;

public abstract class GenLayerCellular extends GenLayer {
    public GenLayerCellular(long seed, GenLayer parent) {
        super(seed);
        this.parent = parent;
    }

    /** The new value of a cell from its value and its north, east, south and west neighbours. */
    protected abstract int apply(int here, int north, int east, int south, int west);

    @Override
    public int[] getInts(int areaX, int areaY, int areaWidth, int areaHeight) {
        int width = areaWidth + 2;
        int[] in = this.parent.getInts(areaX - 1, areaY - 1, width, areaHeight + 2);
        int[] out = IntCache.getIntArray(areaWidth * areaHeight);
        for (int z = 0; z < areaHeight; ++z) {
            for (int x = 0; x < areaWidth; ++x) {
                this.initChunkSeed((long) (areaX + x), (long) (areaY + z));
                out[x + z * areaWidth] = this.apply(in[x + 1 + (z + 1) * width], in[x + 1 + z * width], in[x + 2 + (z + 1) * width], in[x + 1 + (z + 2) * width], in[x + (z + 1) * width]);
            }
        }
        return out;
    }
}
