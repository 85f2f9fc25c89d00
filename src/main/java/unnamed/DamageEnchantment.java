/*
 * A weapon enchantment with three variants chosen by the tier index given at construction. The
 * tier picks a row from the parallel cost tables, decides which creatures get bonus damage, picks
 * the name suffix, and makes tier 2 also slow arthropods it hits. Any two instances of this class
 * exclude each other.
 */
package unnamed;

public class DamageEnchantment extends Enchantment
{
    private static final String[] tierSuffixes = new String[] {unscramble(new char[]{},
"", 238), unscramble(new char[]{},
"", 165), unscramble(new char[]{},
"", 122)};
    /**
     * These three arrays and tierSuffixes are indexed by tier, so a tier outside 0 to 2 throws
     * ArrayIndexOutOfBoundsException in the cost and name methods.
     */
    private static final int[] minCostBases = new int[] {1, 5, 5};
    private static final int[] minCostPerLevels = new int[] {11, 8, 8};
    private static final int[] maxCostOffsets = new int[] {20, 20, 20};
    public final int tier;

    public DamageEnchantment(int enchID, ResourceLocation enchName, int enchWeight, int classification)
    {
        super(enchID, enchName, enchWeight, EnchantmentCategory.WEAPON);
        this.tier = classification;
    }

    @Override
    public int getMinEnchantability(int enchantmentLevel)
    {
        // For tier 1 at level 3 this gives 5 + 2 * 8 = 21, and getMaxEnchantability then gives 21
        // + 20 = 41.
        return minCostBases[this.tier] + (enchantmentLevel - 1) * minCostPerLevels[this.tier];
    }

    @Override
    public int getMaxEnchantability(int enchantmentLevel)
    {
        return this.getMinEnchantability(enchantmentLevel) + maxCostOffsets[this.tier];
    }

    @Override
    public int getMaxLevel()
    {
        return 5;
    }

    @Override
    public float calcDamageByCreature(int level, MobType creatureType)
    {
        // Tier 0 adds 1.25 per level against any creature, so level 4 gives 5.0. Tier 1 adds 2.5
        // per level only against undead, and tier 2 only against arthropods. Every other
        // combination adds 0.
        return this.tier == 0 ? (float)level * 1.25F : (this.tier == 1 && creatureType == MobType.UNDEAD ? (float)level * 2.5F : (this.tier == 2 && creatureType == MobType.ARTHROPOD ? (float)level * 2.5F : 0.0F));
    }

    @Override
    public String getName()
    {
        return new StringBuilder(unscramble(new char[]{},
"", 138)).append(tierSuffixes[this.tier]).toString();
    }

    @Override
    public boolean canApplyTogether(Enchantment ench)
    {
        // This rejects every DamageEnchantment of any tier, including a second instance of the
        // same tier.
        return !(ench instanceof DamageEnchantment);
    }

    @Override
    public boolean canApply(AdventureBlockData stack)
    {
        // Axes are accepted even when the weapon category check in the base class would refuse
        // them.
        return stack.getItem() instanceof ItemAxe ? true : super.canApply(stack);
    }

    @Override
    public void onTargetHurt(LivingEntity user, Entity target, int level)
    {
        if (target instanceof LivingEntity)
        {
            LivingEntity entitylivingbase = (LivingEntity)target;

            if (this.tier == 2 && entitylivingbase.getCreatureAttribute() == MobType.ARTHROPOD)
            {
                // At level 1 this is 20 plus nextInt(10), so 20 to 29. A level of 0 or less would
                // make nextInt throw.
                int duration = 20 + user.getRandom().nextInt(10 * level);
                // The duration comes from the line above, and the amplifier is fixed at 3 whatever
                // the level.
                entitylivingbase.addPotionEffect(new PotionEffect(Potion.SLOWNESS.id, duration, 3));
            }
        }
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
