/*
 * Reads and writes enchantment id and level pairs kept as a list of compound tags on a stack, and
 * builds random enchantment sets for it. Lookups scan the list from getEnchantmentTags and read
 * each entry's id and level as shorts under two keys built by decodeString. The modifier methods
 * pass every registered (enchantment, level) pair on one stack or an array of stacks to an
 * EnchantmentModifier callback. Four shared static modifier instances carry each call's inputs and
 * running totals, so every public entry point resets their fields before the pass and reads the
 * result right after it. Random enchanting runs from addRandomEnchantment through
 * buildEnchantmentList to getAvailableEnchantments and WeightedRandom.
 */
package unnamed;

import com.google.common.collect.Lists;
import com.google.common.collect.Maps;

import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Random;

public class EnchantmentHelper
{
    /**
     * Used only for the random part of getDamageReduction; the enchanting methods take their own
     * Random.
     */
    private static final Random random = new Random();
    /**
     * Single reused callback instances whose public fields are overwritten by the entry point that
     * uses them, so no new objects are made per call.
     */
    private static final EnchantmentHelper.DamageModifier damageModifier = new EnchantmentHelper.DamageModifier();
    private static final EnchantmentHelper.FloatModifier floatModifier = new EnchantmentHelper.FloatModifier();
    private static final EnchantmentHelper.MobModifier mobModifier = new EnchantmentHelper.MobModifier();
    private static final EnchantmentHelper.LivingModifier livingModifier = new EnchantmentHelper.LivingModifier();

    /** Returns the level of enchantment on the ItemStack passed. */
    public static int getEnchantmentLevel(int enchID, AdventureBlockData stack)
    {
        // A null stack counts as having no enchantments, which lets getMaxEnchantmentLevel pass
        // null array slots straight through.
        if (stack == null)
        {
            return 0;
        }
        else
        {
            ListTag nbttaglist = stack.getEnchantmentTags();

            if (nbttaglist == null)
            {
                return 0;
            }
            else
            {
                // Returns the level of the first entry whose id matches, so any later duplicate of
                // the same id is ignored.
                for (int i = 0; i < nbttaglist.size(); ++i)
                {
                    int id = nbttaglist.getCompound(i).getShort(decodeString(new char[]{}, "", 218));
                    int level = nbttaglist.getCompound(i).getShort(decodeString(new char[]{}, "", 223));
                    if (id == enchID)
                    {
                        return level;
                    }
                }

                // Reached when the list has no entry with this id, including when it is empty.
                return 0;
            }
        }
    }

    /** Return the enchantments for the specified stack. */
    public static Map<Integer, Integer> getEnchantments(AdventureBlockData stack)
    {
        // Insertion order follows the tag list; a duplicate id keeps its first position but takes
        // the later level.
        Map<Integer, Integer> map = Maps.newLinkedHashMap();
        // Stacks of Items.DUNGEON_CHEST keep their list in a separate place, read through that
        // item, instead of the stack's normal enchantment tags.
        ListTag nbttaglist = stack.getItem() == Items.DUNGEON_CHEST ? Items.DUNGEON_CHEST.getEnchantmentTagList(stack) : stack.getEnchantmentTags();

        if (nbttaglist != null)
        {
            for (int i = 0; i < nbttaglist.size(); ++i)
            {
                int id = nbttaglist.getCompound(i).getShort(decodeString(new char[]{}, "", 218));
                int level = nbttaglist.getCompound(i).getShort(decodeString(new char[]{}, "", 223));
                map.put(id, level);
            }
        }

        return map;
    }

    /** Set the enchantments for the specified stack. */
    public static void setEnchantments(Map<Integer, Integer> enchMap, AdventureBlockData stack)
    {
        // A new list is built from scratch, so any enchantment missing from enchMap is dropped
        // from the stack.
        ListTag nbttaglist = new ListTag();
        Iterator iterator = enchMap.keySet().iterator();

        while (iterator.hasNext())
        {
            int i = (Integer) iterator.next();
            // Ids with no registered Enchantment are skipped and never written.
            Enchantment enchantment = Enchantment.getEnchantmentById(i);

            if (enchantment != null)
            {
                CompoundTag nbttagcompound = new CompoundTag();
                // Id and level are cast to short, so values outside the short range wrap instead
                // of being stored as given.
                nbttagcompound.setShort(decodeString(new char[]{}, "", 218), (short) i);
                nbttagcompound.setShort(decodeString(new char[]{}, "", 223), (short) ((Integer) enchMap.get(i)).intValue());
                nbttaglist.add(nbttagcompound);

                // Each entry is also handed to the item's own addEnchantment, which keeps its list
                // apart from the stack tag.
                if (stack.getItem() == Items.DUNGEON_CHEST)
                {
                    Items.DUNGEON_CHEST.addEnchantment(stack, new EnchantmentEntry(enchantment, ((Integer) enchMap.get(i)).intValue()));
                }
            }
        }

        // A non-empty list replaces the tag on normal stacks; an empty map instead removes the
        // existing key, so clearing works.
        if (nbttaglist.size() > 0)
        {
            // Stacks of Items.DUNGEON_CHEST already got their entries above and do not get the
            // list set as a tag.
            if (stack.getItem() != Items.DUNGEON_CHEST)
            {
                stack.setTag(decodeString(new char[]{}, "", 220), nbttaglist);
            }
        }
        else if (stack.hasTagCompound())
        {
            stack.getTagCompound().remove(decodeString(new char[]{}, "", 220));
        }
    }

