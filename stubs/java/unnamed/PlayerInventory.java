// Stand-in for the game's player inventory (engine class not in this program): main slots with a selected hotbar slot, and armour slots.
package unnamed;

public class PlayerInventory {
    public final AdventureBlockData[] mainInventory = new AdventureBlockData[36];
    public final AdventureBlockData[] armorInventory = new AdventureBlockData[4];
    public int currentItem;
    public final EntityPlayer player;

    public PlayerInventory(EntityPlayer player) {
        this.player = player;
    }

    public AdventureBlockData getCurrentItem() {
        return this.currentItem >= 0 && this.currentItem < 9 ? this.mainInventory[this.currentItem] : null;
    }

    public int getSizeInventory() {
        return this.mainInventory.length + this.armorInventory.length;
    }

    /** Slots 0..35 are the main inventory, the next four the armour. */
    public AdventureBlockData getStackInSlot(int index) {
        return index < this.mainInventory.length ? this.mainInventory[index] : this.armorInventory[index - this.mainInventory.length];
    }

    public void setInventorySlotContents(int index, AdventureBlockData stack) {
        if (index < this.mainInventory.length) {
            this.mainInventory[index] = stack;
        } else {
            this.armorInventory[index - this.mainInventory.length] = stack;
        }
    }

    /** Puts the stack into the first empty main slot; false when there is none. */
    public boolean addItemStackToInventory(AdventureBlockData stack) {
        for (int i = 0; i < this.mainInventory.length; ++i) {
            if (this.mainInventory[i] == null) {
                this.mainInventory[i] = stack;
                return true;
            }
        }
        return false;
    }

    /** Whether a slot holds a stack of the same item and metadata as the given one. */
    public boolean contains(AdventureBlockData stack) {
        for (int i = 0; i < this.getSizeInventory(); ++i) {
            AdventureBlockData held = this.getStackInSlot(i);
            if (held != null && held.getItem() == stack.getItem() && held.getMetadata() == stack.getMetadata()) {
                return true;
            }
        }
        return false;
    }
}
