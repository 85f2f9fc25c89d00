// Stand-in for the game's player inventory (engine class not in this program): main slots with a selected hotbar slot, and armour slots;
// an inventory that a container screen shows beside another.
package unnamed;

public class PlayerInventory implements IInventory {
    public final AdventureBlockData[] mainInventory = new AdventureBlockData[36];
    public final AdventureBlockData[] armorInventory = new AdventureBlockData[4];
    public int currentItem;
    /** The stack held on the cursor while a container is open. */
    public AdventureBlockData itemStack;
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

    @Override
    public AdventureBlockData decrStackSize(int index, int count) {
        AdventureBlockData stack = this.getStackInSlot(index);
        if (stack != null && stack.count <= count) {
            this.setInventorySlotContents(index, null);
            return stack;
        }
        return stack == null ? null : stack.split(count);
    }

    @Override
    public AdventureBlockData removeStackFromSlot(int index) {
        AdventureBlockData stack = this.getStackInSlot(index);
        this.setInventorySlotContents(index, null);
        return stack;
    }

    @Override
    public int getInventoryStackLimit() {
        return 64;
    }

    @Override
    public void markDirty() {
    }

    /** Usable by its own player while it lives. */
    @Override
    public boolean isUsableByPlayer(EntityPlayer player) {
        return player == this.player && !player.isDead;
    }

    @Override
    public void onOpen(EntityPlayer player) {
    }

    @Override
    public void onClose(EntityPlayer player) {
    }

    @Override
    public boolean isItemValidForSlot(int index, AdventureBlockData stack) {
        return true;
    }

    @Override
    public int getField(int id) {
        return 0;
    }

    @Override
    public void setField(int id, int value) {
    }

    @Override
    public int getFieldCount() {
        return 0;
    }

    @Override
    public void clear() {
        java.util.Arrays.fill(this.mainInventory, null);
        java.util.Arrays.fill(this.armorInventory, null);
    }

    /** Puts the stack into the first empty main slot; false when there is none. */
    public boolean addItemStackToInventory(AdventureBlockData stack) {
        // Unlike the game's inventory, this never first tops up a partial stack of the same item.
        // Each stack takes a whole empty slot, and the hotbar gets no preference.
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

    /** Whether a slot holds the item. */
    public boolean hasItem(Item item) {
        for (int i = 0; i < this.getSizeInventory(); ++i) {
            AdventureBlockData held = this.getStackInSlot(i);
            if (held != null && held.getItem() == item) {
                return true;
            }
        }
        return false;
    }

    /**
     * Takes the stacks that match out of the inventory (the clear command): item (null: any), metadata (-1: any) and tag
     * (null: any); at most maxCount items (-1: no limit; 0 only counts them). Gives how many items matched.
     */
    public int insertItem(Item item, int meta, int maxCount, CompoundTag tag) {
        int found = 0;
        for (int i = 0; i < this.getSizeInventory(); ++i) {
            AdventureBlockData stack = this.getStackInSlot(i);
            if (stack == null || (item != null && stack.getItem() != item) || (meta > -1 && stack.getMetadata() != meta)
                    || (tag != null && !NbtUtil.tagsEqual(tag, stack.getTagCompound(), true))) {
                continue;
            }
            if (maxCount == 0) {
                found += stack.count;
                continue;
            }
            int taken = maxCount < 0 ? stack.count : Math.min(maxCount - found, stack.count);
            found += taken;
            stack.count -= taken;
            if (stack.count <= 0) {
                this.setInventorySlotContents(i, null);
            }
            if (maxCount > 0 && found >= maxCount) {
                break;
            }
        }
        return found;
    }
}
