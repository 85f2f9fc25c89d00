// Stand-in for the game's chest screen (engine class not in this program): shows a chest window the player has open.
package unnamed;

public class LargeChestGui extends InventoryContainerGui {
    public LargeChestGui(ContainerChest2 container) {
        super(container);
    }
}
