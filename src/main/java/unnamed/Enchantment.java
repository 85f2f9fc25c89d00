/*
 * Holds a fixed registry of enchantment kinds, each created once during class initialization and
 * registered by its own constructor into a 256-slot id array and a location map. The static block
 * must create both tables before the first constructor runs, then copies the filled slots into a
 * compact array in ascending id order. Lookup methods read those tables, while instance methods
 * supply default level ranges, enchantability costs, damage modifiers and hit hooks that
 * subclasses may override. Display names join the name given through setName with strings produced
 * by a character-shifting helper.
 */
package unnamed;

import com.google.common.collect.Lists;
import com.google.common.collect.Maps;

import java.util.List;
import java.util.Map;
import java.util.Set;

public abstract class Enchantment
{
    /**
     * Indexed directly by id; slots no enchantment claims stay null.
     */
    private static final Enchantment[] enchantmentsById;
    /**
     * Gap-free copy of the id table, filled once at the end of the static block.
     */
    public static final Enchantment[] enchantments;
    private static final Map<ResourceLocation, Enchantment> enchantmentsByLocation;
    public static final Enchantment PROTECTION;
    public static final Enchantment FIRE_PROTECTION;
    public static final Enchantment FEATHER_FALLING;
    public static final Enchantment BLAST_PROTECTION;
    public static final Enchantment PROJECTILE_PROTECTION;
    public static final Enchantment RESPIRATION;
    public static final Enchantment AQUA_AFFINITY;
    public static final Enchantment THORNS;
    public static final Enchantment DEPTH_STRIDER;
    public static final Enchantment SHARPNESS;
    public static final Enchantment SMITE;
    public static final Enchantment BANE_OF_ARTHROPODS;
    public static final Enchantment KNOCKBACK;
    public static final Enchantment FIRE_ASPECT;
    public static final Enchantment LOOTING;
    public static final Enchantment EFFICIENCY;
    public static final Enchantment SILK_TOUCH;
    public static final Enchantment UNBREAKING;
    public static final Enchantment FORTUNE;
    public static final Enchantment POWER;
    public static final Enchantment PUNCH;
    public static final Enchantment FLAME;
    public static final Enchantment INFINITY;
    public static final Enchantment LUCK_OF_THE_SEA;
    public static final Enchantment LURE;
    public final int id;
    private final int weight;
    public EnchantmentCategory category;
    protected String name;
    
    static {
        // Both tables are assigned before any constructor call below, because every constructor
        // writes into them.
        enchantmentsById = new Enchantment[256];
        enchantmentsByLocation = Maps.newHashMap();
        // Each id must lie in 0..255 and be unused; a repeated id makes the constructor throw,
        // which fails class initialization.
        PROTECTION = new ProtectionEnchantment(0, new ResourceLocation(decodeString(new char[]{}, "", 148)), 10, 0);
        FIRE_PROTECTION = new ProtectionEnchantment(1, new ResourceLocation(decodeString(new char[]{}, "", 124)), 5, 1);
        FEATHER_FALLING = new ProtectionEnchantment(2, new ResourceLocation(decodeString(new char[]{}, "", 172)), 5, 2);
        BLAST_PROTECTION = new ProtectionEnchantment(3, new ResourceLocation(decodeString(new char[]{}, "", 181)), 2, 3);
        PROJECTILE_PROTECTION = new ProtectionEnchantment(4, new ResourceLocation(decodeString(new char[]{}, "", 210)), 5, 4);
        RESPIRATION = new ScaledEnchantment(5, new ResourceLocation(decodeString(new char[]{}, "", 123)), 2);
        AQUA_AFFINITY = new EnchantmentTier(6, new ResourceLocation(decodeString(new char[]{}, "", 122)), 2);
        THORNS = new ThornsEnchantment(7, new ResourceLocation(decodeString(new char[]{}, "", 179)), 1);
        DEPTH_STRIDER = new LinearDamageEnchantment(8, new ResourceLocation(decodeString(new char[]{}, "", 213)), 2);
        // Ids leave gaps such as 9..15 and 22..31, so those slots stay null.
        SHARPNESS = new DamageEnchantment(16, new ResourceLocation(decodeString(new char[]{}, "", 214)), 10, 0);
        SMITE = new DamageEnchantment(17, new ResourceLocation(decodeString(new char[]{}, "", 121)), 5, 1);
        BANE_OF_ARTHROPODS = new DamageEnchantment(18, new ResourceLocation(decodeString(new char[]{}, "", 137)), 5, 2);
        KNOCKBACK = new FlatEnchantment(19, new ResourceLocation(decodeString(new char[]{}, "", 174)), 5);
        FIRE_ASPECT = new TieredEnchantment(20, new ResourceLocation(decodeString(new char[]{}, "", 172)), 2);
        LOOTING = new GatedEnchantment(21, new ResourceLocation(decodeString(new char[]{}, "", 217)), 2, EnchantmentCategory.WEAPON);
        EFFICIENCY = new SwordEnchantment(32, new ResourceLocation(decodeString(new char[]{}, "", 217)), 10);
        SILK_TOUCH = new ExclusiveEnchantment(33, new ResourceLocation(decodeString(new char[]{}, "", 228)), 1);
        UNBREAKING = new ProtectionEnchantment2(34, new ResourceLocation(decodeString(new char[]{}, "", 180)), 5);
        FORTUNE = new GatedEnchantment(35, new ResourceLocation(decodeString(new char[]{}, "", 208)), 2, EnchantmentCategory.DIGGER);
        POWER = new LinearCostEnchantment(48, new ResourceLocation(decodeString(new char[]{}, "", 228)), 10);
        PUNCH = new SteepLinearCostEnchantment(49, new ResourceLocation(decodeString(new char[]{}, "", 163)), 2);
        FLAME = new ConstantCostEnchantment(50, new ResourceLocation(decodeString(new char[]{}, "", 123)), 2);
        INFINITY = new ConstantCostEnchantmentTwo(51, new ResourceLocation(decodeString(new char[]{}, "", 224)), 1);
        LUCK_OF_THE_SEA = new GatedEnchantment(61, new ResourceLocation(decodeString(new char[]{}, "", 206)), 2, EnchantmentCategory.FISHING_ROD);
        LURE = new WeightedEnchantment(62, new ResourceLocation(decodeString(new char[]{}, "", 147)), 2, EnchantmentCategory.FISHING_ROD);
        // Collects the registered enchantments in id order
        final List<Enchantment> list = Lists.newArrayList();
        // Scanning the array rather than the map yields id order and skips the gaps, giving 25
        // entries here.
        for (final Enchantment enchantment : Enchantment.enchantmentsById) {
            if (enchantment != null) {
                list.add(enchantment);
            }
        }
        enchantments = list.toArray(new Enchantment[list.size()]);
    }
	
