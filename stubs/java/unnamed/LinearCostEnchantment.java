// Stand-in for the game's bow power enchantment (engine class not in this program): an enchantment of kind BOW with the base costs and one level.
package unnamed;

public class LinearCostEnchantment extends Enchantment {
    public LinearCostEnchantment(int id, ResourceLocation location, int weight) {
        super(id, location, weight, EnchantmentCategory.BOW);
    }
}
