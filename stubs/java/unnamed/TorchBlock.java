// Stand-in for the game's torch (engine class not in this program): a block set on the top or side of a solid block, facing away from it; it drops when that block no longer holds it.
package unnamed;

import com.google.common.base.Predicate;

public class TorchBlock extends Block {
    public static final PropertyDirection FACING = PropertyDirection.create("facing", new Predicate<EnumFacing>() {
        @Override
        public boolean apply(EnumFacing facing) {
            return facing != EnumFacing.DOWN;
        }
    });

    protected TorchBlock() {
        super(Material.PLANT);
        this.setDefaultState(this.blockState.getBaseState().withProperty(FACING, EnumFacing.UP));
    }

    @Override
    protected BlockState createBlockState() {
        return new BlockState(this, FACING);
    }

    @Override
    public boolean isOpaqueCube() {
        return false;
    }

    @Override
    public boolean isFullCube() {
        return false;
    }

    /** Whether a torch facing that way has a solid block behind it at pos. */
    protected boolean canPlaceAt(World worldIn, IntVec3 pos, EnumFacing facing) {
        return facing != EnumFacing.DOWN && worldIn.getBlockState(pos.offset(facing.getOpposite())).getBlock().isSideSolid();
    }

    @Override
    public SortedCollections getStateForPlacement(World worldIn, IntVec3 pos, EnumFacing facing, float hitX, float hitY, float hitZ, int meta, LivingEntity placer) {
        if (this.canPlaceAt(worldIn, pos, facing)) {
            return this.getDefaultState().withProperty(FACING, facing);
        }
        for (EnumFacing other : EnumFacing.VALUES) {
            if (this.canPlaceAt(worldIn, pos, other)) {
                return this.getDefaultState().withProperty(FACING, other);
            }
        }
        return this.getDefaultState();
    }

    /** Drops the torch when the block behind it no longer holds it; true when it did. */
    protected boolean checkForDrop(World worldIn, IntVec3 pos, SortedCollections state) {
        if (this.canPlaceAt(worldIn, pos, state.getValue(FACING))) {
            return false;
        }
        this.dropBlockAsItem(worldIn, pos, state, 0);
        worldIn.setBlockToAir(pos);
        return true;
    }

    @Override
    public void neighborChanged(World worldIn, IntVec3 pos, SortedCollections state, Block neighborBlock) {
        this.checkForDrop(worldIn, pos, state);
    }

    /** Whether the other block is this torch's kind. */
    public boolean isTorch(Block other) {
        return other == this;
    }

    @Override
    public SortedCollections getStateFromMeta(int meta) {
        // Meta here is the facing's index; the game's torch instead numbers its wall facings 1 to
        // 4 and upright 5.
        EnumFacing facing = EnumFacing.byIndex(meta);
        return this.getDefaultState().withProperty(FACING, facing == EnumFacing.DOWN ? EnumFacing.UP : facing);
    }

    @Override
    public int getMetaFromState(SortedCollections state) {
        return state.getValue(FACING).getIndex();
    }
}
