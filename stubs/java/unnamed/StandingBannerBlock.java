// Stand-in for the game's standing banner (engine class not in this program): a banner on a block's top, turned to one of sixteen rotations; it keeps a banner tile entity.
package unnamed;

public class StandingBannerBlock extends BlockContainer {
    public static final PropertyInteger ROTATION = PropertyInteger.create("rotation", 0, 15);

    public StandingBannerBlock() {
        super(Material.WOOD);
        this.setDefaultState(this.blockState.getBaseState().withProperty(ROTATION, Integer.valueOf(0)));
    }

    @Override
    protected BlockState createBlockState() {
        return new BlockState(this, ROTATION);
    }

    @Override
    public TileEntity createNewTileEntity(World worldIn, int meta) {
        return new TileEntityBanner();
    }

    @Override
    public boolean isOpaqueCube() {
        return false;
    }

    @Override
    public SortedCollections getStateFromMeta(int meta) {
        return this.getDefaultState().withProperty(ROTATION, Integer.valueOf(meta & 15));
    }

    @Override
    public int getMetaFromState(SortedCollections state) {
        return state.getValue(ROTATION).intValue();
    }
}
