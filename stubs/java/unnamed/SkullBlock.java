// Stand-in for the game's skull block (engine class not in this program): a head set on a block's top or side, facing away from it; it keeps a skull tile entity.
package unnamed;

public class SkullBlock extends BlockContainer {
    public static final PropertyDirection FACING = PropertyDirection.create("facing");

    public SkullBlock() {
        super(Material.PLANT);
        this.setDefaultState(this.blockState.getBaseState().withProperty(FACING, EnumFacing.NORTH));
    }

    @Override
    protected BlockState createBlockState() {
        return new BlockState(this, FACING);
    }

    @Override
    public TileEntity createNewTileEntity(World worldIn, int meta) {
        return new TileEntitySkull();
    }

    @Override
    public boolean isOpaqueCube() {
        return false;
    }

    @Override
    public boolean isFullCube() {
        return false;
    }

    /** A skull was set at pos: summoning a boss from skulls is not part of this program, so nothing more happens. */
    public void checkWitherSpawn(World worldIn, IntVec3 pos, TileEntitySkull skull) {
    }

    @Override
    public SortedCollections getStateFromMeta(int meta) {
        // Bit 8 is dropped here; the game's skull keeps a no-drop flag there.
        return this.getDefaultState().withProperty(FACING, EnumFacing.byIndex(meta & 7));
    }

    @Override
    public int getMetaFromState(SortedCollections state) {
        return state.getValue(FACING).getIndex();
    }
}
