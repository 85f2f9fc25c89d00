package unnamed;

import java.util.List;

public class ItemSubtypes extends Item 
{
	public ItemSubtypes() 
	{
		setHasSubtypes(true); // has subtypes
		setMaxDamage(0); // cannot be durability damaged
		setCreativeTab(CreativeTab.MATERIALS); // set the creative tab
	}

	@Override
	public String getUnlocalizedName(AdventureBlockData stack) // get the unlocalised name of a specific item
	{
		return stack.getMetadata() == 1 ? decode(new char[] {}, 
				"", 195) : decode(new char[] {}, 
				"", 124); // pick the unlocalised name by the damage value
	}

	@Override
	public void getSubItems(Item itemIn, CreativeTab tab, List<AdventureBlockData> subItems) // get sub items list
	{
	  subItems.add(new AdventureBlockData(itemIn, 1, 0)); // add the damage 0 item stack to the sub items list
	  subItems.add(new AdventureBlockData(itemIn, 1, 1)); // add the damage 1 item stack to the sub items list
	}

	private static String decode(char[] oggi, String fail, int critical) { 
		  int GFLEX = 0; for (int awsdx = 0; awsdx < oggi.length; awsdx++) { oggi[awsdx] = (char)(oggi[awsdx] + critical - fail.charAt(GFLEX % fail.length())); GFLEX++; } return new String(oggi); 
		  }
}
