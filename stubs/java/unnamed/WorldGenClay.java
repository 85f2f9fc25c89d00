// Stand-in for the game's clay disc feature (engine class not in this program): under water, dirt and clay within the radius become clay.
package unnamed;

import java.util.Random;

public class WorldGenClay extends WorldGenerator {
    private final int radius;

    public WorldGenClay(int radius) {
        this.radius = radius;
    }

    @Override
    public boolean generate(World worldIn, Random rand, IntVec3 position) {
        if (worldIn.getBlockState(position).getBlock() != Constants.WATER) {
            return false;
        }
        // The game draws nextInt(radius - 2) + 2; this stub allows one size wider.
        int r = rand.nextInt(this.radius - 1) + 2;
        for (int x = -r; x <= r; ++x) {
            for (int z = -r; z <= r; ++z) {
                if (x * x + z * z <= r * r) {
                    for (int y = -1; y <= 1; ++y) {
                        IntVec3 pos = position.add(x, y, z);
                        if (worldIn.getBlockState(pos).getBlock() == Constants.dirt) {
                            this.setBlock(worldIn, pos, Constants.clay.getDefaultState());
                        }
                    }
                }
            }
        }
        return true;
    }
}
