// Stand-in for the game's tree feature base (engine class not in this program): a trunk of logs with leaves around its top, on grass or dirt with room above.
package unnamed;

import java.util.Random;

public abstract class WorldGenAbstractTree extends WorldGenerator {
    public WorldGenAbstractTree(boolean notify) {
        super(notify);
    }

    /** Resets what the tree kept from its last placing. */
    public void onReset() {
    }

    /** The height of the trunk for this try. */
    protected abstract int trunkHeight(Random rand);

    protected SortedCollections logState() {
        return Constants.LOG.getDefaultState();
    }

    protected SortedCollections leavesState() {
        return Constants.leaves.getDefaultState();
    }

    /**
     * The game's tree base leaves generate to each tree; this stub builds one fixed shape.
     */
    @Override
    public boolean generate(World worldIn, Random rand, IntVec3 position) {
        int height = this.trunkHeight(rand);
        if (position.getY() < 1 || position.getY() + height + 1 > 255) {
            return false;
        }
        Block ground = worldIn.getBlockState(position.down()).getBlock();
        if (ground != Constants.grass && ground != Constants.dirt) {
            return false;
        }
        for (int y = 0; y <= height; ++y) {
            if (!isReplaceable(worldIn, position.up(y))) {
                return false;
            }
        }
        this.setBlock(worldIn, position.down(), Constants.dirt.getDefaultState());
        for (int y = height - 2; y <= height; ++y) {
            int r = y == height ? 1 : 2;
            for (int x = -r; x <= r; ++x) {
                for (int z = -r; z <= r; ++z) {
                    IntVec3 pos = position.add(x, y, z);
                    if (worldIn.isAirBlock(pos)) {
                        this.setBlock(worldIn, pos, this.leavesState());
                    }
                }
            }
        }
        for (int y = 0; y < height; ++y) {
            this.setBlock(worldIn, position.up(y), this.logState());
        }
        return true;
    }

    /** What a tree adds after it stands (vines, cocoa ...): nothing for these trees. */
    public void postGenerate(World worldIn, Random rand, IntVec3 pos) {
    }
}
