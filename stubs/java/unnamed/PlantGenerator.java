// Stand-in helper for the game's plant features (engine classes not in this program): scatters a plant over grass (or the given
// ground) around the position, one try in each of a number of random places nearby.
package unnamed;

import java.util.Random;

public abstract class PlantGenerator extends WorldGenerator {
    /** The state to put at the place, or null where the plant does not grow. */
    protected abstract SortedCollections plantAt(World worldIn, IntVec3 pos, Block ground);

    @Override
    public boolean generate(World worldIn, Random rand, IntVec3 position) {
        boolean placed = false;
        for (int i = 0; i < 64; ++i) {
            IntVec3 pos = position.add(rand.nextInt(8) - rand.nextInt(8), rand.nextInt(4) - rand.nextInt(4), rand.nextInt(8) - rand.nextInt(8));
            if (pos.getY() > 0 && pos.getY() < 255 && worldIn.isAirBlock(pos)) {
                SortedCollections state = this.plantAt(worldIn, pos, worldIn.getBlockState(pos.down()).getBlock());
                if (state != null) {
                    this.setBlock(worldIn, pos, state);
                    placed = true;
                }
            }
        }
        return placed;
    }
}
