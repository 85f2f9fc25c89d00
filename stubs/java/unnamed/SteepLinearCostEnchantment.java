// Stand-in for the game's bow punch enchantment (engine class not in this program): an enchantment of kind BOW with the base costs and one level.
package unnamed;

public class SteepLinearCostEnchantment extends Enchantment {
    public SteepLinearCostEnchantment(int id, ResourceLocation location, int weight) {
        super(id, location, weight, EnchantmentCategory.BOW);
    }
}