    /** Returns the highest level of the enchantment found on the given stacks. */
    public static int getMaxEnchantmentLevel(int enchID, AdventureBlockData[] stacks)
    {
        if (stacks == null)
        {
            return 0;
        }
        else
        {
            // Starts at 0 and only rises, so the result is never negative and is 0 when no stack
            // has the enchantment.
            int i = 0;
            AdventureBlockData[] aitemstack = stacks;
            int j = stacks.length;

            for (int k = 0; k < j; ++k)
            {
                // Null slots, such as empty armor positions, give 0 here and do not affect the
                // maximum.
                int l = EnchantmentHelper.getEnchantmentLevel(enchID, aitemstack[k]);

                if (l > i)
                {
                    i = l;
                }
            }

            return i;
        }
    }

    /**
     * Hands each entry whose id maps to a registered Enchantment to the modifier, in tag order; a
     * null stack or a missing list does nothing.
     */
    private static void applyModifier(EnchantmentHelper.EnchantmentModifier modifier, AdventureBlockData stack)
    {
        if (stack != null)
        {
            ListTag nbttaglist = stack.getEnchantmentTags();

            if (nbttaglist != null)
            {
                for (int i = 0; i < nbttaglist.size(); ++i)
                {
                    int id = nbttaglist.getCompound(i).getShort(decodeString(new char[]{}, "", 218));
                    int level = nbttaglist.getCompound(i).getShort(decodeString(new char[]{}, "", 223));

                    // Unknown ids are skipped so the modifier never gets a null enchantment.
                    if (Enchantment.getEnchantmentById(id) != null)
                    {
                        modifier.apply(Enchantment.getEnchantmentById(id), level);
                    }
                }
            }
        }
    }

    /**
     * Calls the single-stack overload for each slot in array order; null slots are allowed.
     */
    private static void applyModifier(EnchantmentHelper.EnchantmentModifier modifier, AdventureBlockData[] stacks)
    {
        AdventureBlockData[] aitemstack = stacks;
        int i = stacks.length;

        for (int j = 0; j < i; ++j)
        {
            AdventureBlockData itemstack = aitemstack[j];
            EnchantmentHelper.applyModifier(modifier, itemstack);
        }
    }

    /** Returns the total modifier of the given stacks against the damage source, clamped to 0..25 and randomized. */
    public static int getDamageReduction(AdventureBlockData[] stacks, DamageSource source)
    {
        // The shared total must be zeroed and the source set before the pass, or the previous
        // call's sum would carry over.
        EnchantmentHelper.damageModifier.total = 0;
        EnchantmentHelper.damageModifier.source = source;
        EnchantmentHelper.applyModifier(EnchantmentHelper.damageModifier, stacks);

        // Clamps the summed modifier to 0..25 before it is randomized.
        if (EnchantmentHelper.damageModifier.total > 25)
        {
            EnchantmentHelper.damageModifier.total = 25;
        }
        else if (EnchantmentHelper.damageModifier.total < 0)
        {
            EnchantmentHelper.damageModifier.total = 0;
        }

        // Returns half the total rounded up plus a random 0 to half rounded down; for total 25
        // that is 13 + nextInt(13), so 13 to 25, and total 0 always gives 0.
        return (EnchantmentHelper.damageModifier.total + 1 >> 1) + EnchantmentHelper.random.nextInt((EnchantmentHelper.damageModifier.total >> 1) + 1);
    }

    /**
     * Returns the damage bonus of the stack's enchantments against the given mob type.
     */
    public static float getModifierForCreature(AdventureBlockData stack, MobType creatureType)
    {
        // Resets the shared accumulator, because FloatModifier adds into total.
        EnchantmentHelper.floatModifier.total = 0.0F;
        EnchantmentHelper.floatModifier.creatureType = creatureType;
        EnchantmentHelper.applyModifier(EnchantmentHelper.floatModifier, stack);
        return EnchantmentHelper.floatModifier.total;
    }

