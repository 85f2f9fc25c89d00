// Stand-in for the game's zoom layer (engine class not in this program): doubles the scale; each parent cell becomes four,
// the corners taking the parent's value and the edges one of their two neighbours at random.
package unnamed;

public class GenLayerZoom extends GenLayer {
    public GenLayerZoom(long seed, GenLayer parent) {
        super(seed);
        this.parent = parent;
    }

    /** The layer zoomed the given number of times, each zoom with the next seed. */
    public static GenLayer zoom(long seed, GenLayer layer, int times) {
        GenLayer zoomed = layer;
        for (int i = 0; i < times; ++i) {
            zoomed = new GenLayerZoom(seed + (long) i, zoomed);
        }
        return zoomed;
    }

    @Override
    public int[] getInts(int areaX, int areaY, int areaWidth, int areaHeight) {
        int parentX = areaX >> 1;
        int parentY = areaY >> 1;
        int parentWidth = (areaWidth >> 1) + 2;
        int parentHeight = (areaHeight >> 1) + 2;
        int[] in = this.parent.getInts(parentX, parentY, parentWidth, parentHeight);
        int[] out = IntCache.getIntArray(areaWidth * areaHeight);
        for (int z = 0; z < areaHeight; ++z) {
            for (int x = 0; x < areaWidth; ++x) {
                int worldX = areaX + x;
                int worldZ = areaY + z;
                int cellX = (worldX >> 1) - parentX;
                int cellZ = (worldZ >> 1) - parentY;
                int here = in[cellX + cellZ * parentWidth];
                this.initChunkSeed((long) (worldX & ~1), (long) (worldZ & ~1));
                boolean oddX = (worldX & 1) == 1;
                boolean oddZ = (worldZ & 1) == 1;
                int value = here;
                if (oddX && !oddZ) {
                    value = this.selectRandom(here, in[cellX + 1 + cellZ * parentWidth]);
                } else if (oddZ && !oddX) {
                    value = this.selectRandom(here, in[cellX + (cellZ + 1) * parentWidth]);
                } else if (oddX) {
                    value = this.selectCommonOrRandom(here, in[cellX + 1 + cellZ * parentWidth], in[cellX + (cellZ + 1) * parentWidth], in[cellX + 1 + (cellZ + 1) * parentWidth]);
                }
                out[x + z * areaWidth] = value;
            }
        }
        return out;
    }
}
