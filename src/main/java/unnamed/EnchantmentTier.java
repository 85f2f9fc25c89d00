package unnamed;

public class EnchantmentTier extends Enchantment
{
	public EnchantmentTier(int weight, ResourceLocation rarityIn, int slots)
    {
        super(weight, rarityIn, slots, EnchantmentCategory.ALL);
        this.setName(decode(new char[]{},
                "", 156));
    }
	
    /**
     * Returns the minimal value of enchantability needed on the enchantment level passed.
     */
    @Override
    public int getMinEnchantability(int enchantmentLevel)
    {
        return 1;
    }

    /**
     * Returns the maximum value of enchantability nedded on the enchantment level passed.
     */
    @Override
    public int getMaxEnchantability(int enchantmentLevel)
    {
        return this.getMinEnchantability(enchantmentLevel) + 40;
    }

    /**
     * Returns the maximum level that the enchantment can have.
     */
    @Override
    public int getMaxLevel()
    {
        return 1;
    }

    // Shifts each character by the offset minus the matching key character.
    private static String decode(char[] cs, String s, int i)
    {
        int k = 0;

        for (int l = 0; l < cs.length; l++)
        {
            cs[l] = (char)(cs[l] + i - s.charAt(k % s.length()));
            k++;
        }

        return new String(cs);
    }
}
