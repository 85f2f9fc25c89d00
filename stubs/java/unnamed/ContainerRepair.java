// Stand-in for the game's repair block screen logic (engine class not in this program): two input stacks and the player using it.
package unnamed;

public class ContainerRepair extends Container {
    public final AdventureBlockData[] inputSlots = new AdventureBlockData[2];
    private final World worldObj;
    private final IntVec3 pos;
    private final EntityPlayer player;

    public ContainerRepair(PlayerInventory playerInventory, World worldIn, IntVec3 posIn, EntityPlayer playerIn) {
        this.worldObj = worldIn;
        this.pos = posIn;
        this.player = playerIn;
    }

    /** Usable by its player while within 8 blocks of the block. */
    @Override
    public boolean canInteractWith(EntityPlayer playerIn) {
        return playerIn == this.player && playerIn.getDistanceSq(this.pos.getX() + 0.5D, this.pos.getY() + 0.5D, this.pos.getZ() + 0.5D) <= 64.0D;
    }
}
