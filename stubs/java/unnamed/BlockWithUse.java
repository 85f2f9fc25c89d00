// Stand-in for the game's block that takes one item in (engine class not in this program): its yes/no property tells whether it holds the item; putting one in sets it.
package unnamed;

public class BlockWithUse extends Block {
    public static final PropertyBool property = PropertyBool.create("has_item");

    public BlockWithUse() {
        super(Material.WOOD);
        this.setDefaultState(this.blockState.getBaseState().withProperty(this.property, Boolean.FALSE));
    }

    @Override
    protected BlockState createBlockState() {
        return new BlockState(this, this.property);
    }

    @Override
    public SortedCollections getStateFromMeta(int meta) {
        return this.getDefaultState().withProperty(this.property, Boolean.valueOf(meta > 0));
    }

    @Override
    public int getMetaFromState(SortedCollections state) {
        return ((Boolean) state.getValue(this.property)).booleanValue() ? 1 : 0;
    }

    /** Puts the item in: the block now holds it. */
    public void onUseWithItem(World worldIn, IntVec3 pos, SortedCollections state, AdventureBlockData stack) {
        worldIn.setBlockState(pos, state.withProperty(this.property, Boolean.TRUE), 2);
    }
}
