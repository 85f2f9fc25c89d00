// Stand-in for the game's horse inventory window (engine class not in this program): a slot for each of the horse's
// inventory slots, then one for each of the player's; usable while the horse's inventory is usable by the player.
package unnamed;

public class HorseInventoryContainer extends Container {
    private final IInventory horseInventory;
    private final HorseEntity horse;

    public HorseInventoryContainer(IInventory playerInventory, IInventory horseInventory, HorseEntity horse, EntityPlayer player) {
        this.horseInventory = horseInventory;
        this.horse = horse;
        horseInventory.onOpen(player);
        // A plain nine-wide grid, not the game's saddle, armour and chest places.
        for (int i = 0; i < horseInventory.getSizeInventory(); ++i) {
            this.addSlotToContainer(new Slot(horseInventory, i, 8 + i % 9 * 18, 18 + i / 9 * 18));
        }
        for (int i = 0; i < playerInventory.getSizeInventory(); ++i) {
            this.addSlotToContainer(new Slot(playerInventory, i, 8 + i % 9 * 18, 84 + i / 9 * 18));
        }
    }

    @Override
    public boolean canInteractWith(EntityPlayer playerIn) {
        return this.horseInventory.isUsableByPlayer(playerIn);
    }
}
