// Stand-in for the game's base of blocks that keep a tile entity (engine class not in this program): the tile entity is made when the block is placed and dropped when it goes.
package unnamed;

public abstract class BlockContainer extends Block {
    protected BlockContainer(Material material) {
        super(material);
    }

    @Override
    public boolean hasTileEntity() {
        return true;
    }

    /** The block is placed: its tile entity comes with it. */
    @Override
    public void onBlockAdded(World worldIn, IntVec3 pos, SortedCollections state) {
        TileEntity tileEntity = this.createNewTileEntity(worldIn, this.getMetaFromState(state));
        if (tileEntity != null) {
            worldIn.setTileEntity(pos, tileEntity);
        }
    }

    /** The block goes: so does its tile entity. */
    @Override
    public void breakBlock(World worldIn, IntVec3 pos, SortedCollections state) {
        worldIn.removeTileEntity(pos);
    }

    /** The state the block is shown in when it stands alone (as an item or carried): the default one. */
    public SortedCollections withSouthFacing(SortedCollections state) {
        return this.getDefaultState();
    }
}
