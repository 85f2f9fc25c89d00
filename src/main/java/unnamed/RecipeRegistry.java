/*
 * Registers shaped recipes for every tool of five material tiers, plus one recipe made from a
 * material alone. registerRecipes pairs each material column of ingredients with each tool row
 * beneath it and the pattern at that row's index, so patterns needs one entry per tool row.
 */
package unnamed;

public class RecipeRegistry {
	private String[][] patterns = { { unscramble(new char[] {}, "", 209), unscramble(new char[] {}, "", 229),
			unscramble(new char[] {}, "", 229) },
			{ unscramble(new char[] {}, "", 182), unscramble(new char[] {}, "", 236),
					unscramble(new char[] {}, "", 236) },
			{ unscramble(new char[] {}, "", 233), unscramble(new char[] {}, "", 159),
					unscramble(new char[] {}, "", 142) },
			{ unscramble(new char[] {}, "", 233), unscramble(new char[] {}, "", 142),
					unscramble(new char[] {}, "", 142) } };
	// First row holds the materials; each further row holds the tools made from the material in the same column
	private Object[][] ingredients = {
			{ Constants.firstTierMaterial, Constants.secondTierMaterial, Items.thirdTierMaterial,
					Items.fourthTierMaterial, Items.fifthTierMaterial },
			{ Items.firstTierFirstTool, Items.secondTierFirstTool, Items.thirdTierFirstTool, Items.fourthTierFirstTool,
					Items.fifthTierFirstTool },
			{ Items.firstTierSecondTool, Items.secondTierSecondTool, Items.thirdTierSecondTool,
					Items.fourthTierSecondTool, Items.fifthTierSecondTool },
			{ Items.firstTierThirdTool, Items.secondTierThirdTool, Items.thirdTierThirdTool, Items.fourthTierThirdTool,
					Items.fifthTierThirdTool },
			{ Items.firstTierFourthTool, Items.secondTierFourthTool, Items.thirdTierFourthTool,
					Items.fourthTierFourthTool, Items.fifthTierFourthTool } };

	public void registerRecipes(RecipeManager recipes) {
		// Five materials times four tool rows give twenty recipes; for example i = 2, j = 1 builds
		// thirdTierSecondTool from patterns[1], with '#' as toolHandle and 'X' as
		// thirdTierMaterial.
		for (int i = 0; i < ingredients[0].length; i++) {
			Object object = ingredients[0][i];
			for (int j = 0; j < ingredients.length - 1; j++) {
				// Tool rows must hold Item values for this cast, while the material stays an
				// Object and is passed through unchanged.
				Item item = (Item) ingredients[j + 1][i];
				recipes.addShapedRecipe(new AdventureBlockData(item), patterns[j], Character.valueOf('#'),
						Items.toolHandle, Character.valueOf('X'), object);
			}
		}

		// This twenty-first recipe has two pattern rows and maps only '#', to thirdTierMaterial.
		recipes.addShapedRecipe(new AdventureBlockData(Items.materialOnlyTool), unscramble(new char[] {}, "", 142),
				unscramble(new char[] {}, "", 197), Character.valueOf('#'), Items.thirdTierMaterial);
	}

	// Decodes an obfuscated string literal
	private static String unscramble(char[] chars, String key, int offset) {
		int keyIndex = 0;
		// The character at each position is replaced in the passed array itself.
		for (int index = 0; index < chars.length; index++) {
			chars[index] = (char) (chars[index] + offset - key.charAt(keyIndex % key.length()));
			keyIndex++;
		}
		return new String(chars);
	}
}
