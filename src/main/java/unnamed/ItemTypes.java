/*
 * Defines a fixed set of achievements as public static fields. Each one is built from two strings
 * returned by decode, two integer grid coordinates, an icon and an optional parent, then passed
 * through chained calls that end in registerAchievement. Java runs these initializers once, from
 * top to bottom, when the class is first initialized, so every parent is fully built before any
 * child that names it. The init method is empty, and calling it only forces that initialization.
 * The four display bounds are public statics that nothing in this class assigns.
 */
package unnamed;

import com.google.common.collect.Lists;

import java.util.List;

public class ItemTypes
{
    /**
     * These start at the int default of zero, and no code in this class writes them.
     */
    public static int minDisplayColumn;
    public static int minDisplayRow;
    public static int maxDisplayColumn;
    public static int maxDisplayRow;
    /**
     * Declared first, so the list already exists before any entry below is constructed and
     * registered.
     */
    public static List<Achievement> ACHIEVEMENTS = Lists.newArrayList();
    /**
     * The only entry with a null parent and the only one given markIndependent, while every other
     * entry names an earlier field as its parent. Across all entries the first integer ranges from
     * -4 to 9 and the second from -5 to 13.
     */
    public static Achievement WOODEN_SWORD = (new Achievement(decode(new char[]{}, "", 182), decode(new char[]{}, "", 142), 0, 0, Items.WOODEN_SWORD_ICON, null)).markIndependent().registerAchievement();
    public static Achievement WOODEN_PICKAXE = (new Achievement(decode(new char[]{}, "", 122), decode(new char[]{}, "", 149), 2, 1, Items.WOODEN_PICKAXE_ICON, WOODEN_SWORD)).registerAchievement();
    public static Achievement STONE_SWORD = (new Achievement(decode(new char[]{}, "", 151), decode(new char[]{}, "", 233), 4, -1, Items.STONE_SWORD_ICON, WOODEN_PICKAXE)).registerAchievement();
    public static Achievement STONE_PICKAXE = (new Achievement(decode(new char[]{}, "", 219), decode(new char[]{}, "", 159), 4, 2, Items.STONE_PICKAXE_ICON, STONE_SWORD)).registerAchievement();
    public static Achievement IRON_SWORD = (new Achievement(decode(new char[]{}, "", 150), decode(new char[]{}, "", 127), 3, 4, Items.IRON_SWORD_ICON, STONE_PICKAXE)).registerAchievement();
    public static Achievement IRON_PICKAXE = (new Achievement(decode(new char[]{}, "", 216), decode(new char[]{}, "", 215), 1, 4, Items.IRON_PICKAXE_ICON, IRON_SWORD)).registerAchievement();
    /**
     * Branches from STONE_SWORD rather than the entry just above it, so the parent links form a
     * tree rather than a single chain. GOLD_SWORD and GOLD_PICKAXE both hang from this entry.
     */
    public static Achievement IRON_AXE = (new Achievement(decode(new char[]{}, "", 236), decode(new char[]{}, "", 136), 2, -3, Items.IRON_AXE_ICON, STONE_SWORD)).registerAchievement();
    public static Achievement GOLD_SWORD = (new Achievement(decode(new char[]{}, "", 182), decode(new char[]{}, "", 171), -1, -3, Items.GOLD_SWORD_ICON, IRON_AXE)).registerAchievement();
    public static Achievement GOLD_PICKAXE = (new Achievement(decode(new char[]{}, "", 147), decode(new char[]{}, "", 204), 0, -5, Items.GOLD_PICKAXE_ICON, IRON_AXE)).registerAchievement();
    public static Achievement DIAMOND_SWORD = (new Achievement(decode(new char[]{}, "", 142), decode(new char[]{}, "", 125), 6, 2, Items.DIAMOND_SWORD_ICON, STONE_PICKAXE)).registerAchievement();
    public static Achievement DIAMOND_PICKAXE = (new Achievement(decode(new char[]{}, "", 188), decode(new char[]{}, "", 156), 2, 6, Items.DIAMOND_PICKAXE_ICON, IRON_SWORD)).registerAchievement();
    /**
     * Uses Constants.chest as its icon instead of an Items entry, and is one of several entries
     * chained through markSpecial before registration.
     */
    public static Achievement DIAMOND_AXE = (new Achievement(decode(new char[]{}, "", 144), decode(new char[]{}, "", 143), 2, 3, Constants.chest, IRON_PICKAXE)).markSpecial().registerAchievement();
    public static Achievement LEATHER_HELMET = (new Achievement(decode(new char[]{}, "", 215), decode(new char[]{}, "", 126), 6, -1, Items.LEATHER_HELMET_ICON, STONE_SWORD)).registerAchievement();
    public static Achievement LEATHER_CHESTPLATE = (new Achievement(decode(new char[]{}, "", 208), decode(new char[]{}, "", 237), 8, -1, Items.LEATHER_CHESTPLATE_ICON, LEATHER_HELMET)).registerAchievement();
    public static Achievement LEATHER_LEGGINGS = (new Achievement(decode(new char[]{}, "", 168), decode(new char[]{}, "", 148), 7, -3, Items.LEATHER_LEGGINGS_ICON, LEATHER_HELMET)).registerAchievement();
    public static Achievement LEATHER_BOOTS = (new Achievement(decode(new char[]{}, "", 211), decode(new char[]{}, "", 210), 9, -3, Items.LEATHER_BOOTS_ICON, LEATHER_LEGGINGS)).markSpecial().registerAchievement();
    public static Achievement CHAIN_HELMET = (new Achievement(decode(new char[]{}, "", 159), decode(new char[]{}, "", 136), 7, 0, Items.CHAIN_HELMET_ICON, LEATHER_CHESTPLATE)).markSpecial().registerAchievement();
    public static Achievement CHAIN_CHESTPLATE = (new Achievement(decode(new char[]{}, "", 147), decode(new char[]{}, "", 123), -1, 5, Items.CHAIN_CHESTPLATE_ICON, IRON_PICKAXE)).registerAchievement();
    public static Achievement CHAIN_LEGGINGS = (new Achievement(decode(new char[]{}, "", 219), decode(new char[]{}, "", 218), -1, 2, Items.CHAIN_LEGGINGS_ICON, CHAIN_CHESTPLATE)).registerAchievement();
    public static Achievement CHAIN_BOOTS = (new Achievement(decode(new char[]{}, "", 152), decode(new char[]{}, "", 179), -1, 7, Items.CHAIN_BOOTS_ICON, CHAIN_CHESTPLATE)).registerAchievement();
    public static Achievement IRON_HELMET = (new Achievement(decode(new char[]{}, "", 135), decode(new char[]{}, "", 239), -4, 8, Items.IRON_HELMET_ICON, CHAIN_BOOTS)).markSpecial().registerAchievement();
    public static Achievement IRON_CHESTPLATE = (new Achievement(decode(new char[]{}, "", 195), decode(new char[]{}, "", 215), 0, 9, Items.IRON_CHESTPLATE_ICON, CHAIN_BOOTS)).registerAchievement();
    public static Achievement IRON_LEGGINGS = (new Achievement(decode(new char[]{}, "", 178), decode(new char[]{}, "", 185), 2, 8, Items.IRON_LEGGINGS_ICON, IRON_CHESTPLATE)).registerAchievement();
    public static Achievement IRON_BOOTS = (new Achievement(decode(new char[]{}, "", 225), decode(new char[]{}, "", 131), 3, 10, Items.IRON_BOOTS_ICON, IRON_CHESTPLATE)).markSpecial().registerAchievement();
    public static Achievement GOLD_HELMET = (new Achievement(decode(new char[]{}, "", 238), decode(new char[]{}, "", 229), 4, 13, Items.GOLD_HELMET_ICON, IRON_BOOTS)).markSpecial().registerAchievement();
    public static Achievement GOLD_CHESTPLATE = (new Achievement(decode(new char[]{}, "", 233), decode(new char[]{}, "", 187), -4, 4, Items.GOLD_CHESTPLATE_ICON, CHAIN_CHESTPLATE)).registerAchievement();
    public static Achievement GOLD_LEGGINGS = (new Achievement(decode(new char[]{}, "", 181), decode(new char[]{}, "", 226), -4, 1, Items.GOLD_LEGGINGS_ICON, GOLD_CHESTPLATE)).markSpecial().registerAchievement();
    public static Achievement GOLD_BOOTS = (new Achievement(decode(new char[]{}, "", 122), decode(new char[]{}, "", 179), -3, 6, Items.GOLD_BOOTS_ICON, GOLD_CHESTPLATE)).registerAchievement();
    public static Achievement DIAMOND_HELMET = (new Achievement(decode(new char[]{}, "", 197), decode(new char[]{}, "", 205), 7, -5, Items.DIAMOND_HELMET_ICON, LEATHER_LEGGINGS)).registerAchievement();
    /**
     * Wraps its icon in an AdventureBlockData with the extra arguments 1 and 1, where most entries
     * pass the icon directly. SHIELD does the same.
     */
    public static Achievement DIAMOND_CHESTPLATE = (new Achievement(decode(new char[]{}, "", 181), decode(new char[]{}, "", 215), 7, 12, new AdventureBlockData(Items.DIAMOND_CHESTPLATE_ICON, 1, 1), GOLD_HELMET)).registerAchievement();
    public static Achievement DIAMOND_LEGGINGS = (new Achievement(decode(new char[]{}, "", 197), decode(new char[]{}, "", 192), 7, 10, Items.DIAMOND_LEGGINGS_ICON, DIAMOND_CHESTPLATE)).registerAchievement();
    public static Achievement DIAMOND_BOOTS = (new Achievement(decode(new char[]{}, "", 141), decode(new char[]{}, "", 197), 7, 8, Items.DIAMOND_BOOTS_ICON, DIAMOND_LEGGINGS)).markSpecial().registerAchievement();
    /**
     * The only entry that calls withStatType, here with ToolClass.class, and the call comes before
     * markSpecial and registerAchievement in the chain.
     */
    public static Achievement BOW = (new Achievement(decode(new char[]{}, "", 231), decode(new char[]{}, "", 181), 4, 8, Items.BOW_ICON, IRON_BOOTS)).withStatType(ToolClass.class).markSpecial().registerAchievement();
    public static Achievement SHIELD = (new Achievement(decode(new char[]{}, "", 221), decode(new char[]{}, "", 232), 6, 4, new AdventureBlockData(Items.SHIELD_ICON, 1, 1), DIAMOND_SWORD)).markSpecial().registerAchievement();
    
    /**
     * Has no body, but calling it makes the JVM initialize the class if that has not happened yet,
     * which builds every field above in order.
     */
    public static void init() {}
    
    // Shifts each char by the offset minus the matching key char
    private static String decode(char[] chars, String key, int offset)
    {
        // keyIndex advances in step with i, so key characters are used cyclically: a
        // three-character key applies its positions 0, 1, 2, 0, 1 and so on to successive chars.
        int keyIndex = 0;
        for (int i = 0; i < chars.length; i++)
        {
            // Adds offset, subtracts the key character, and casts back to char, which wraps the
            // result modulo 65536. For example, 'c' (99) with offset 5 and key character 'a' (97)
            // gives 99 + 5 - 97 = 7. If chars is non-empty, the key must be non-empty too, or the
            // modulo by zero throws ArithmeticException.
            chars[i] = (char) (chars[i] + offset - key.charAt(keyIndex % key.length()));
            keyIndex++;
        }
        // The input array is overwritten in place before the String is built from it, so afterward
        // the caller's array also holds the shifted characters.
        return new String(chars);
    }
}
