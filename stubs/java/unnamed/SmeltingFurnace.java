// Stand-in for the game's brewing stand tile entity (engine class not in this program): three bottle slots and the ingredient slot, and the name a named stack gave it.
package unnamed;

public class SmeltingFurnace extends TileEntity implements IInventory {
    private final InventoryBasic slots = new InventoryBasic("", false, 4);
    private String customName;

    public void setName(String name) {
        this.customName = name;
    }

    public int getSizeInventory() {
        return this.slots.getSizeInventory();
    }

    public AdventureBlockData getStackInSlot(int index) {
        return this.slots.getStackInSlot(index);
    }

    public AdventureBlockData decrStackSize(int index, int count) {
        AdventureBlockData taken = this.slots.decrStackSize(index, count);
        this.markDirty();
        return taken;
    }

    public AdventureBlockData removeStackFromSlot(int index) {
        return this.slots.removeStackFromSlot(index);
    }

    public void setInventorySlotContents(int index, AdventureBlockData stack) {
        this.slots.setInventorySlotContents(index, stack);
        this.markDirty();
    }

    public int getInventoryStackLimit() {
        return 64;
    }

    public boolean isUsableByPlayer(EntityPlayer player) {
        return this.world != null && this.world.getTileEntity(this.pos) == this && player.getDistanceSq(this.pos.getX() + 0.5D, this.pos.getY() + 0.5D, this.pos.getZ() + 0.5D) <= 64.0D;
    }

    public void onOpen(EntityPlayer player) {
    }

    public void onClose(EntityPlayer player) {
    }

    /**
     * Any stack fits, unlike the game's brewing stand, which limits slot 3 to ingredients and
     * others to potions or bottles.
     */
    public boolean isItemValidForSlot(int index, AdventureBlockData stack) {
        return true;
    }

    public int getField(int id) {
        return 0;
    }

    public void setField(int id, int value) {
    }

    /**
     * None here; the game's brewing stand has one, its brew time.
     */
    public int getFieldCount() {
        return 0;
    }

    public void clear() {
        this.slots.clear();
    }
}
