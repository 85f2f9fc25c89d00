// Stand-in for the game's first biome layer (engine class not in this program): scattered land (1) in ocean (0), one cell in ten, land at the origin.
package unnamed;

public class GenLayerIsland extends GenLayer {
    public GenLayerIsland(long seed) {
        super(seed);
    }

    @Override
    public int[] getInts(int areaX, int areaY, int areaWidth, int areaHeight) {
        int[] out = IntCache.getIntArray(areaWidth * areaHeight);
        for (int z = 0; z < areaHeight; ++z) {
            for (int x = 0; x < areaWidth; ++x) {
                this.initChunkSeed((long) (areaX + x), (long) (areaY + z));
                out[x + z * areaWidth] = this.nextInt(10) == 0 ? 1 : 0;
            }
        }
        if (areaX > -areaWidth && areaX <= 0 && areaY > -areaHeight && areaY <= 0) {
            out[-areaX + -areaY * areaWidth] = 1;
        }
        return out;
    }
}
