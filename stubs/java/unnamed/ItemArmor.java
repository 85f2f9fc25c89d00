// Stand-in for the game's armour item (engine class not in this program): a single, wearable item.
package unnamed;

public class ItemArmor extends Item {
    public ItemArmor() {
        this.setMaxStackSize(1);
    }
}
