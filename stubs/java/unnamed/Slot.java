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

    public AdventureBlockData getStack() {
        return this.inventory.getStackInSlot(this.slotIndex);
    }

    public void putStack(AdventureBlockData stack) {
        this.inventory.setInventorySlotContents(this.slotIndex, stack);
        this.inventory.markDirty();
    }

    public boolean isEmpty() {
        return !this.getHasStack();
    }

    public boolean getHasStack() {
        return this.getStack() != null;
    }
}
