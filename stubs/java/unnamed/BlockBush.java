// Stand-in for the game's small plant base (engine class not in this program): a plant that stands on the block below it and drops when that block no longer holds it.
package unnamed;

public class BlockBush extends Block {
    protected BlockBush() {
        super(Material.PLANT);
    }

    @Override
    public boolean isOpaqueCube() {
        return false;
    }

    @Override
    public boolean isFullCube() {
        return false;
    }

    /** Whether the plant grows on the ground block. */
    protected boolean canPlaceOn(Block ground) {
        return ground == Constants.grass || ground == Constants.dirt || ground == Constants.FARMLAND;
    }

    @Override
    public boolean canPlaceBlockAt(World worldIn, IntVec3 pos) {
        return super.canPlaceBlockAt(worldIn, pos) && this.canPlaceOn(worldIn.getBlockState(pos.down()).getBlock());
    }

    /** Whether the plant in the state may stay at pos. */
    public boolean canPlaceBlockAt(World worldIn, IntVec3 pos, SortedCollections state) {
        return this.canPlaceOn(worldIn.getBlockState(pos.down()).getBlock());
    }

    @Override
    public void neighborChanged(World worldIn, IntVec3 pos, SortedCollections state, Block neighborBlock) {
        if (!this.canPlaceBlockAt(worldIn, pos, state)) {
            this.dropBlockAsItem(worldIn, pos, state, 0);
            worldIn.setBlockToAir(pos);
        }
    }

    @Override
    public BoundingBox2 getCollisionBoundingBox(World worldIn, IntVec3 pos, SortedCollections state) {
        return null;
    }
}
