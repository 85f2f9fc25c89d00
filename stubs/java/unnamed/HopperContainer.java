// Stand-in for the game's hopper screen logic (engine class not in this program): a slot per hopper slot; usable while the hopper lets the player use it, which is told when the screen opens.
package unnamed;

/**
 * Adds no player slots, unlike the game's.
 */
public class HopperContainer extends Container {
    private final IInventory hopper;

    public HopperContainer(PlayerInventory playerInventory, IInventory hopper, EntityPlayer player) {
        this.hopper = hopper;
        hopper.onOpen(player);
        for (int i = 0; i < hopper.getSizeInventory(); ++i) {
            this.addSlotToContainer(new Slot(hopper, i, i * 18, 0));
        }
    }

    @Override
    public boolean canInteractWith(EntityPlayer playerIn) {
        return this.hopper.isUsableByPlayer(playerIn);
    }
}
