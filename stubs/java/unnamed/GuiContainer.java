// Stand-in for the game's container screen base (engine class not in this program): a screen showing a container's slots.
package unnamed;

public class GuiContainer extends ChatOverlayScreen {
    public final Container inventorySlots;

    public GuiContainer(Container inventorySlots) {
        this.inventorySlots = inventorySlots;
    }
}
