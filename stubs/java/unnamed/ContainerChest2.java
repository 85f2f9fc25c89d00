// Stand-in for the game's chest window (engine class not in this program): the chest's slots (27 or 54), then the player's 36 inventory slots.
package unnamed;

public class ContainerChest2 extends Container {
    private final IInventory chestInventory;

    public ContainerChest2(IInventory chestInventory, EntityPlayer player, int windowId) {
        this.chestInventory = chestInventory;
        this.windowId = windowId;
        for (int i = 0; i < chestInventory.getSizeInventory(); ++i) {
            this.addSlotToContainer(new Slot(chestInventory, i, 0, 0));
        }
        for (int i = 9; i < 36; ++i) {
            this.addSlotToContainer(new InventorySlot(player.inventory, i));
        }
        for (int i = 0; i < 9; ++i) {
            this.addSlotToContainer(new InventorySlot(player.inventory, i));
        }
        chestInventory.onOpen(player);
    }

    public IInventory getInventory() {
        return this.chestInventory;
    }

    @Override
    public boolean canInteractWith(EntityPlayer playerIn) {
        return this.chestInventory.isUsableByPlayer(playerIn);
    }
}
