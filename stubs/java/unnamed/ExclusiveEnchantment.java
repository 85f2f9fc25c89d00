// Stand-in for the game's silk touch enchantment (engine class not in this program): an enchantment of kind DIGGER with the base costs and one level.
package unnamed;

public class ExclusiveEnchantment extends Enchantment {
    public ExclusiveEnchantment(int id, ResourceLocation location, int weight) {
        super(id, location, weight, EnchantmentCategory.DIGGER);
    }
}
