// Stand-in for the game's armour item (engine class not in this program): a single, wearable item.
package unnamed;

public class ItemArmor extends Item {
    /** The armour slot: 0 head, 1 chest, 2 legs, 3 feet. */
    public int armorType;

    public ItemArmor() {
        // The game's armour also sets its durability here; this stub sets none.
        this.setMaxStackSize(1);
    }
}
