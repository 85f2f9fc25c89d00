// Stand-in for the game's open-inventory screen logic (engine class not in this program): its slots and whether a player may use it.
package unnamed;

import java.util.ArrayList;
import java.util.List;

public abstract class Container {
    public final List<Slot> inventorySlots = new ArrayList<Slot>();

    protected Slot addSlotToContainer(Slot slot) {
        slot.slotNumber = this.inventorySlots.size();
        this.inventorySlots.add(slot);
        return slot;
    }

    public abstract boolean canInteractWith(EntityPlayer playerIn);
}
