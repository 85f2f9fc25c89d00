// Stand-in for a tile entity kind the tile entity registry maps (engine class not in this program): a chest's tile entity, its 27 slots.
package unnamed;

public class TileEntityChest extends TileEntity {
    private final AdventureBlockData[] slots = new AdventureBlockData[27];

    public int getSizeInventory() {
        return this.slots.length;
    }

    public AdventureBlockData getStackInSlot(int index) {
        return this.slots[index];
    }

    public void setInventorySlotContents(int index, AdventureBlockData stack) {
        this.slots[index] = stack;
    }
}
