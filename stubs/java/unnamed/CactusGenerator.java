// Stand-in for the game's cactus feature (engine class not in this program): one to three cactus blocks high on sand.
package unnamed;

import java.util.Random;

public class CactusGenerator extends WorldGenerator {
    @Override
    public boolean generate(World worldIn, Random rand, IntVec3 position) {
        boolean placed = false;
        for (int i = 0; i < 10; ++i) {
            IntVec3 pos = position.add(rand.nextInt(8) - rand.nextInt(8), rand.nextInt(4) - rand.nextInt(4), rand.nextInt(8) - rand.nextInt(8));
            // Sand below only; the game checks cactus can stay.
            if (pos.getY() > 0 && worldIn.isAirBlock(pos) && worldIn.getBlockState(pos.down()).getBlock() == Constants.sand) {
                int height = 1 + rand.nextInt(rand.nextInt(3) + 1);
                for (int y = 0; y < height && worldIn.isAirBlock(pos.up(y)); ++y) {
                    this.setBlock(worldIn, pos.up(y), Constants.cactus.getDefaultState());
                    placed = true;
                }
            }
        }
        return placed;
    }
}
