// Stand-in for the game's lake feature (engine class not in this program): a small bowl of water dug into solid ground below the position.
package unnamed;

import java.util.Random;

public class LakeGenerator extends WorldGenerator {
    @Override
    public boolean generate(World worldIn, Random rand, IntVec3 position) {
        IntVec3 center = position;
        while (center.getY() > 5 && worldIn.isAirBlock(center)) {
            center = center.down();
        }
        if (center.getY() <= 5) {
            return false;
        }
        int radius = 2 + rand.nextInt(3);
        for (int x = -radius; x <= radius; ++x) {
            for (int z = -radius; z <= radius; ++z) {
                for (int y = -2; y <= 0; ++y) {
                    if (x * x + z * z + y * y * 4 <= radius * radius) {
                        this.setBlock(worldIn, center.add(x, y, z), Constants.WATER.getDefaultState());
                    }
                }
            }
        }
        return true;
    }
}
