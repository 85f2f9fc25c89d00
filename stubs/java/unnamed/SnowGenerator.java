// Stand-in for the game's snow feature (engine class not in this program): a snow layer on the place when it is air over solid ground.
package unnamed;

import java.util.Random;

public class SnowGenerator extends WorldGenerator {
    @Override
    public boolean generate(World worldIn, Random rand, IntVec3 position) {
        if (position.getY() > 0 && worldIn.isAirBlock(position) && worldIn.getBlockState(position.down()).getBlock().getMaterial().isSolid()) {
            this.setBlock(worldIn, position, Constants.snowLayer.getDefaultState());
            return true;
        }
        return false;
    }
}
