/*
 * An enchantment in the digger category that goes up to level 5. It is also allowed on shears, and
 * its minimum cost rises by 10 for each level.
 */
package unnamed;

public class SwordEnchantment extends Enchantment
{
    protected SwordEnchantment(int enchID, ResourceLocation enchName, int enchWeight)
    {
        super(enchID, enchName, enchWeight, EnchantmentCategory.DIGGER);
        this.setName(unscramble(new char[]{},
"", 151));
    }

    @Override
    public int getMinEnchantability(int enchantmentLevel)
    {
        // Level 5 gives 1 + 10 * 4 = 41.
        return 1 + 10 * (enchantmentLevel - 1);
    }

    @Override
    public int getMaxEnchantability(int enchantmentLevel)
    {
        return super.getMinEnchantability(enchantmentLevel) + 50;
    }

    @Override
    public int getMaxLevel()
    {
        return 5;
    }

    @Override
    public boolean canApply(AdventureBlockData stack)
    {
        // Shears are matched by identity with Items.SHEARS, which lets them in even though the
        // base category check would not.
        return stack.getItem() == Items.SHEARS ? true : super.canApply(stack);
    }

    // Decodes an obfuscated string literal by shifting each char against the key.
    private static String unscramble(char[] chars, String key, int shift) {
        int keyIndex = 0;
        for (int idx = 0; idx < chars.length; idx++) {
            chars[idx] = (char) (chars[idx] + shift - key.charAt(keyIndex % key.length()));
            keyIndex++;
        }
        return new String(chars);
    }
}
