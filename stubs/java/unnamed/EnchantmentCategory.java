// Stand-in for the game's enchantment target kind (engine class not in this program): which items an enchantment can go on.
package unnamed;

public enum EnchantmentCategory {
    ALL,
    ARMOR,
    ARMOR_FEET,
    ARMOR_LEGS,
    ARMOR_TORSO,
    ARMOR_HEAD,
    PRIMARY,
    SECONDARY,
    WEAPON,
    DIGGER,
    FISHING_ROD,
    BREAKABLE,
    BOW;

    public boolean canEnchantItem(Item item) {
        // The game matches swords, rods and each armour slot; this stub does not.
        switch (this) {
            case ALL:
                return true;
            case ARMOR:
            case ARMOR_FEET:
            case ARMOR_LEGS:
            case ARMOR_TORSO:
            case ARMOR_HEAD:
            case PRIMARY:
            case SECONDARY:
                return item instanceof ItemArmor;
            case DIGGER:
                return item instanceof ItemAxe;
            case BREAKABLE:
                return item.getMaxDamage() > 0;
            case BOW:
                return item instanceof ItemBow;
            default:
                return false;
        }
    }
}
