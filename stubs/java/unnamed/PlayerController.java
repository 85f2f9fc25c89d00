// Stand-in for the game's client-side player controller (engine class not in this program): clicks in the player's windows.
package unnamed;

public class PlayerController {
    /** A click in the player's open window (0: its own inventory): see Container.slotClick. */
    public AdventureBlockData windowClick(int windowId, int slotId, int button, int mode, EntityPlayer player) {
        // Unlike the game's controller, no click packet goes to the server. The click acts only on
        // this side's container.
        Container container = player.openContainer != null && windowId == player.openContainer.windowId ? player.openContainer : player.inventoryContainer;
        return container.slotClick(slotId, button, mode, player);
    }
}
