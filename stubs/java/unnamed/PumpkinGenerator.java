// Stand-in for the game's pumpkin patch feature (engine class not in this program): scatters pumpkins over grass.
package unnamed;

public class PumpkinGenerator extends PlantGenerator {
    @Override
    protected SortedCollections plantAt(World worldIn, IntVec3 pos, Block ground) {
        return ground == Constants.grass ? Constants.pumpkin.getDefaultState() : null;
    }
}
