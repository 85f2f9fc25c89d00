// Stand-in for the game's plain inventory (engine class not in this program): a title and a number of stack slots of 64.
package unnamed;

/**
 * A fixed array of stack slots under a title, 64 to a stack, which any player may use and any
 * stack may enter.
 */
public class InventoryBasic implements IInventory {
    private final String inventoryTitle;
    private final boolean hasCustomName;
    private final AdventureBlockData[] inventoryContents;

    public InventoryBasic(String title, boolean customName, int slotCount) {
        this.inventoryTitle = title;
        this.hasCustomName = customName;
        this.inventoryContents = new AdventureBlockData[slotCount];
    }

    public InventoryBasic(ChatComponent title, int slotCount) {
        this(title.getUnformattedText(), true, slotCount);
    }

    public String getName() {
        return this.inventoryTitle;
    }

    /** The custom name as it is, another as a translation key. */
    public ChatComponent getDisplayName() {
        return this.hasCustomName() ? new ChatComponentText2(this.getName()) : new FormattedText(this.getName());
    }

    public boolean hasCustomName() {
        return this.hasCustomName;
    }

    @Override
    public int getSizeInventory() {
        return this.inventoryContents.length;
    }

    @Override
    public AdventureBlockData getStackInSlot(int index) {
        return index >= 0 && index < this.inventoryContents.length ? this.inventoryContents[index] : null;
    }

    @Override
    public AdventureBlockData decrStackSize(int index, int count) {
        AdventureBlockData stack = this.inventoryContents[index];
        if (stack == null) {
            return null;
        }
        if (stack.count <= count) {
            this.inventoryContents[index] = null;
            this.markDirty();
            return stack;
        }
        AdventureBlockData taken = stack.split(count);
        this.markDirty();
        return taken;
    }

    @Override
    public AdventureBlockData removeStackFromSlot(int index) {
        AdventureBlockData stack = this.inventoryContents[index];
        this.inventoryContents[index] = null;
        return stack;
    }

    @Override
    public void setInventorySlotContents(int index, AdventureBlockData stack) {
        this.inventoryContents[index] = stack;
        this.markDirty();
    }

    /** Puts the stack into the first free slots (filling matching stacks first); what does not fit is given back, or null. */
    public AdventureBlockData addItem(AdventureBlockData stack) {
        AdventureBlockData rest = stack.copy();
        for (int i = 0; i < this.inventoryContents.length && rest.count > 0; ++i) {
            AdventureBlockData here = this.inventoryContents[i];
            if (here == null) {
                this.inventoryContents[i] = rest;
                this.markDirty();
                return null;
            }
            if (AdventureBlockData.isSameItem(here, rest)) {
                int moved = Math.min(rest.count, Math.min(this.getInventoryStackLimit(), here.getMaxStackSize()) - here.count);
                if (moved > 0) {
                    here.count += moved;
                    rest.count -= moved;
                    this.markDirty();
                }
            }
        }
        return rest.count > 0 ? rest : null;
    }

    @Override
    public int getInventoryStackLimit() {
        return 64;
    }

    /**
     * Does nothing here, where the game's plain inventory tells each of its change listeners, so
     * no change made through these methods reaches anyone else.
     */
    @Override
    public void markDirty() {
    }

    @Override
    public boolean isUsableByPlayer(EntityPlayer player) {
        return true;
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
        for (int i = 0; i < this.inventoryContents.length; ++i) {
            this.inventoryContents[i] = null;
        }
    }
}
