// Stand-in for the game's inventory interface (engine class not in this program): numbered stack slots, a stack limit, who may use it, and a few numbered fields.
package unnamed;

public interface IInventory {
    int getSizeInventory();

    AdventureBlockData getStackInSlot(int index);

    AdventureBlockData decrStackSize(int index, int count);

    AdventureBlockData removeStackFromSlot(int index);

    void setInventorySlotContents(int index, AdventureBlockData stack);

    int getInventoryStackLimit();

    void markDirty();

    boolean isUsableByPlayer(EntityPlayer player);

    void onOpen(EntityPlayer player);

    void onClose(EntityPlayer player);

    boolean isItemValidForSlot(int index, AdventureBlockData stack);

    int getField(int id);

    void setField(int id, int value);

    int getFieldCount();

    void clear();

    /** The inventory's name; one without a name of its own gives an empty one. */
    default String getName() {
        return "";
    }

    default boolean hasCustomName() {
        return false;
    }

    /** The inventory's name as chat text (one that names itself gives its name; another has an empty name). */
    default ChatComponent getDisplayName() {
        return new ChatComponentText2("");
    }
}
