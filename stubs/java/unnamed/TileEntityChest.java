// Stand-in for a tile entity kind the tile entity registry maps (engine class not in this program): a chest's tile entity, its 27 slots.
package unnamed;

public class TileEntityChest extends TileEntity {
    /** 0 for the plain chest, 1 for the trapped one (its render kind). */
    private int chestType;

    public TileEntityChest() {
    }

    public TileEntityChest(int chestType) {
        this.chestType = chestType;
    }

    public int getChestType() {
        return this.chestType;
    }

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
