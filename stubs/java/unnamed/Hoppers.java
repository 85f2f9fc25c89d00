// Stand-in for the game's hopper transfers (engine class not in this program): a hopper pulls one item from the inventory above it, or takes in a dropped item lying on it.
package unnamed;

public class Hoppers {
    /** Pulls one item from the inventory block above the hopper; true when an item moved. */
    public static boolean isContainerAbove(Vector3 hopper) {
        TileEntity above = hopper.getWorld().getTileEntity(new IntVec3(hopper.getX(), hopper.getY() + 1.0D, hopper.getZ()));
        if (!(above instanceof IInventory)) {
            return false;
        }
        IInventory source = (IInventory) above;
        for (int i = 0; i < source.getSizeInventory(); ++i) {
            AdventureBlockData stack = source.getStackInSlot(i);
            if (stack != null && stack.count > 0) {
                AdventureBlockData one = stack.copy();
                one.count = 1;
                if (insert(hopper, one)) {
                    source.decrStackSize(i, 1);
                    source.markDirty();
                    return true;
                }
            }
        }
        return false;
    }

    /** Takes as much of the dropped item's stack as fits; the dropped item is gone when all of it went in. */
    public static boolean transferItemFrom(IInventory inventory, EntityItem item) {
        AdventureBlockData stack = item.getItem();
        if (stack == null) {
            return false;
        }
        int before = stack.count;
        insert(inventory, stack);
        if (stack.count <= 0) {
            item.setDead();
        }
        return stack.count < before;
    }

    /** Moves the stack (or as much of it as fits) into the inventory: first onto equal stacks, then into empty slots; true when all of it went in. */
    private static boolean insert(IInventory inventory, AdventureBlockData stack) {
        int limit = Math.min(inventory.getInventoryStackLimit(), stack.getMaxStackSize());
        for (int i = 0; i < inventory.getSizeInventory() && stack.count > 0; ++i) {
            AdventureBlockData held = inventory.getStackInSlot(i);
            if (held != null && held.getItem() == stack.getItem() && held.getMetadata() == stack.getMetadata() && held.count < limit) {
                int moved = Math.min(limit - held.count, stack.count);
                held.count += moved;
                stack.count -= moved;
            }
        }
        for (int i = 0; i < inventory.getSizeInventory() && stack.count > 0; ++i) {
            if (inventory.getStackInSlot(i) == null && inventory.isItemValidForSlot(i, stack)) {
                AdventureBlockData put = stack.copy();
                put.count = Math.min(limit, stack.count);
                stack.count -= put.count;
                inventory.setInventorySlotContents(i, put);
            }
        }
        inventory.markDirty();
        return stack.count <= 0;
    }
}
