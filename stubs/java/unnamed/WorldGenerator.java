// Stand-in for the game's feature base (engine class not in this program): a feature places its blocks around a position and tells whether it did.
package unnamed;

import java.util.Random;

public abstract class WorldGenerator {
    /** Whether the blocks placed tell their neighbours (flag 3) or not (flag 2). */
    private final boolean doBlockNotify;

    public WorldGenerator() {
        this(false);
    }

    public WorldGenerator(boolean notify) {
        this.doBlockNotify = notify;
    }

    public abstract boolean generate(World worldIn, Random rand, IntVec3 position);

    protected void setBlock(World worldIn, IntVec3 pos, SortedCollections state) {
        worldIn.setBlockState(pos, state, this.doBlockNotify ? 3 : 2);
    }

    /** Whether the place holds air or a plant a feature may grow over. */
    protected static boolean isReplaceable(World worldIn, IntVec3 pos) {
        Block block = worldIn.getBlockState(pos).getBlock();
        return block == Constants.AIR || block == Constants.tallGrass || block == Constants.snowLayer;
    }
}
