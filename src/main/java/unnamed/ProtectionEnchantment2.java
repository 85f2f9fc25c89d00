/*
 * An enchantment for breakable items that goes up to level 3 and is also allowed on any item whose
 * canUse() returns true. The static shouldEnchant method makes a random decision for an item and
 * level on its own, using no instance state.
 */
package unnamed;

import java.util.Random;

public class ProtectionEnchantment2 extends Enchantment
{
    protected ProtectionEnchantment2(int enchID, ResourceLocation enchName, int enchWeight)
    {
        super(enchID, enchName, enchWeight, EnchantmentCategory.BREAKABLE);
        this.setName(unscramble(new char[]{},
"", 225));
    }

    @Override
    public int getMinEnchantability(int enchantmentLevel)
    {
        // Level 3 gives 5 + 2 * 8 = 21.
        return 5 + (enchantmentLevel - 1) * 8;
    }

    @Override
    public int getMaxEnchantability(int enchantmentLevel)
    {
        return super.getMinEnchantability(enchantmentLevel) + 50;
    }

    @Override
    public int getMaxLevel()
    {
        return 3;
    }

    @Override
    public boolean canApply(AdventureBlockData stack)
    {
        // canUse() returning true is enough on its own, and only otherwise does the base category
        // check decide.
        return stack.canUse() ? true : super.canApply(stack);
    }

    // Armor fails 60% of the time outright; otherwise succeeds unless nextInt(level + 1) rolls 0.
    public static boolean shouldEnchant(AdventureBlockData stack, int level, Random random)
    {
        // For a non-armor item at level 3, nextInt(4) is above 0 three times in four. Armor first
        // survives the 0.4 roll, so its chance is 0.4 * 0.75 = 0.3. Level 0 always gives false,
        // and a negative level makes nextInt throw.
        return stack.getItem() instanceof ItemArmor && random.nextFloat() < 0.6F ? false : random.nextInt(level + 1) > 0;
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
