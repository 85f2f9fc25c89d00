// Stand-in for the game's axe item (engine class not in this program): a single digging tool.
package unnamed;

public class ItemAxe extends Item {
    public ItemAxe() {
        // The game's axe also sets durability and dig speed; this stub sets neither.
        this.setMaxStackSize(1);
    }
}
