// Stand-in for the game's stone blob feature (engine class not in this program): a vein of the state that replaces only stone.
package unnamed;

import java.util.Random;

public class BlockBlobGenerator extends WorldGenerator {
    private final SortedCollections state;
    private final int size;

    public BlockBlobGenerator(SortedCollections state, int size) {
        this.state = state;
        this.size = size;
    }

    @Override
    public boolean generate(World worldIn, Random rand, IntVec3 position) {
        boolean placed = false;
        for (int i = 0; i < this.size; ++i) {
            IntVec3 pos = position.add(rand.nextInt(3) - 1, rand.nextInt(3) - 1, rand.nextInt(3) - 1);
            if (worldIn.getBlockState(pos).getBlock() == Constants.STONE) {
                this.setBlock(worldIn, pos, this.state);
                placed = true;
            }
        }
        return placed;
    }
}
