// Stand-in for the game's breathing enchantment (engine class not in this program): an enchantment of kind ARMOR_HEAD with the base costs and one level.
package unnamed;

public class ScaledEnchantment extends Enchantment {
    public ScaledEnchantment(int id, ResourceLocation location, int weight) {
        // The game's breathing enchantment has three levels and costs of its own.
        super(id, location, weight, EnchantmentCategory.ARMOR_HEAD);
    }
}
