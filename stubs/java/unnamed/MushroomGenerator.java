// Stand-in for the game's small mushroom feature (engine class not in this program): scatters the mushroom over any solid ground in the dark (below the top block).
package unnamed;

public class MushroomGenerator extends PlantGenerator {
    private final Block mushroom;

    public MushroomGenerator(Block mushroom) {
        this.mushroom = mushroom;
    }

    @Override
    protected SortedCollections plantAt(World worldIn, IntVec3 pos, Block ground) {
        return ground.getMaterial().isSolid() && pos.getY() < worldIn.getHeight(pos).getY() ? this.mushroom.getDefaultState() : null;
    }
}
