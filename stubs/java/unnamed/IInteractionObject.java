// Stand-in for the game's interface of things a player opens (engine class not in this program): a name, the container to open and its screen id.
package unnamed;

public interface IInteractionObject {
    String getName();

    boolean hasCustomName();

    ChatComponent getDisplayName();

    Container createContainer(PlayerInventory playerInventory, EntityPlayer playerIn);

    String getGuiID();
}
