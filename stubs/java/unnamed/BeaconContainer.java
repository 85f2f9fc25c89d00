// Stand-in for the game's beacon screen logic (engine class not in this program): the beacon's inventory, usable while the beacon lets the player use it.
package unnamed;

public class BeaconContainer extends Container {
    private final PlayerInventory playerInventory;
    private final IInventory beacon;

    public BeaconContainer(PlayerInventory playerInventory, IInventory beacon) {
        this.playerInventory = playerInventory;
        // Adds no slots, unlike the game's beacon container.
        this.beacon = beacon;
    }

    @Override
    public boolean canInteractWith(EntityPlayer playerIn) {
        return this.beacon.isUsableByPlayer(playerIn);
    }
}
