/*
 * Adds per-position caching of light values and block states to ChunkCache over a 20x20x20 box.
 * Each lookup turns the position into a flat index, reads the cache, and on a miss asks the
 * superclass or chunk array, then stores the result. Unfilled light entries hold -1 and unfilled
 * block states hold null.
 */
package unnamed;

import java.util.Arrays;

public class RegionCache extends ChunkCache {
    private static final SortedCollections defaultState = Constants.AIR.getDefaultState();
    private final IntVec3 originOffset;
    private int[] lightValueCache;
    private SortedCollections[] blockStateCache;

    public RegionCache(World worldIn, IntVec3 posFromIn, IntVec3 posToIn, int subIn) {
        super(worldIn, posFromIn, posToIn, subIn);
        // The box origin is posFrom moved back by sub on each axis, so that corner maps to index
        // 0.
        originOffset = posFromIn.subtract(new IntVec3(subIn, subIn, subIn));
        int i = 8000;
        lightValueCache = new int[8000];
        // A stored light value of -1 is never kept, so it would be fetched again on every call.
        Arrays.fill(lightValueCache, -1);
        blockStateCache = new SortedCollections[8000];
    }

    @Override
    public TileEntity getTileEntity(IntVec3 pos) {
        int i = (pos.getX() >> 4) - chunkX;
        int j = (pos.getZ() >> 4) - chunkZ;
        return getChunk(i, j).getTileEntity(pos, Chunk.CreateType.CHECK);
    }

    @Override
    public int getLightFor(IntVec3 pos, int lightValue) {
        int i = getCacheIndex(pos);
        int j = lightValueCache[i];

        if (j == -1) {
            j = super.getLightFor(pos, lightValue);
            lightValueCache[i] = j;
        }

        return j;
    }

    @Override
    public SortedCollections getBlockState(IntVec3 pos) {
        int i = getCacheIndex(pos);
        SortedCollections iblockstate = blockStateCache[i];

        if (iblockstate == null) {
            iblockstate = fetchBlockState(pos);
            blockStateCache[i] = iblockstate;
        }

        return iblockstate;
    }

    private SortedCollections fetchBlockState(IntVec3 pos) {
        // Positions outside y 0..255 return air's default state without reading any chunk.
        if (pos.getY() >= 0 && pos.getY() < 256) {
            int i = (pos.getX() >> 4) - chunkX;
            int j = (pos.getZ() >> 4) - chunkZ;
            return chunkArray[i][j].getBlockState(pos);
        } else {
            return defaultState;
        }
    }

    // Index into the 20x20x20 cache, relative to the origin offset.
    private int getCacheIndex(IntVec3 pos) {
        int i = pos.getX() - originOffset.getX();
        int j = pos.getY() - originOffset.getY();
        int k = pos.getZ() - originOffset.getZ();
        // Offsets must each be in 0..19 to give a distinct in-range index; e.g. offset (1,2,3)
        // gives 1*400+3*20+2 = 462.
        return i * 400 + k * 20 + j;
    }

    private Chunk getChunk(int i, int j) {
        return chunkArray[i][j];
    }
}
