// Stand-in for the game's bow item (engine class not in this program): a single item that shoots.
package unnamed;

public class ItemBow extends Item {
    public ItemBow() {
        // The game's bow also sets a durability here; this stub sets none.
        this.setMaxStackSize(1);
    }
}