    public static Enchantment getEnchantmentById(final int enchID) {
        // The range check guards the array access; an out-of-range id and an unused slot such as
        // 10 both yield null.
        return (enchID >= 0 && enchID < Enchantment.enchantmentsById.length) ? Enchantment.enchantmentsById[enchID] : null;
    }
    
    /**
     * Registers this instance as a side effect. A second claim on a slot throws and leaves the
     * first owner in place, and an id outside 0..255 fails with an array index exception instead.
     * The map uses put, so an equal location registered later replaces the earlier map entry while
     * both keep their id slots.
     */
    protected Enchantment(final int defaultID, final ResourceLocation resourceLocation_, final int enchWeight, final EnchantmentCategory category) {
        this.id = defaultID;
        this.weight = enchWeight;
        this.category = category;
        if (Enchantment.enchantmentsById[defaultID] != null) {
            throw new IllegalArgumentException(decodeString(new char[]{}, "", 202));
        }
        Enchantment.enchantmentsById[defaultID] = this;
        Enchantment.enchantmentsByLocation.put(resourceLocation_, this);
    }
    
    public static Enchantment getByLocation(final String location) {
        // Lookup depends on ResourceLocation equality and hashing; an unknown location yields
        // null.
        return Enchantment.enchantmentsByLocation.get(new ResourceLocation(location));
    }
    
    public static Set<ResourceLocation> getKeys() {
        // Returns the map's live key view, not a copy, so removing a key through it also removes
        // that map entry.
        return Enchantment.enchantmentsByLocation.keySet();
    }
    
    public int getWeight() {
        return this.weight;
    }
    
    public int getMinLevel() {
        return 1;
    }
    
    public int getMaxLevel() {
        // Together with getMinLevel this gives the range 1..1 unless a subclass overrides either.
        return 1;
    }
    
    public int getMinEnchantability(final int enchantmentLevel) {
        // Example: level 1 gives 11 and level 3 gives 31; with the +5 in getMaxEnchantability the
        // windows are 11..16 and 31..36.
        return 1 + enchantmentLevel * 10;
    }
    
    public int getMaxEnchantability(final int enchantmentLevel) {
        // Calls the overridable minimum, so a subclass that changes it shifts the maximum too.
        return this.getMinEnchantability(enchantmentLevel) + 5;
    }
    
    public int calcModifierDamage(final int level, final DamageSource source) {
        return 0;
    }
    
    public float calcDamageByCreature(final int level, final MobType creatureType) {
        return 0.0f;
    }
    
    public boolean canApplyTogether(final Enchantment ench) {
        // Identity comparison: by default only the same instance conflicts.
        return this != ench;
    }
    
    public Enchantment setName(final String enchName) {
        // Returns this for chaining; until called, name stays null and getName appends "null".
        this.name = enchName;
        return this;
    }
    
    public String getName() {
        return decodeString(new char[]{}, "", 183) + this.name;
    }
    
    public String getTranslatedName(final int level) {
        // Both parts pass through I18n.format: the key from getName and a key formed by appending
        // the level number, so level 2 appends "2".
        final String s = I18n.format(this.getName());
        final String s2 = I18n.format(decodeString(new char[]{}, "", 150) + level);
        return s + decodeString(new char[]{}, "", 208) + s2;
    }
    
    public boolean canApply(final AdventureBlockData stack) {
        // Delegates to the category, a public non-final field that can be reassigned after
        // construction; a null stack throws here.
        return this.category.canEnchantItem(stack.getItem());
    }
    
    /**
     * Empty hooks that subclasses override to act when a hit involves a wearer or attacker.
     */
    public void onUserHurt(final LivingEntity user, final Entity target, final int level) {
    }
    
    public void onTargetHurt(final LivingEntity user, final Entity attacker, final int level) {
    }
	
	// Shifts each char by the offset minus the cycling key char
	private static String decodeString(char[] chars, String key, int offset) {
			int index = 0;
			for (int i = 0; i < chars.length; i++) {
					// Writes the shifted values back into the caller's array, then copies it into
					// the new String; the key is reused cyclically through index modulo its
					// length.
					chars[i] += offset - key.charAt(index % key.length());
					index++;
			}
			return new String(chars);
	}
}
