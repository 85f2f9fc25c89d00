// Stand-in for the game's spring feature (engine class not in this program): a liquid source in a stone wall with stone above and below and one open side.
package unnamed;

import java.util.Random;

public class LiquidGenerator extends WorldGenerator {
    private final Block liquid;

    public LiquidGenerator(Block liquid) {
        this.liquid = liquid;
    }

    @Override
    public boolean generate(World worldIn, Random rand, IntVec3 position) {
        if (worldIn.getBlockState(position.up()).getBlock() != Constants.STONE || worldIn.getBlockState(position.down()).getBlock() != Constants.STONE) {
            return false;
        }
        Block here = worldIn.getBlockState(position).getBlock();
        if (here != Constants.STONE && here != Constants.AIR) {
            return false;
        }
        int stone = 0;
        int air = 0;
        for (EnumFacing facing : EnumFacing.Plane.HORIZONTAL) {
            Block side = worldIn.getBlockState(position.offset(facing)).getBlock();
            stone += side == Constants.STONE ? 1 : 0;
            air += side == Constants.AIR ? 1 : 0;
        }
        if (stone == 3 && air == 1) {
            // The game also forces a block tick here so the liquid flows at once; this stub does
            // not.
            this.setBlock(worldIn, position, this.liquid.getDefaultState());
            return true;
        }
        return false;
    }
}