    /**
     * Applies the enchantments on the living entity's armor, and on its held item when the entity is a player,
     * against the given entity.
     */
    public static void applyMobEnchantments(LivingEntity living, Entity entity)
    {
        // Both fields are set even when living is null, in which case nothing is applied.
        EnchantmentHelper.mobModifier.target = entity;
        EnchantmentHelper.mobModifier.living = living;
        if (living != null) EnchantmentHelper.applyModifier(EnchantmentHelper.mobModifier, living.getArmorInventoryList());

        // The held item is included only when the target entity is a player, not when the attacker
        // is.
        if (living != null && entity instanceof EntityPlayer)
        {
            EnchantmentHelper.applyModifier(EnchantmentHelper.mobModifier, living.getHeldItem());
        }
    }

    /**
     * Like applyMobEnchantments but calls onUserHurt, and the held item is included only when
     * living itself is a player.
     */
    public static void applyLivingEnchantments(LivingEntity living, Entity entity)
    {
        EnchantmentHelper.livingModifier.living = living;
        EnchantmentHelper.livingModifier.entity = entity;
        if (living != null) EnchantmentHelper.applyModifier(EnchantmentHelper.livingModifier, living.getArmorInventoryList());

        if (living instanceof EntityPlayer)
        {
            EnchantmentHelper.applyModifier(EnchantmentHelper.livingModifier, living.getHeldItem());
        }
    }

    /**
     * Uses only the held item, reading the level with getEnchantmentLevel; armor is not checked.
     */
    public static int getKnockbackModifier(LivingEntity player)
    {
        return getEnchantmentLevel(Enchantment.KNOCKBACK.id, player.getHeldItem());
    }

    /**
     * Returns the fire aspect modifier of the given player entity's held item.
     */
    public static int getFireAspectModifier(LivingEntity player)
    {
        return getEnchantmentLevel(Enchantment.FIRE_ASPECT.id, player.getHeldItem());
    }

    /**
     * Takes the highest level over all armor slots rather than a sum.
     */
    public static int getRespirationModifier(Entity player)
    {
        return getMaxEnchantmentLevel(Enchantment.RESPIRATION.id, player.getArmorInventoryList());
    }

    public static int getDepthStriderModifier(Entity player)
    {
        return getMaxEnchantmentLevel(Enchantment.DEPTH_STRIDER.id, player.getArmorInventoryList());
    }

    public static int getEfficiencyModifier(LivingEntity player)
    {
        return getEnchantmentLevel(Enchantment.EFFICIENCY.id, player.getHeldItem());
    }

    public static boolean hasSilkTouch(LivingEntity player)
    {
        return getEnchantmentLevel(Enchantment.SILK_TOUCH.id, player.getHeldItem()) > 0;
    }

    public static int getFortuneModifier(LivingEntity player)
    {
        return getEnchantmentLevel(Enchantment.FORTUNE.id, player.getHeldItem());
    }

    public static int getLuckOfTheSeaModifier(LivingEntity player)
    {
        return getEnchantmentLevel(Enchantment.LUCK_OF_THE_SEA.id, player.getHeldItem());
    }

    public static int getLureModifier(LivingEntity player)
    {
        return getEnchantmentLevel(Enchantment.LURE.id, player.getHeldItem());
    }

    public static int getLootingModifier(LivingEntity player)
    {
        return getEnchantmentLevel(Enchantment.LOOTING.id, player.getHeldItem());
    }

    /**
     * Returns whether or not the player will be more efficient in the water.
     */
    public static boolean hasAquaAffinity(LivingEntity player)
    {
        return getMaxEnchantmentLevel(Enchantment.AQUA_AFFINITY.id, player.getArmorInventoryList()) > 0;
    }

    /**
     * Finds an item in the inventory that has the specified enchantment on it.
     */
    public static AdventureBlockData findEnchantedItem(Enchantment enchantment, LivingEntity living)
    {
        // Scans only the armor list and returns the first piece carrying the enchantment at a
        // level above 0, or null.
        AdventureBlockData[] aitemstack = living.getArmorInventoryList();
        int i = aitemstack.length;

        for (int j = 0; j < i; ++j)
        {
            AdventureBlockData itemstack = aitemstack[j];

            if (itemstack != null && EnchantmentHelper.getEnchantmentLevel(enchantment.id, itemstack) > 0)
            {
                return itemstack;
            }
        }

        return null;
    }

