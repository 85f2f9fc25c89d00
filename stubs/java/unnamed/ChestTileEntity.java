// Stand-in for the game's dispenser tile entity (engine class not in this program): nine stack slots, and a custom name or the kind's default name.
package unnamed;

import java.util.Random;

public class ChestTileEntity extends TileEntity implements IInventory {
    private static final Random RNG = new Random();
    protected String customName;
    private final InventoryBasic slots = new InventoryBasic("", false, 9);

    public String getName() {
        return this.hasCustomName() ? this.customName : this.getDefaultName();
    }

    // The base container has no name of its own; kinds override it.
    public String getDefaultName() {
        return "";
    }

    /** The custom name as it is, another as a translation key. */
    public ChatComponent getDisplayName() {
        return this.hasCustomName() ? new ChatComponentText2(this.getName()) : new FormattedText(this.getName());
    }

    public boolean hasCustomName() {
        return this.customName != null && this.customName.length() > 0;
    }

    public void setCustomName(String name) {
        this.customName = name;
    }

    /** One of the slots holding a stack, each as likely; -1 when all are empty. */
    public int getRandomOccupiedSlot() {
        int slot = -1;
        int seen = 0;
        for (int i = 0; i < this.getSizeInventory(); ++i) {
            if (this.getStackInSlot(i) != null && RNG.nextInt(++seen) == 0) {
                slot = i;
            }
        }
        return slot;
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

    public boolean isItemValidForSlot(int index, AdventureBlockData stack) {
        return true;
    }

    public int getField(int id) {
        return 0;
    }

    public void setField(int id, int value) {
    }

    public int getFieldCount() {
        return 0;
    }

    public void clear() {
        this.slots.clear();
    }
}
