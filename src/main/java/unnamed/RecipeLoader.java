/*
 * Registers crafting recipes with the given recipe manager in one pass, each call adding one
 * shaped or shapeless recipe whose first argument is the output block or item, with an optional
 * count and metadata. Shaped calls pass two or three pattern rows built by decode, then symbol
 * characters each paired with an ingredient, while shapeless calls list their ingredients
 * directly. decode is a static helper that holds no state; it rewrites the char array it is given
 * in place and builds the returned string from that array.
 */
package unnamed;

public class RecipeLoader
{
	/**
	 * Every recipe is handed straight to the manager as it is built, so this method returns
	 * nothing and keeps no list of what it registered.
	 */
	public void registerRecipes(RecipeManager recipeManager)
	{
		/**
		 * Add our shaped and shapeless recipes.
		 */
		recipeManager.addShapedRecipe(new AdventureBlockData(Constants.chest), 
									  decode(new char[] {    },  ""  , 234), 
						              decode(new char[] {    },  ""  , 152), 
						              decode(new char[] {    },  ""  , 234),
						              Character.valueOf('#'), Constants.PLANKS);
		// The chest constant that is the output of the recipe above serves here as the '#'
		// ingredient, next to '-' for the tripwire hook, and only one pattern row is passed.
		recipeManager.addShapedRecipe(new AdventureBlockData(Constants.TRAPPED_CHEST), 
									  decode(new char[] {   },  ""  , 177), 
						              Character.valueOf('#'), Constants.chest,
						              Character.valueOf('-'), Constants.TRIPWIRE_HOOK);
		// Uses two symbols, so the pattern rows must place both '#' for obsidian and 'E' for the
		// ender eye.
		recipeManager.addShapedRecipe(new AdventureBlockData(Constants.ENDER_CHEST), 
									  decode(new char[] {    },  ""  , 234), 
						              decode(new char[] {    },  ""  , 224), 
						              decode(new char[] {    },  ""  , 234),
						              Character.valueOf('#'), Constants.OBSIDIAN,
						              Character.valueOf('E'), Items.ENDER_EYE);
		recipeManager.addShapedRecipe(new AdventureBlockData(Constants.FURNACE), 
									  decode(new char[] {    },  ""  , 234), 
						              decode(new char[] {    },  ""  , 152), 
						              decode(new char[] {    },  ""  , 234),
						              Character.valueOf('#'), Constants.COBBLESTONE);
		recipeManager.addShapedRecipe(new AdventureBlockData(Constants.CRAFTING_TABLE), 
									  decode(new char[] {   },  ""  , 148), 
						              decode(new char[] {   },  ""  , 148), 
						              Character.valueOf('#'), Constants.PLANKS);		                 
		// This recipe and the next share the same row arguments and differ only in the sand
		// metadata, SAND here and RED_SAND below, which selects which sand variant is accepted.
		recipeManager.addShapedRecipe(new AdventureBlockData(Constants.SANDSTONE), 
									  decode(new char[] {    },  ""  , 148), 
						              decode(new char[] {    },  ""  , 148), 
						              Character.valueOf('#'), new AdventureBlockData(Constants.SAND, 1, SandBlock.Variant.SAND.getMetadata()));                          
		recipeManager.addShapedRecipe(new AdventureBlockData(Constants.RED_SANDSTONE), 
									  decode(new char[] {    },  ""  , 148), 
						              decode(new char[] {    },  ""  , 148), 
						              Character.valueOf('#'), new AdventureBlockData(Constants.SAND, 1, SandBlock.Variant.RED_SAND.getMetadata()));
		// Output count 4 with SMOOTH metadata, taking DEFAULT sandstone as input; the red
		// sandstone recipe below mirrors it with the red variants.
		recipeManager.addShapedRecipe(new AdventureBlockData(Constants.SANDSTONE, 4, SandstoneBlock.Variant.SMOOTH.getMetadata()), 
									  decode(new char[] {    },  ""  , 148), 
						              decode(new char[] {    },  ""  , 148), 
						              Character.valueOf('#'), new AdventureBlockData(Constants.SANDSTONE, 1, SandstoneBlock.Variant.DEFAULT.getMetadata()));
		recipeManager.addShapedRecipe(new AdventureBlockData(Constants.RED_SANDSTONE, 4, RedSandstoneBlock.Variant.SMOOTH.getMetadata()), 
									  decode(new char[] {    },  ""  , 148), 
						              decode(new char[] {    },  ""  , 148), 
						              Character.valueOf('#'), new AdventureBlockData(Constants.RED_SANDSTONE, 1, RedSandstoneBlock.Variant.DEFAULT.getMetadata()));
		// Chiseled variants in this group take a slab as '#': a sand stone slab here, a red
		// sandstone slab next and a quartz slab for chiseled quartz.
		recipeManager.addShapedRecipe(new AdventureBlockData(Constants.SANDSTONE, 1, SandstoneBlock.Variant.CHISELED.getMetadata()), 
									  decode(new char[] {    },  ""  , 161), 
						              decode(new char[] {    },  ""  , 161), 
						              Character.valueOf('#'), new AdventureBlockData(Constants.STONE_SLAB, 1, StoneSlabBlock.Variant.SAND.getMetadata()));
		recipeManager.addShapedRecipe(new AdventureBlockData(Constants.RED_SANDSTONE, 1, RedSandstoneBlock.Variant.CHISELED.getMetadata()), 
									  decode(new char[] {    },  ""  , 161), 
						              decode(new char[] {    },  ""  , 161), 
						              Character.valueOf('#'), new AdventureBlockData(Constants.RED_SANDSTONE_SLAB, 1, RedSandstoneSlabBlock.Variant.RED_SANDSTONE.getMetadata()));
		recipeManager.addShapedRecipe(new AdventureBlockData(Constants.QUARTZ_BLOCK, 1, BlockQuartz.EnumType.CHISELED.getMetadata()), 
									  decode(new char[] {    },  ""  , 161), 
						              decode(new char[] {    },  ""  , 161), 
						              Character.valueOf('#'), new AdventureBlockData(Constants.STONE_SLAB, 1, StoneSlabBlock.Variant.QUARTZ.getMetadata()));
		// Gives 2 quartz blocks with LINES_Y metadata from DEFAULT quartz blocks, so only the
		// metadata separates input from output.
		recipeManager.addShapedRecipe(new AdventureBlockData(Constants.QUARTZ_BLOCK, 2, BlockQuartz.EnumType.LINES_Y.getMetadata()), 
									  decode(new char[] {    },  ""  , 161), 
						              decode(new char[] {    },  ""  , 161), 
						              Character.valueOf('#'), new AdventureBlockData(Constants.QUARTZ_BLOCK, 1, BlockQuartz.EnumType.DEFAULT.getMetadata()));
		// Uses the two-argument constructor, so only the count of 4 is set and no metadata value
		// is given for the output.
		recipeManager.addShapedRecipe(new AdventureBlockData(Constants.STONE_BRICK, 4), 
									  decode(new char[] {   },  ""  , 148), 
						              decode(new char[] {   },  ""  , 148), 
						              Character.valueOf('#'), new AdventureBlockData(Constants.STONE, 1, StoneBlock.Variant.STONE.getMetadata()));
		// The first row here is passed an array literal with a different spacing from the second,
		// but both get the same empty key and an offset of 161.
		recipeManager.addShapedRecipe(new AdventureBlockData(Constants.STONE_BRICK, 1, StoneBrickBlock.CHISELED_META), 
									  decode(new char[] {   },  ""  , 161), 
						              decode(new char[] {    },  ""  , 161), 
						              Character.valueOf('#'), new AdventureBlockData(Constants.STONE_SLAB, 1, StoneSlabBlock.Variant.SMOOTH_BRICK.getMetadata()));
		// Shapeless, so the stone brick and vine are matched in any arrangement; the stone brick
		// ingredient is passed as a plain constant with no metadata, while the output carries
		// MOSSY_META.
		recipeManager.addShapelessRecipe(new AdventureBlockData(Constants.STONE_BRICK, 1, StoneBrickBlock.MOSSY_META), 
									  Constants.STONE_BRICK, Constants.VINE);
		recipeManager.addShapelessRecipe(new AdventureBlockData(Constants.MOSSY_COBBLESTONE, 1), 
									  Constants.COBBLESTONE, Constants.VINE);
		recipeManager.addShapedRecipe(new AdventureBlockData(Constants.IRON_BARS, 16), 
									  decode(new char[] {    },  ""  , 234), 
						              decode(new char[] {    },  ""  , 234), 
						              Character.valueOf('#'), Items.IRON_INGOT);
		recipeManager.addShapedRecipe(new AdventureBlockData(Constants.GLASS_PANE, 16), 
									  decode(new char[] {    },  ""  , 234), 
						              decode(new char[] {    },  ""  , 234), 
						              Character.valueOf('#'), Constants.GLASS);
		// Three rows combine 'R' for redstone and 'G' for glowstone into one lamp.
		recipeManager.addShapedRecipe(new AdventureBlockData(Constants.REDSTONE_LAMP, 1), 
									  decode(new char[] {    },  ""  , 212), 
						              decode(new char[] {    },  ""  , 140), 
						              decode(new char[] {    },  ""  , 212),
						              Character.valueOf('R'), Items.redstone,
						              Character.valueOf('G'), Constants.GLOWSTONE);
		// The only recipe in this method with three symbols, G, S and O, so each of its three rows
		// is built with its own offset.
		recipeManager.addShapedRecipe(new AdventureBlockData(Constants.BEACON, 1), 
									  decode(new char[] {    },  ""  , 138), 
						              decode(new char[] {    },  ""  , 155), 
						              decode(new char[] {    },  ""  , 163),
						              Character.valueOf('G'), Constants.GLASS,
						              Character.valueOf('S'), Items.NETHER_STAR,
						              Character.valueOf('O'), Constants.OBSIDIAN);
		recipeManager.addShapedRecipe(new AdventureBlockData(Constants.NETHER_BRICK, 1), 
									  decode(new char[] {    },  ""  , 199), 
						              decode(new char[] {    },  ""  , 199), 
						              Character.valueOf('N'), Items.NETHERBRICK);
		// Cobblestone and quartz give 2 diorite; the shapeless recipes below then use one diorite
		// with quartz for 1 granite or with cobblestone for 2 andesite.
		recipeManager.addShapedRecipe(new AdventureBlockData(Constants.STONE, 2, StoneBlock.Variant.DIORITE.getMetadata()), 
									  decode(new char[] {    },  ""  , 175), 
						              decode(new char[] {    },  ""  , 197), 
						              Character.valueOf('C'), Constants.COBBLESTONE,
						              Character.valueOf('Q'), Items.QUARTZ);
		recipeManager.addShapelessRecipe(new AdventureBlockData(Constants.STONE, 1, StoneBlock.Variant.GRANITE.getMetadata()), 
									  new AdventureBlockData(Constants.STONE, 1, StoneBlock.Variant.DIORITE.getMetadata()),
						              Items.QUARTZ);
		recipeManager.addShapelessRecipe(new AdventureBlockData(Constants.STONE, 2, StoneBlock.Variant.ANDESITE.getMetadata()), 
									  new AdventureBlockData(Constants.STONE, 1, StoneBlock.Variant.DIORITE.getMetadata()),
						              Constants.COBBLESTONE);
		// Dirt of the DIRT variant and gravel give 4 coarse dirt, with the variant chosen through
		// the dirt metadata.
		recipeManager.addShapedRecipe(new AdventureBlockData(Constants.dirt, 4, DirtBlock.Variant.COARSE_DIRT.getMetadata()), 
									  decode(new char[] {    },  ""  , 144), 
						              decode(new char[] {    },  ""  , 226), 
						              Character.valueOf('D'), new AdventureBlockData(Constants.dirt, 1, DirtBlock.Variant.DIRT.getMetadata()),
						              Character.valueOf('G'), Constants.GRAVEL);
		// This recipe and the next two share rows built with offset 235, and each gives 4 polished
		// stone from one plain variant bound to 'S', diorite, granite and andesite in turn.
		recipeManager.addShapedRecipe(new AdventureBlockData(Constants.STONE, 4, StoneBlock.Variant.POLISHED_DIORITE.getMetadata()), 
									  decode(new char[] {    },  ""  , 235), 
						              decode(new char[] {    },  ""  , 235), 
						              Character.valueOf('S'), new AdventureBlockData(Constants.STONE, 1, StoneBlock.Variant.DIORITE.getMetadata()));
		recipeManager.addShapedRecipe(new AdventureBlockData(Constants.STONE, 4, StoneBlock.Variant.POLISHED_GRANITE.getMetadata()), 
									  decode(new char[] {    },  ""  , 235), 
						              decode(new char[] {    },  ""  , 235), 
						              Character.valueOf('S'), new AdventureBlockData(Constants.STONE, 1, StoneBlock.Variant.GRANITE.getMetadata()));
		recipeManager.addShapedRecipe(new AdventureBlockData(Constants.STONE, 4, StoneBlock.Variant.POLISHED_ANDESITE.getMetadata()), 
									  decode(new char[] {    },  ""  , 235), 
						              decode(new char[] {    },  ""  , 235), 
						              Character.valueOf('S'), new AdventureBlockData(Constants.STONE, 1, StoneBlock.Variant.ANDESITE.getMetadata()));
		// All prismarine outputs share one block constant and differ by metadata: ROUGH_META from
		// two rows, BRICKS_META from three rows built with offset 236, and DARK_META adding an 'I'
		// ingredient.
		recipeManager.addShapedRecipe(new AdventureBlockData(Constants.PRISMARINE, 1, PrismarineBlock.ROUGH_META), 
									  decode(new char[] {    },  ""  , 235), 
						              decode(new char[] {    },  ""  , 235), 
						              Character.valueOf('S'), Items.PRISMARINE_SHARD);
		recipeManager.addShapedRecipe(new AdventureBlockData(Constants.PRISMARINE, 1, PrismarineBlock.BRICKS_META), 
									  decode(new char[] {    },  ""  , 236), 
						              decode(new char[] {    },  ""  , 236), 
						              decode(new char[] {    },  ""  , 236),
						              Character.valueOf('S'), Items.PRISMARINE_SHARD);
		// Black dye is given as a dye item whose metadata is the dye damage of BLACK, combined
		// with 'S' prismarine shards.
		recipeManager.addShapedRecipe(new AdventureBlockData(Constants.PRISMARINE, 1, PrismarineBlock.DARK_META), 
									  decode(new char[] {    },  ""  , 236), 
						              decode(new char[] {    },  ""  , 218), 
						              decode(new char[] {    },  ""  , 236),
						              Character.valueOf('S'), Items.PRISMARINE_SHARD,
						              Character.valueOf('I'), new AdventureBlockData(Items.dye, 1, Enchantment2.BLACK.getDyeDamage()));
		// Passes metadata 0 explicitly for the sea lantern output, which combines 'S' shards and
		// 'C' crystals.
		recipeManager.addShapedRecipe(new AdventureBlockData(Constants.SEA_LANTERN, 1, 0), 
									  decode(new char[] {    },  ""  , 206), 
						              decode(new char[] {    },  ""  , 199), 
						              decode(new char[] {    },  ""  , 206),
						              Character.valueOf('S'), Items.PRISMARINE_SHARD,
						              Character.valueOf('C'), Items.PRISMARINE_CRYSTALS);
	}

	/**
	 * Shifts each character by the offset minus the matching key character.
	 */
	private static String decode(char[] chars, String key, int offset)
	{
		// keyIndex advances once per character and is reduced modulo the key length on each read,
		// so the key repeats over longer input; whenever chars is non-empty the key must be
		// non-empty too, because the modulo would otherwise divide by zero and throw
		// ArithmeticException.
		int keyIndex = 0;
		for (int index = 0; index < chars.length; index++)
		{
			// The sum is computed as an int and then cast to char, keeping its low 16 bits, so
			// results below zero wrap around; for example a stored 'a' (97) with offset 10 and key
			// character 'b' (98) gives 97 + 10 - 98 = 9. The result overwrites the caller's array,
			// so the array no longer holds its original values after the call.
			chars[index] = (char) (chars[index] + offset 
					                      - key.charAt(keyIndex % key.length()));
			keyIndex++;
		}
		// The string is built from the rewritten array, so the returned text holds the shifted
		// characters rather than the ones passed in.
		return new String(chars);
	}
}
