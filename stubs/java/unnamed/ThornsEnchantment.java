// Stand-in for the game's thorns enchantment (engine class not in this program): an enchantment of kind ARMOR_TORSO with the base costs and one level.
package unnamed;

public class ThornsEnchantment extends Enchantment {
    public ThornsEnchantment(int id, ResourceLocation location, int weight) {
        // The game's thorns goes up to level 3; this keeps one level.
        super(id, location, weight, EnchantmentCategory.ARMOR_TORSO);
    }
}
