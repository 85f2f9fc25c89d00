// Stand-in for the game's lockable container (engine class not in this program): an inventory with a lock that a player opens into a container screen.
package unnamed;

public interface LockableContainer extends IInventory, Nameable {
    Container createContainer(PlayerInventory playerInventory, EntityPlayer playerIn);
}
