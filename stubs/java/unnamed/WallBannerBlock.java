// Stand-in for the game's wall banner (engine class not in this program): a banner hung on a block's side, facing away from it; it keeps a banner tile entity.
package unnamed;

public class WallBannerBlock extends BlockContainer {
    public static final PropertyDirection FACING = PropertyDirection.create("facing", EnumFacing.Plane.HORIZONTAL);

    public WallBannerBlock() {
        super(Material.WOOD);
        this.setDefaultState(this.blockState.getBaseState().withProperty(FACING, EnumFacing.NORTH));
    }

    @Override
    protected BlockState createBlockState() {
        return new BlockState(this, FACING);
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
        EnumFacing facing = EnumFacing.byIndex(meta);
        return this.getDefaultState().withProperty(FACING, facing.getAxis().isHorizontal() ? facing : EnumFacing.NORTH);
    }

    @Override
    public int getMetaFromState(SortedCollections state) {
        return state.getValue(FACING).getIndex();
    }
}
