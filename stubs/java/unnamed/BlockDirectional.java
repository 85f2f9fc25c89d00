// Stand-in for the game's two-level ground block (engine class not in this program): a block whose state is one of two levels, LOW or HIGH (a hoe turns LOW into HIGH).
package unnamed;

public class BlockDirectional extends Block {
    public static final PropertyEnum<BlockDirectional.Direction> FACING = PropertyEnum.create("level", BlockDirectional.Direction.class);

    public BlockDirectional() {
        super(Material.GRASS);
        this.setDefaultState(this.blockState.getBaseState().withProperty(FACING, BlockDirectional.Direction.HIGH));
    }

    @Override
    protected BlockState createBlockState() {
        return new BlockState(this, FACING);
    }

    @Override
    public SortedCollections getStateFromMeta(int meta) {
        return this.getDefaultState().withProperty(FACING, BlockDirectional.Direction.values()[meta & 1]);
    }

    @Override
    public int getMetaFromState(SortedCollections state) {
        return state.getValue(FACING).ordinal();
    }

    @Override
    public int damageDropped(SortedCollections state) {
        return this.getMetaFromState(state);
    }

    public static enum Direction {
        HIGH,
        LOW;
    }
}
