// Stand-in for a slot of the game's open inventory (engine class not in this program): an inventory, an index in it and a place on screen.
package unnamed;

public class Slot {
    public final IInventory inventory;
    private final int slotIndex;
    public int slotNumber;
    public int xDisplayPosition;
    public int yDisplayPosition;

    public Slot(IInventory inventory, int index, int xPosition, int yPosition) {
        this.inventory = inventory;
        this.slotIndex = index;
        this.xDisplayPosition = xPosition;
        this.yDisplayPosition = yPosition;
    }

    /** The slot's index in its inventory. */
    public int getSlotIndex() {
        return this.slotIndex;
    }

    public AdventureBlockData getStack() {
        return this.inventory.getStackInSlot(this.slotIndex);
    }

    public void putStack(AdventureBlockData stack) {
        this.inventory.setInventorySlotContents(this.slotIndex, stack);
        this.inventory.markDirty();
    }

    /** Whether the stack may be put into the slot: any may. */
    public boolean isItemValid(AdventureBlockData stack) {
        return true;
    }

    /** Takes up to amount items out of the slot. */
    public AdventureBlockData decrStackSize(int amount) {
        return this.inventory.decrStackSize(this.slotIndex, amount);
    }

    /** Items were made in the slot (amount of them): a plain slot counts nothing. */
    protected void onCrafting(AdventureBlockData stack, int amount) {
    }

    /** The made items were taken: a plain slot counts nothing. */
    protected void onCrafting(AdventureBlockData stack) {
    }

    /** The player took the stack out of the slot. */
    public void onTake(EntityPlayer playerIn, AdventureBlockData stack) {
        this.onSlotChanged();
    }

    public void onSlotChanged() {
        this.inventory.markDirty();
    }

    public boolean isEmpty() {
        return !this.getHasStack();
    }

    public boolean getHasStack() {
        return this.getStack() != null;
    }
}
