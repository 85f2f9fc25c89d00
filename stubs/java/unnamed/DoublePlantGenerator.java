// Stand-in for the game's tall plant feature (engine class not in this program): scatters the two-high plant of the kind it is set to over grass.
package unnamed;

public class DoublePlantGenerator extends PlantGenerator {
    private DoublePlantBlock.PlantType plantType = DoublePlantBlock.PlantType.PAEONIA;

    public void setPlantType(DoublePlantBlock.PlantType plantType) {
        this.plantType = plantType;
    }

    @Override
    protected SortedCollections plantAt(World worldIn, IntVec3 pos, Block ground) {
        return ground == Constants.grass && worldIn.isAirBlock(pos.up()) ? Constants.doublePlant.getDefaultState().withProperty(DoublePlantBlock.VARIANT, this.plantType) : null;
    }
}
