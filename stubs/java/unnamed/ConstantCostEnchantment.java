// Stand-in for the game's bow flame enchantment (engine class not in this program): an enchantment of kind BOW with the base costs and one level.
package unnamed;

public class ConstantCostEnchantment extends Enchantment {
    public ConstantCostEnchantment(int id, ResourceLocation location, int weight) {
        super(id, location, weight, EnchantmentCategory.BOW);
    }
}
