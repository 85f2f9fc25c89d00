// Stand-in for the game's sugar cane feature (engine class not in this program): two to four reeds high on grass, dirt or sand next to water.
package unnamed;

import java.util.Random;

public class SugarCaneGenerator extends WorldGenerator {
    @Override
    public boolean generate(World worldIn, Random rand, IntVec3 position) {
        boolean placed = false;
        for (int i = 0; i < 20; ++i) {
            IntVec3 pos = position.add(rand.nextInt(4) - rand.nextInt(4), 0, rand.nextInt(4) - rand.nextInt(4));
            IntVec3 below = pos.down();
            Block ground = worldIn.getBlockState(below).getBlock();
            boolean nearWater = false;
            for (EnumFacing facing : EnumFacing.Plane.HORIZONTAL) {
                nearWater |= worldIn.getBlockState(below.offset(facing)).getBlock() == Constants.WATER;
            }
            if (pos.getY() > 0 && worldIn.isAirBlock(pos) && nearWater && (ground == Constants.grass || ground == Constants.dirt || ground == Constants.sand)) {
                int height = 2 + rand.nextInt(rand.nextInt(3) + 1);
                for (int y = 0; y < height && worldIn.isAirBlock(pos.up(y)); ++y) {
                    this.setBlock(worldIn, pos.up(y), Constants.reeds.getDefaultState());
                    placed = true;
                }
            }
        }
        // Returns whether any reed was placed; the game's feature returns true regardless.
        return placed;
    }
}
