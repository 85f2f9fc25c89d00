// Stand-in for the game's loot/fortune/luck enchantment (engine class not in this program): an enchantment for the given kind of item with the base costs and one level.
package unnamed;

public class GatedEnchantment extends Enchantment {
    public GatedEnchantment(int id, ResourceLocation location, int weight, EnchantmentCategory category) {
        super(id, location, weight, category);
    }
}
