// Stand-in for the game's last zoom layer (engine class not in this program): from biome cells of four blocks to single blocks; each block takes the cell it lies in.
package unnamed;

public class GenLayerVoronoiZoom extends GenLayer {
    public GenLayerVoronoiZoom(long seed, GenLayer parent) {
        super(seed);
        this.parent = parent;
    }

    @Override
    public int[] getInts(int areaX, int areaY, int areaWidth, int areaHeight) {
        int parentX = areaX >> 2;
        int parentY = areaY >> 2;
        int parentWidth = ((areaX + areaWidth - 1) >> 2) - parentX + 1;
        int parentHeight = ((areaY + areaHeight - 1) >> 2) - parentY + 1;
        int[] in = this.parent.getInts(parentX, parentY, parentWidth, parentHeight);
        int[] out = IntCache.getIntArray(areaWidth * areaHeight);
        for (int z = 0; z < areaHeight; ++z) {
            for (int x = 0; x < areaWidth; ++x) {
                // The game's layer jitters each cell's point, so its borders leave this four-block
                // grid.
                out[x + z * areaWidth] = in[((areaX + x) >> 2) - parentX + (((areaY + z) >> 2) - parentY) * parentWidth];
            }
        }
        return out;
    }
}
