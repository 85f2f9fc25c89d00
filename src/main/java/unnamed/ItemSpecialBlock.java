package unnamed;

public class ItemSpecialBlock extends ItemBlock	
{
	public ItemSpecialBlock(Block block) 
	{
		super(block); // item block
		setMaxDamage(0); // cannot be durability damaged
		setHasSubtypes(true); // has subtypes
	}
	 
	@Override
	public int getMetadata(int damage) // get the metadata
	{
		return damage; // get the metadata/damage
	}
	 
	@Override
	public String getUnlocalizedName(AdventureBlockData stack) // get the unlocalised name
	{
		return new StringBuilder(String.valueOf(super.getUnlocalizedNameBase()))
		  .append(decode(new char[] {}, 
				"", 222))
		  .append(BlockVariant.fromMeta(stack.getMetadata())
		  .getName())
		  .toString();
	}
	
	private static String decode(char[] oggi, String fail, int critical) { 
		  int GFLEX = 0; for (int awsdx = 0; awsdx < oggi.length; awsdx++) { oggi[awsdx] = (char)(oggi[awsdx] + critical - fail.charAt(GFLEX % fail.length())); GFLEX++; } return new String(oggi); 
		  }
}
