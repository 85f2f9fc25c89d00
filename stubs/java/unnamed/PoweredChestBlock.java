// Stand-in for the game's block of a player's own chest (engine class not in this program): it keeps a powered tile entity, and a player who uses it opens the chest inventory that player carries, tied to this block's tile entity.
package unnamed;

public class PoweredChestBlock extends BlockContainer {
    public PoweredChestBlock() {
        super(Material.ROCK);
    }

    @Override
    public TileEntity createNewTileEntity(World worldIn, int meta) {
        return new PoweredTileEntity();
    }

    @Override
    public boolean onBlockActivated(World worldIn, IntVec3 pos, SortedCollections state, EntityPlayer playerIn, EnumFacing side, float hitX, float hitY, float hitZ) {
        TileEntity tileEntity = worldIn.getTileEntity(pos);
        // Opens even under a solid block, which in the game keeps the chest shut.
        if (tileEntity instanceof PoweredTileEntity && !worldIn.isRemote) {
            playerIn.getInventoryEnderChest().setChestTile((PoweredTileEntity) tileEntity);
            playerIn.openInventory(playerIn.getInventoryEnderChest());
        }
        return true;
    }
}
