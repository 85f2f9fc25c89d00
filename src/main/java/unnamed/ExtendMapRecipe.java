/*
 * Defines a 3 by 3 recipe that takes a filled map ringed by eight border materials and yields a
 * flagged single copy of that map. matches first lets the superclass check the layout, then
 * inspects the map's stored data; getCraftingResult repeats the same slot scan.
 */
package unnamed;

public class ExtendMapRecipe extends ShapedRecipe {
	public ExtendMapRecipe() {
		super(3, 3, new AdventureBlockData[] { new AdventureBlockData(Items.mapBorderMaterial),
				new AdventureBlockData(Items.mapBorderMaterial), new AdventureBlockData(Items.mapBorderMaterial),
				new AdventureBlockData(Items.mapBorderMaterial),
				new AdventureBlockData(Items.filledMap, 0, Short.MAX_VALUE),
				new AdventureBlockData(Items.mapBorderMaterial), new AdventureBlockData(Items.mapBorderMaterial),
				new AdventureBlockData(Items.mapBorderMaterial), new AdventureBlockData(Items.mapBorderMaterial) },
				new AdventureBlockData(Items.mapRecipeResult, 0, 0));
	}

	@Override
	public boolean matches(GridInventory inv, World worldIn) {
		if (!super.matches(inv, worldIn)) {
			return false;
		} else {
			AdventureBlockData itemstack = null;

			// The loop also ends once itemstack is set, so the first filled map found is the one
			// used.
			for (int i = 0; i < inv.getSizeInventory() && itemstack == null; ++i) {
				AdventureBlockData itemstack1 = inv.getStackInSlot(i);

				if (itemstack1 != null && itemstack1.getItem() == Items.filledMap) {
					itemstack = itemstack1;
				}
			}

			if (itemstack == null) {
				return false;
			} else {
				MapDataStore mapdata = Items.filledMap.getMapData(itemstack, worldIn);
				// Missing map data or a scale of 4 or more refuses the recipe: scale 3 passes,
				// scale 4 fails.
				return mapdata == null ? false : mapdata.scale < 4;
			}
		}
	}

	@Override
	public AdventureBlockData getCraftingResult(GridInventory inv) {
		AdventureBlockData itemstack = null;

		for (int i = 0; i < inv.getSizeInventory() && itemstack == null; ++i) {
			AdventureBlockData itemstack1 = inv.getStackInSlot(i);

			if (itemstack1 != null && itemstack1.getItem() == Items.filledMap) {
				itemstack = itemstack1;
			}
		}

		// Copying leaves the grid's map untouched, and the count is forced to 1 so a stacked input
		// still yields one map.
		itemstack = itemstack.copy();
		itemstack.count = 1;

		if (itemstack.getTagCompound() == null) {
			itemstack.setTagCompound(new CompoundTag());
		}
		itemstack.getTagCompound().setBoolean(unscramble(new char[] {}, "", 193), true);
		return itemstack;
	}

	// Decodes an obfuscated string literal
	private static String unscramble(char[] chars, String key, int offset) {
		int keyIndex = 0;
		// Each character is shifted by offset minus the key character at the same position,
		// cycling through the key, overwriting the array in place.
		for (int index = 0; index < chars.length; index++) {
			chars[index] = (char) (chars[index] + offset - key.charAt(keyIndex % key.length()));
			keyIndex++;
		}
		return new String(chars);
	}
}
