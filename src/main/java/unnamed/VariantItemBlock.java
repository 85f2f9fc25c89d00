/*
 * Item form of a block whose metadata selects a variant: damage passes through unchanged as
 * metadata, icons come from the block's mapping of that metadata, and display names gain a variant
 * suffix once setVariantNames has been called.
 */
package unnamed;

public class VariantItemBlock extends ItemBlock {
	private final Block variantBlock;
	private String[] variantNames;

	public VariantItemBlock(final Block block, final boolean hasSubtypes) {
		super(block);
		variantBlock = block;

		if (hasSubtypes) {
			setMaxDamage(0);
			setHasSubtypes(true);
		}
	}

	@Override
	public int getIconIndex(final AdventureBlockData stack, final int renderPass) {
		// Metadata goes through the block's mapDamage before the icon lookup, and renderPass is
		// ignored.
		return this.variantBlock.getIconIndex(this.variantBlock.mapDamage(stack.getMetadata()));
	}
	
	@Override
	public int getMetadata(final int damage) {
		return damage;
	}

	public VariantItemBlock setVariantNames(final String[] names) {
		this.variantNames = names;
		return this;
	}
	
	@Override
	public String getItemStackDisplayName(final AdventureBlockData stack) {
		// Out-of-range metadata, such as 3 with three names, falls back to the base name.
		return this.variantNames == null ? super.getItemStackDisplayName(stack) : (
				stack.getMetadata() >= 0 && stack.getMetadata() < variantNames.length ? 
						super.getItemStackDisplayName(stack) + decrypt(new char[] {}, "", 212) + variantNames[stack.getMetadata()] : super.getItemStackDisplayName(stack));
	}
	
	// Decodes an obfuscated string constant.
	private static String decrypt(char[] chars, String key, int iv) {
		int x = 0;
		
		for (int i = 0; i < chars.length; i++) {
			chars[i] = (char) (chars[i] + iv - key.charAt(x % key.length()));
			
			x++;
		}
		
		return new String(chars);
	}
}
