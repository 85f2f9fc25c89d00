// Stand-in for the game's quartz block (engine class not in this program): its variants as a state property, each stored as the metadata of its place in the list.
package unnamed;

public class BlockQuartz extends Block {
    public static final PropertyEnum<BlockQuartz.EnumType> VARIANT = PropertyEnum.create("variant", BlockQuartz.EnumType.class);

    public BlockQuartz() {
        super(Material.ROCK);
        this.setDefaultState(this.blockState.getBaseState().withProperty(VARIANT, BlockQuartz.EnumType.DEFAULT));
    }

    @Override
    protected BlockState createBlockState() {
        return new BlockState(this, VARIANT);
    }

    @Override
    public SortedCollections getStateFromMeta(int meta) {
        return this.getDefaultState().withProperty(VARIANT, BlockQuartz.EnumType.byMetadata(meta));
    }

    @Override
    public int getMetaFromState(SortedCollections state) {
        return state.getValue(VARIANT).getMetadata();
    }

    public static enum EnumType {
        DEFAULT,
        CHISELED,
        LINES_Y,
        LINES_X,
        LINES_Z;

        public int getMetadata() {
            return this.ordinal();
        }

        public static BlockQuartz.EnumType byMetadata(int meta) {
            BlockQuartz.EnumType[] types = values();
            return meta >= 0 && meta < types.length ? types[meta] : DEFAULT;
        }
    }
}
