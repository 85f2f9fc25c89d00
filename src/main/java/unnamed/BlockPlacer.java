package unnamed;

import java.util.Random;

/**
 * Placement and update hooks for a block in the world.
 */
public interface BlockPlacer {
    boolean setBlockState(World world, BlockPos pos, IBlockState state, boolean requestingTileEntity);

    boolean canPlace(World world, Random random, BlockPos pos, IBlockState state);

    void tick(World world, Random random, BlockPos pos, IBlockState state);
}
