// Stand-in for the game's bow infinity enchantment (engine class not in this program): an enchantment of kind BOW with the base costs and one level.
package unnamed;

public class ConstantCostEnchantmentTwo extends Enchantment {
    public ConstantCostEnchantmentTwo(int id, ResourceLocation location, int weight) {
        super(id, location, weight, EnchantmentCategory.BOW);
    }
}
