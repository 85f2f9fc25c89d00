// Stand-in for the game's huge mushroom block (engine class not in this program): a block whose face pattern is a state property.
package unnamed;

/**
 * Keeps the face pattern as block state and its metadata as the list place, so ALL_OUTSIDE is 11
 * and ALL_STEM 12, where the game's block uses 14 and 15.
 */
public class HugeMushroomBlock extends Block {
    public static final PropertyEnum<HugeMushroomBlock.EnumType> VARIANT = PropertyEnum.create("variant", HugeMushroomBlock.EnumType.class);

    public HugeMushroomBlock() {
        super(Material.PLANT);
        this.setDefaultState(this.blockState.getBaseState().withProperty(VARIANT, HugeMushroomBlock.EnumType.ALL_INSIDE));
    }

    @Override
    protected BlockState createBlockState() {
        return new BlockState(this, VARIANT);
    }

    @Override
    public SortedCollections getStateFromMeta(int meta) {
        return this.getDefaultState().withProperty(VARIANT, HugeMushroomBlock.EnumType.byMetadata(meta));
    }

    @Override
    public int getMetaFromState(SortedCollections state) {
        return state.getValue(VARIANT).ordinal();
    }

    public static enum EnumType {
        ALL_INSIDE, NORTH_WEST, NORTH, NORTH_EAST, WEST, CENTER, EAST, SOUTH_WEST, SOUTH, SOUTH_EAST, STEM, ALL_OUTSIDE, ALL_STEM;

        public static HugeMushroomBlock.EnumType byMetadata(int meta) {
            HugeMushroomBlock.EnumType[] types = values();
            return meta >= 0 && meta < types.length ? types[meta] : ALL_INSIDE;
        }
    }
}
