// Stand-in for the game's vein feature (engine class not in this program): a blob of the given state of about the given size,
// replacing stone (or dirt, gravel and sand for the ground blobs) around the position.
package unnamed;

import java.util.Random;

public class OreGenerator extends WorldGenerator {
    private final SortedCollections state;
    private final int size;

    public OreGenerator(SortedCollections state, int size) {
        this.state = state;
        this.size = size;
    }

    public OreGenerator(Block block, int size) {
        this(block.getDefaultState(), size);
    }

    @Override
    public boolean generate(World worldIn, Random rand, IntVec3 position) {
        int radius = Math.max(1, (int) Math.round(Math.cbrt(this.size) / 2.0D));
        boolean placed = false;
        for (int i = 0; i < this.size; ++i) {
            IntVec3 pos = position.add(rand.nextInt(radius * 2 + 1) - radius, rand.nextInt(radius * 2 + 1) - radius, rand.nextInt(radius * 2 + 1) - radius);
            if (pos.getY() < 1 || pos.getY() > 255) {
                continue;
            }
            Block here = worldIn.getBlockState(pos).getBlock();
            if (here == Constants.STONE || here == Constants.dirt || here == Constants.gravel || here == Constants.sand) {
                this.setBlock(worldIn, pos, this.state);
                placed = true;
            }
        }
        return placed;
    }
}
