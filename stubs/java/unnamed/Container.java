// Stand-in for the game's open-inventory screen logic (engine class not in this program): its slots and whether a player may use it.
package unnamed;

import java.util.ArrayList;
import java.util.List;

public abstract class Container {
    public final List<Slot> inventorySlots = new ArrayList<Slot>();
    /** The window's id: 0 is the player's own inventory. */
    public int windowId;

    /** The slot showing that index of the inventory (an IInventory, or the player's inventory), or null when none does. */
    public Slot getSlotFor(Object inventory, int index) {
        for (Slot slot : this.inventorySlots) {
            boolean sameInventory = slot instanceof InventorySlot ? inventory instanceof PlayerInventory : slot.inventory == inventory;
            if (sameInventory && slot.getSlotIndex() == index) {
                return slot;
            }
        }
        return null;
    }

    public Slot getSlot(int index) {
        return this.inventorySlots.get(index);
    }

    /**
     * A click on a slot: mode 0 swaps the slot's stack with the one on the cursor (the slot is told what was taken), mode 1 moves it into the player's
     * inventory, mode 2 swaps it with the hotbar slot numbered by the button. Gives the stack the slot held.
     */
    public AdventureBlockData slotClick(int slotId, int button, int mode, EntityPlayer player) {
        if (slotId < 0 || slotId >= this.inventorySlots.size()) {
            return null;
        }
        Slot slot = this.getSlot(slotId);
        AdventureBlockData stack = slot.getStack();
        // The button is ignored in modes 0 and 1, and other modes do nothing, whereas the game's
        // window also takes half a stack on a right click and has more modes.
        if (mode == 2 && button >= 0 && button < 9) {
            slot.putStack(player.inventory.getStackInSlot(button));
            player.inventory.setInventorySlotContents(button, stack);
        } else if (mode == 1 && stack != null) {
            slot.putStack(null);
            if (!player.inventory.addItemStackToInventory(stack)) {
                slot.putStack(stack);
            }
        } else if (mode == 0) {
            slot.putStack(player.inventory.itemStack);
            player.inventory.itemStack = stack;
            if (stack != null) {
                slot.onTake(player, stack);
            }
        }
        return stack;
    }

    protected Slot addSlotToContainer(Slot slot) {
        slot.slotNumber = this.inventorySlots.size();
        this.inventorySlots.add(slot);
        return slot;
    }

    public abstract boolean canInteractWith(EntityPlayer playerIn);

    /** The comparator signal of a tile entity holding an inventory: how full it is (0 to 15); 0 for any other. */
    public static int calcRedstoneFromInventory(TileEntity tileEntity) {
        return tileEntity instanceof IInventory ? EntityHelper.calculateDensity((IInventory) tileEntity) : 0;
    }
}
