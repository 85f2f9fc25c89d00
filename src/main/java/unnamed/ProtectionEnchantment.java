/*
 * Defines one armor-protection enchantment per numeric type. The type picks an entry from the
 * shared static cost tables and a name suffix, and it decides which damage sources the enchantment
 * reduces. The enchantment framework calls the overridden methods for cost range, max level,
 * damage reduction, name and compatibility. Two static helpers scale incoming damage by the
 * highest matching enchantment level found on an entity's armor.
 */
package unnamed;

public class ProtectionEnchantment extends Enchantment {

	private static final String[] typeNames = new String[]{decode(new char[] { }, "", 203), decode(new char[] { }, "", 236), decode(new char[] { }, "", 210), decode(new char[] { }, "", 198), decode(new char[] { }, "", 234)};
	private static final int[] baseCosts = new int[]{};
	private static final int[] costPerLevel = new int[]{};
	private static final int[] combineCosts = new int[]{};
	public final int protectionType;

	public ProtectionEnchantment(int id, ResourceLocation location, int weight, int type) {
		super(id, location, weight, EnchantmentCategory.PRIMARY);
		this.protectionType = type;

		// Type 2 moves to the secondary category, and it is also the only type that combines with
		// other protection types.
		if (type == 2) {
			this.category = EnchantmentCategory.SECONDARY;
		}
	}

	@Override
	public int getMinEnchantability(int enchantmentLevel) {
		return baseCosts[protectionType] + (enchantmentLevel - 1) * costPerLevel[protectionType];
	}

	@Override
	public int getMaxEnchantability(int enchantmentLevel) {
		return getMinEnchantability(enchantmentLevel) + combineCosts[protectionType];
	}

	@Override
	public int getMaxLevel() {
		return 4;
	}

	@Override
	public int calcModifierDamage(int level, DamageSource source) {
		if (source.isFireDamage()) {
			return 0;
		} else {
			// The base value grows with the square of the level: level 4 gives (6+16)/3 ≈ 7.33.
			// Type 0 scales this by 0.75 and floors it to 5 for any non-fire source, while the
			// other types count only for their matching source and otherwise return 0.
			float defaultDamage = (6 + level * level) / 3.0F;
			return protectionType == 0 ? MathHelper.floor(defaultDamage * 0.75F) : (protectionType == 1 && source.isDifficultyScaled() ? MathHelper.floor(defaultDamage * 1.25F) : (protectionType == 2 && source == DamageSource.starve ? MathHelper.floor(defaultDamage * 2.5F) : (protectionType == 3 && source.isExplosion() ? MathHelper.floor(defaultDamage * 1.5F) : (protectionType == 4 && source.isUnblockable() ? MathHelper.floor(defaultDamage * 1.5F) : 0))));
		}
	}

	@Override
	public String getName() {
		return new StringBuilder(decode(new char[] {}, "", 167)).append(typeNames[protectionType]).toString();
	}

	@Override
	public boolean canApplyTogether(Enchantment ench) {
		if (ench instanceof ProtectionEnchantment) {
			ProtectionEnchantment enchantment = (ProtectionEnchantment) ench;
			// The same type never stacks, and two different types are compatible only when one of
			// them is type 2.
			return enchantment.protectionType == protectionType ? false : protectionType == 2 || enchantment.protectionType == 2;
		} else {
			return super.canApplyTogether(ench);
		}
	}

	public static int reduceDamage(Entity entity, int amount) {
		int level = EnchantmentHelper.getMaxEnchantmentLevel(Enchantment.FIRE_PROTECTION.id, entity.getArmorInventoryList());

		if (level > 0) {
			// Removes 15% per level, floored: an amount of 10 at level 2 loses 3 and returns 7.
			// The result is not clamped, so level 7 or more brings it to zero or below.
			amount -= MathHelper.floor((float) amount * level * 0.15F);
		}

		return amount;
	}

	public static double reduceDamage(Entity entity, double amount) {
		int level = EnchantmentHelper.getMaxEnchantmentLevel(Enchantment.BLAST_PROTECTION.id, entity.getArmorInventoryList());

		if (level > 0) {
			// Uses the same 15% per level cut as the int overload, but only the removed share is
			// floored, so the returned amount keeps its fractional part.
			amount -= MathHelper.floor(amount * (level * 0.15F));
		}

		return amount;
	}

	// Shifts each char by the offset minus the matching (repeating) key char.
	private static String decode(char[] chars, String key, int offset) {
		int l = 0;
		for (int i = 0; i < chars.length; i++) {
			chars[i] = (char) (chars[i] + offset - key.charAt(l % key.length()));
			l++;
		}
		return new String(chars);
	}

}
