// Stand-in for the game's tall grass block (engine class not in this program): a plant whose kind is a state property.
package unnamed;

public class TallGrassProps extends Block {
    public static final PropertyEnum<TallGrassProps.GrassTypes> typeProperty = PropertyEnum.create("type", TallGrassProps.GrassTypes.class);

    public TallGrassProps() {
        super(Material.PLANT);
        this.setDefaultState(this.blockState.getBaseState().withProperty(typeProperty, TallGrassProps.GrassTypes.grass));
    }

    @Override
    protected BlockState createBlockState() {
        return new BlockState(this, typeProperty);
    }

    @Override
    public SortedCollections getStateFromMeta(int meta) {
        return this.getDefaultState().withProperty(typeProperty, TallGrassProps.GrassTypes.values()[Math.abs(meta % TallGrassProps.GrassTypes.values().length)]);
    }

    @Override
    public int getMetaFromState(SortedCollections state) {
        return state.getValue(typeProperty).ordinal();
    }

    @Override
    public boolean isOpaqueCube() {
        return false;
    }

    public static enum GrassTypes {
        /**
         * Ordinals give the meta here (grass 0, fern 1, dead bush 2); the game numbers dead bush
         * 0, grass 1, fern 2.
         */
        grass, fern, deadBush
    }
}