    /**
     * Calculates the enchantability of the item, relative to the enchantment index in param1
     */
    public static int calcEnchantmentCost(Random random, int tier, int level, AdventureBlockData stack)
    {
        Item item = stack.getItem();
        int enchantability = item.getItemEnchantability();

        // Items with no enchantability cost 0 in every tier.
        if (enchantability <= 0)
        {
            return 0;
        }
        else
        {
            // Caps the level at 15, which bounds the random spread below.
            if (level > 15)
            {
                level = 15;
            }

            // With level 15, j = nextInt(8) + 1 + 7 + nextInt(16), so j falls between 8 and 30.
            int j = random.nextInt(8) + 1 + (level >> 1) + random.nextInt(level + 1);
            // Tier 0 gives a third of j (at least 1), tier 1 gives two thirds plus one, and any
            // other tier gives at least level*2; for j = 20 and level 15 that is 6, 14 and 30.
            return tier == 0 ? Math.max(j / 3, 1) : (tier == 1 ? j * 2 / 3 + 1 : Math.max(j, level * 2));
        }
    }

    public static AdventureBlockData addRandomEnchantment(Random random, AdventureBlockData stack, int level)
    {
        List<EnchantmentEntry> list = buildEnchantmentList(random, stack, level);
        // The list is built before the item is switched, so a book still gets the book rule in
        // getAvailableEnchantments.
        boolean flag = stack.getItem() == Items.ENCHANTED_BOOK;

        if (flag)
        {
            // A book stack becomes Items.DUNGEON_CHEST, and its entries then go through that
            // item's addEnchantment.
            stack.setItem(Items.DUNGEON_CHEST);
        }

        // When the list is null the stack is returned unchanged, apart from any item switch above.
        if (list != null)
        {
            for (EnchantmentEntry enchantmentdata : list)
            {
                if (flag)
                {
                    Items.DUNGEON_CHEST.addEnchantment(stack, enchantmentdata);
                }
                else
                {
                    stack.addEnchantment(enchantmentdata.enchantment, enchantmentdata.level);
                }
            }

            return stack;
        }
        else
        {
            return stack;
        }
    }

    /**
     * Creates a list of randomized EnchantmentData for the list of possible enchantments given an ItemStack generated
     * from an EntityLiving and possibly an integer
     */
    public static List<EnchantmentEntry> buildEnchantmentList(Random randomIn, AdventureBlockData itemStackIn, int level)
    {
        Item item = itemStackIn.getItem();
        int i = item.getItemEnchantability();

        if (i <= 0)
        {
            return null;
        }
        else
        {
            // Halves the item enchantability, then adds 1 plus two random terms of 0 to half of
            // that; an enchantability of 10 gives 5, then 1 to 5.
            i = i / 2;
            i = 1 + randomIn.nextInt((i >> 1) + 1) + randomIn.nextInt((i >> 1) + 1);
            int j = i + level;
            // f falls between -0.15 and just under 0.15, so the total is shifted by up to about 15
            // percent either way.
            float f = (randomIn.nextFloat() + randomIn.nextFloat() - 1.0F) * 0.15F;
            // Rounds to nearest; with j = 33 and f = 0.1, k = (int)(36.3 + 0.5) = 36.
            int k = (int) ((float) j * (1.0F + f) + 0.5F);

            // Keeps k at least 1 even after a negative level or shift.
            if (k < 1)
            {
                k = 1;
            }

            List<EnchantmentEntry> list = null;
            // Null means no enchantment fits k, and then null is returned rather than an empty
            // list.
            Map<Integer, EnchantmentEntry> map = getAvailableEnchantments(k, itemStackIn);

            if (map != null && !map.isEmpty())
            {
                EnchantmentEntry enchantmentdata = WeightedRandom.getRandomItem(randomIn, map.values());

                if (enchantmentdata != null)
                {
                    list = Lists.<EnchantmentEntry>newArrayList();
                    list.add(enchantmentdata);

                    // Each extra pick needs nextInt(50) to be at most the threshold, which halves
                    // after every try, so with k = 36 the first extra pick has a 37 in 50 chance
                    // and later ones get rarer.
                    for (int threshold = k; randomIn.nextInt(50) <= threshold; threshold >>= 1)
                    {
                        // Removes from the candidate map every enchantment that any chosen entry
                        // rejects through canApplyTogether, so later picks fit the earlier ones.
                        Iterator<Integer> iterator = map.keySet().iterator();

                        while (iterator.hasNext())
                        {
                            Integer integer = iterator.next();
                            boolean flag = true;

                            for (EnchantmentEntry other : list)
                            {
                                if (!other.enchantment.canApplyTogether(Enchantment.getEnchantmentById(integer.intValue())))
                                {
                                    flag = false;
                                    break;
                                }
                            }

                            if (!flag)
                            {
                                iterator.remove();
                            }
                        }

                        // Once the map is empty the loop keeps rolling but adds nothing more.
                        if (!map.isEmpty())
                        {
                            EnchantmentEntry next = WeightedRandom.getRandomItem(randomIn, map.values());
                            list.add(next);
                        }
                    }
                }
            }

            return list;
        }
    }

