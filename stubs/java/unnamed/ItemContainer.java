// Stand-in for the game's container of a block a player opens (engine class not in this program): it stays usable while the player is within eight blocks of the block.
package unnamed;

public class ItemContainer extends Container {
    private final World world;
    private final IntVec3 pos;

    public ItemContainer(PlayerInventory playerInventory, World world, IntVec3 pos) {
        this.world = world;
        this.pos = pos;
    }

    @Override
    public boolean canInteractWith(EntityPlayer playerIn) {
        return playerIn.worldObj == this.world && playerIn.getDistanceSq(this.pos.getX() + 0.5D, this.pos.getY() + 0.5D, this.pos.getZ() + 0.5D) <= 64.0D;
    }
}
