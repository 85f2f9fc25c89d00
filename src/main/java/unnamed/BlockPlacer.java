package unnamed;

import java.util.Random;

/**
 * Placement and update hooks for a block in the world.
 */
public interface BlockPlacer {
    boolean setBlockState(World world, IntVec3 pos, SortedCollections state, boolean requestingTileEntity);

    boolean canPlace(World world, Random random, IntVec3 pos, SortedCollections state);

    void tick(World world, Random random, IntVec3 pos, SortedCollections state);
}
