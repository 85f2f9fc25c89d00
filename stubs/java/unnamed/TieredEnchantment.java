// Stand-in for the game's fire aspect enchantment (engine class not in this program): an enchantment of kind WEAPON with the base costs and one level.
package unnamed;

public class TieredEnchantment extends Enchantment {
    public TieredEnchantment(int id, ResourceLocation location, int weight) {
        // The game's fire aspect goes up to level 2; this keeps one level.
        super(id, location, weight, EnchantmentCategory.WEAPON);
    }
}
