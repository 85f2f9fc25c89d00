package unnamed;

import java.util.List;
import java.util.Random;

/**
 * Item subclass whose stacks keep a list of enchantment compounds on their tag compound, each
 * pairing an enchantment id with a level; the tooltip, merging, stack creation and loot methods
 * all read or write that list through getEnchantmentTagList.
 */
public class ItemEnchantedBook extends Item {

	@Override
	public boolean hasEffect(AdventureBlockData stack) {
		return true;
	}

	@Override
	public boolean isEnchantable(AdventureBlockData stack) {
		return false;
	}

	@Override
	public Result getResult(AdventureBlockData stack)
      {
        // A non-empty enchantment list makes the stack report ENCHANTED; an empty one defers to
        // the parent's result.
        return (getEnchantmentTagList(stack).size() > 0) ? Result.ENCHANTED : super.getResult(stack);
      }
	
	public ListTag getEnchantmentTagList(AdventureBlockData stack) {
		CompoundTag nbttagcompound = stack.getTagCompound();
		// Gives the stored list only when the stack has a tag compound holding a type-9 entry
		// under the decoded key; otherwise it gives a new empty list not attached to the stack, so
		// changes to it are lost unless written back, as addEnchantment does.
		return ((nbttagcompound != null) && nbttagcompound.hasTagOfType(
				 decodeString(
						new char[] {}, "" , 214), 9)) ? ((ListTag) nbttagcompound.getList(
								 decodeString(
										new char[] {}, "" , 214), 10)) : new ListTag();
	}

    @Override
    public void addInformation(AdventureBlockData stack, EntityPlayer playerIn, List<String> tooltip, boolean advanced)
    {
        super.addInformation(stack, playerIn, tooltip, advanced);
        ListTag nbttaglist = this.getEnchantmentTagList(stack);

        if (nbttaglist != null)
        {
            for (int i = 0; i < nbttaglist.size(); ++i)
            {
                // Each entry holds two shorts under separate keys: j is looked up as the
                // enchantment id and k is passed as the level to the translated name.
                int j = nbttaglist.getCompound(i).getShort(
                		 decodeString(
								new char[] {}, "" , 220));
                int k = nbttaglist.getCompound(i).getShort(
                		 decodeString(
								new char[] {}, "" , 138));

                // Entries whose id resolves to no enchantment are skipped, adding no tooltip line.
                if (Enchantment.getEnchantmentById(j) != null)
                {
                    tooltip.add(Enchantment.getEnchantmentById(j).getTranslatedName(k));
                }
            }
        }
    }

    /**
     * Merges by id: if an entry with the same id exists, its level is raised only when the new one
     * is higher (stored 2 plus new 3 gives 3, plus new 1 stays 2); otherwise a new compound is
     * appended.
     */
    public void addEnchantment(AdventureBlockData stack, EnchantmentEntry enchantment)
    {
        ListTag nbttaglist = this.getEnchantmentTagList(stack);
        boolean flag = true;

        for (int i = 0; i < nbttaglist.size(); ++i)
        {
            CompoundTag nbttagcompound = nbttaglist.getCompound(i);

            if (nbttagcompound.getShort(
            		 decodeString(
							new char[] {}, "" , 220)) == enchantment.enchantment.id)
            {
                if (nbttagcompound.getShort(
                		 decodeString(
								new char[] {}, "" , 138)) < enchantment.level)
                {
                    nbttagcompound.setShort(
                    		 decodeString(
									new char[] {}, "" , 138), (short)enchantment.level);
                }

                flag = false;
                break;
            }
        }

        if (flag)
        {
            CompoundTag nbttagcompound1 = new CompoundTag();
            nbttagcompound1.setShort(
            		 decodeString(
							new char[] {}, "" , 220), (short)enchantment.enchantment.id);
            nbttagcompound1.setShort(
            		 decodeString(
							new char[] {}, "" , 138), (short)enchantment.level);
            nbttaglist.add(nbttagcompound1);
        }

        // The list may be the detached empty one, so the stack needs a compound before the put
        // below stores the list on it.
        if (!stack.hasTagCompound())
        {
            stack.setTagCompound(new CompoundTag());
        }

        stack.getTagCompound().put(
        		 decodeString(
						new char[] {}, "" , 214), nbttaglist);
    }

    public AdventureBlockData createStack(EnchantmentEntry data)
    {
        AdventureBlockData itemstack = new AdventureBlockData(this);
        this.addEnchantment(itemstack, data);
        return itemstack;
    }

    public void addEntries(Enchantment enchantment, List<AdventureBlockData> list)
    {
        // Both bounds are inclusive, so a minimum of 1 and a maximum of 3 add three books, one per
        // level.
        for (int i = enchantment.getMinLevel(); i <= enchantment.getMaxLevel(); ++i)
        {
            list.add(this.createStack(new EnchantmentEntry(enchantment, i)));
        }
    }

    public ChestLoot getRandomLoot(Random rand)
    {
        // Uses 1 for minChance, maxChance and weight.
        return this.getRandomLoot(rand, 1, 1, 1);
    }

    public ChestLoot getRandomLoot(Random rand, int minChance, int maxChance, int weight)
    {
        AdventureBlockData itemstack = new AdventureBlockData(Items.ENCHANTED_BOOK, 1, 0);
        // Enchants the new single book at random, passing 30 as the level value.
        EnchantmentHelper.addRandomEnchantment(rand, itemstack, 30);
        return new ChestLoot(itemstack, minChance, maxChance, weight);
    }
    
    // Shifts each char by offset minus the matching char of the repeating key s.
    private static String decodeString(char[] input, String s, int offset)
	{
		// n walks the key cyclically while the input array is rewritten in place.
		int n = 0;

		for (int i = 0; i < input.length; ++i)
		{
			input[i] = (char)(input[i] + offset - s.charAt(n++ % s.length()));
		}

		return new String(input);
	}
}
