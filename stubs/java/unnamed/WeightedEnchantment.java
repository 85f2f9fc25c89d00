// Stand-in for the game's lure enchantment (engine class not in this program): an enchantment for the given kind of item with the base costs and one level.
package unnamed;

public class WeightedEnchantment extends Enchantment {
    public WeightedEnchantment(int id, ResourceLocation location, int weight, EnchantmentCategory category) {
        super(id, location, weight, category);
    }
}
