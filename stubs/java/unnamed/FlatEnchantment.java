// Stand-in for the game's knockback enchantment (engine class not in this program): an enchantment of kind WEAPON with the base costs and one level.
package unnamed;

public class FlatEnchantment extends Enchantment {
    public FlatEnchantment(int id, ResourceLocation location, int weight) {
        super(id, location, weight, EnchantmentCategory.WEAPON);
    }
}