    /**
     * Creates a map of all Enchantments suitable for the specified ItemStack and within the specified limits.
     */
    public static Map<Integer, EnchantmentEntry> getAvailableEnchantments(int enchantability, AdventureBlockData stack)
    {
        Item item = stack.getItem();
        Map<Integer, EnchantmentEntry> map = null;
        // Enchanted books accept every enchantment regardless of category.
        boolean flag = stack.getItem() == Items.ENCHANTED_BOOK;
        Enchantment[] aenchantment = Enchantment.enchantments;
        int i = aenchantment.length;

        for (int j = 0; j < i; ++j)
        {
            Enchantment enchantment = aenchantment[j];

            if (enchantment != null && (enchantment.category.canEnchantItem(item) || flag))
            {
                // Tries each level from min to max; a level counts when k lies within its min and
                // max enchantability.
                for (int level = enchantment.getMinLevel(); level <= enchantment.getMaxLevel(); ++level)
                {
                    if (enchantability >= enchantment.getMinEnchantability(level) && enchantability <= enchantment.getMaxEnchantability(level))
                    {
                        if (map == null)
                        {
                            map = Maps.<Integer, EnchantmentEntry>newHashMap();
                        }

                        // Keyed by id, so a higher qualifying level overwrites a lower one and
                        // each enchantment appears at most once, at its highest fitting level.
                        map.put(enchantment.id, new EnchantmentEntry(enchantment, level));
                    }
                }
            }
        }

        // Null, not an empty map, when no enchantment and level fit.
        return map;
    }

    /**
     * Shifts each char of cs in place by i minus the matching char of s, cycling through s, and
     * returns the shifted chars as a new String.
     */
    private static String decodeString(char[] cs, String s, int i)
    {
        int keyIndex = 0;

        for (int index = 0; index < cs.length; ++index)
        {
            cs[index] = (char) (cs[index] + i - s.charAt(keyIndex % s.length()));
            ++keyIndex;
        }

        return new String(cs);
    }

    /**
     * Callback that receives one registered enchantment and its level from each entry the
     * applyModifier methods visit.
     */
    interface EnchantmentModifier
    {
        void apply(Enchantment enchantment, int level);
    }

    /**
     * Forwards each entry to onUserHurt with the stored living and entity; set up by
     * applyLivingEnchantments.
     */
    static final class LivingModifier implements EnchantmentHelper.EnchantmentModifier
    {
        public LivingEntity living;
        public Entity entity;

        private LivingModifier()
        {
        }

        @Override
        public void apply(Enchantment enchantment, int level)
        {
            enchantment.onUserHurt(this.living, this.entity, level);
        }
    }

    /**
     * Forwards each entry to onTargetHurt with the stored attacker and target; set up by
     * applyMobEnchantments.
     */
    static final class MobModifier implements EnchantmentHelper.EnchantmentModifier
    {
        public LivingEntity living;
        public Entity target;

        private MobModifier()
        {
        }

        @Override
        public void apply(Enchantment enchantment, int level)
        {
            enchantment.onTargetHurt(this.living, this.target, level);
        }
    }

    /**
     * Sums calcModifierDamage over all entries for one damage source; getDamageReduction clamps
     * and randomizes the sum.
     */
    static final class DamageModifier implements EnchantmentHelper.EnchantmentModifier
    {
        public int total;
        public DamageSource source;

        private DamageModifier()
        {
        }

        @Override
        public void apply(Enchantment enchantment, int level)
        {
            this.total += enchantment.calcModifierDamage(level, this.source);
        }
    }

    /**
     * Sums the float calcDamageByCreature bonus for one mob type across a single stack's entries.
     */
    static final class FloatModifier implements EnchantmentHelper.EnchantmentModifier
    {
        public float total;
        public MobType creatureType;

        private FloatModifier()
        {
        }

        @Override
        public void apply(Enchantment enchantment, int level)
        {
            this.total += enchantment.calcDamageByCreature(level, this.creatureType);
        }
    }
}
