// Stand-in for the game's flower feature (engine class not in this program): scatters the flower it is set to over grass.
package unnamed;

public class FlowerGenerator extends PlantGenerator {
    private BlockFlower flower;
    private BlockFlower.EnumFlowerType type;

    public FlowerGenerator(BlockFlower flower, BlockFlower.EnumFlowerType type) {
        this.setFlower(flower, type);
    }

    public void setFlower(BlockFlower flower, BlockFlower.EnumFlowerType type) {
        this.flower = flower;
        this.type = type;
    }

    @Override
    protected SortedCollections plantAt(World worldIn, IntVec3 pos, Block ground) {
        // The type is ignored, whereas the game places that flower type.
        return ground == Constants.grass || ground == Constants.dirt ? this.flower.getDefaultState() : null;
    }
}
