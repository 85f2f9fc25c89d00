// Stand-in for a slot of the game's player inventory window (engine class not in this program): a slot of the player's inventory by its index (-1: a slot the stand-in keeps nothing in).
package unnamed;

public class InventorySlot extends Slot {
    private final PlayerInventory playerInventory;
    private final int index;

    public InventorySlot(PlayerInventory playerInventory, int index) {
        super(null, index, 0, 0);
        this.playerInventory = playerInventory;
        this.index = index;
    }

    @Override
    public AdventureBlockData getStack() {
        return this.index < 0 ? null : this.playerInventory.getStackInSlot(this.index);
    }

    @Override
    public void putStack(AdventureBlockData stack) {
        if (this.index >= 0) {
            this.playerInventory.setInventorySlotContents(this.index, stack);
        }
    }
}
