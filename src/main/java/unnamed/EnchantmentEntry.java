package unnamed;

/**
 * Pairs an enchantment with a level for weighted random selection, using the enchantment's own
 * weight as the entry weight.
 */
public class EnchantmentEntry extends WeightedRandom.Item
{
    public final Enchantment enchantment;
    public final int level;

    public EnchantmentEntry(Enchantment enchantmentObj, int enchLevel)
    {
        super(enchantmentObj.getWeight());
        this.enchantment = enchantmentObj;
        this.level = enchLevel;
    }
}
