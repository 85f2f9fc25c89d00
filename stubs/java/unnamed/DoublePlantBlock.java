// Stand-in for the game's two-high plant block (engine class not in this program): a plant whose kind is kept as the metadata.
package unnamed;

public class DoublePlantBlock extends Block {
    public static final PropertyEnum<DoublePlantBlock.PlantType> VARIANT = PropertyEnum.create("variant", DoublePlantBlock.PlantType.class);

    public DoublePlantBlock() {
        super(Material.PLANT);
        this.setDefaultState(this.blockState.getBaseState().withProperty(VARIANT, DoublePlantBlock.PlantType.PAEONIA));
    }

    @Override
    protected BlockState createBlockState() {
        return new BlockState(this, VARIANT);
    }

    @Override
    public SortedCollections getStateFromMeta(int meta) {
        // Unlike the game's block, no upper or lower half is kept here.
        return this.getDefaultState().withProperty(VARIANT, DoublePlantBlock.PlantType.byMeta(meta));
    }

    @Override
    public int getMetaFromState(SortedCollections state) {
        return state.getValue(VARIANT).getMeta();
    }

    @Override
    public boolean isOpaqueCube() {
        return false;
    }

    public static enum PlantType {
        PAEONIA, PLANT_A, PLANT_B, PLANT_C, GRASS, FERN;

        public int getMeta() {
            return this.ordinal();
        }

        public static DoublePlantBlock.PlantType byMeta(int meta) {
            DoublePlantBlock.PlantType[] types = values();
            return types[Math.abs(meta % types.length)];
        }
    }
}
