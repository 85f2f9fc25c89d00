// Stand-in for the game's water-walking enchantment (engine class not in this program): an enchantment of kind ARMOR_FEET with the base costs and one level.
package unnamed;

public class LinearDamageEnchantment extends Enchantment {
    public LinearDamageEnchantment(int id, ResourceLocation location, int weight) {
        super(id, location, weight, EnchantmentCategory.ARMOR_FEET);
    }
}
