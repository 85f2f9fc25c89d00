/*
 * Registers crafting recipes with a RecipeManager: shapeless recipes pass only their ingredients,
 * while shaped recipes pass pattern rows followed by character-to-ingredient pairs. Each pattern
 * row is built at run time by decodeString from a char array, a key and an offset.
 */
package unnamed;

public class RecipeRegistrar3
{

	public RecipeRegistrar3()
	{
	}
	
	/**
	 * Adds each recipe to the given manager in one pass, so a null manager fails with a
	 * NullPointerException at the first call.
	 */
	public void registerRecipes(RecipeManager rm)
	{
        rm.addShapelessRecipe(new AdventureBlockData(Items.pairedResult), new Object[]
                {Constants.primaryMaterial, Constants.secondaryMaterial, Items.baseMaterial});

        // Shaped recipe yielding 8 coloredBlock: after the pattern row, each Character key is
        // followed by the ingredient it stands for, and 'X' is a one-item colorSource stack
        // carrying WHITE's metadata.
        rm.addShapedRecipe(new AdventureBlockData(Items.coloredBlock, 8), new Object[]
                {decodeString(new char[]
                        {}, "", 182), Character.valueOf('X'), new AdventureBlockData(Items.colorSource, 1, Enchantment2.WHITE.getMetadata()), Character.valueOf('#'), Items.plainBlock});
        rm.addShapedRecipe(new AdventureBlockData(Items.assembly), new Object[]
                {decodeString(new char[]
                        {}, "", 185), decodeString(new char[]
                        {}, "", 235), decodeString(new char[]
                        {}, "", 141), Character.valueOf('R'), new AdventureBlockData(Items.assemblyCore), Character.valueOf('C'), Items.assemblyCasing, Character.valueOf('P'), Items.assemblyPart, Character.valueOf('M'), Constants.primaryMaterial, Character.valueOf('B'), Items.baseMaterial});
        // Same result as the recipe above, but key D maps to secondaryMaterial where that recipe
        // maps M to primaryMaterial, giving a second way to make assembly.
        rm.addShapedRecipe(new AdventureBlockData(Items.assembly), new Object[]
                {decodeString(new char[]
                        {}, "", 185), decodeString(new char[]
                        {}, "", 141), decodeString(new char[]
                        {}, "", 141), Character.valueOf('R'), new AdventureBlockData(Items.assemblyCore), Character.valueOf('C'), Items.assemblyCasing, Character.valueOf('P'), Items.assemblyPart, Character.valueOf('D'), Constants.secondaryMaterial, Character.valueOf('B'), Items.baseMaterial});
        // All three rows use offset 144, and key M maps to rawMaterial.
        rm.addShapedRecipe(new AdventureBlockData(Constants.compressedBlock), new Object[]
                {decodeString(new char[]
                        {}, "", 144), decodeString(new char[]
                        {}, "", 144), decodeString(new char[]
                        {}, "", 144), Character.valueOf('M'), Items.rawMaterial});

        rm.addShapedRecipe(new AdventureBlockData(Items.refinedItem), new Object[]
                {decodeString(new char[]
                        {}, "", 225), Character.valueOf('M'), Items.rawMaterial});

        // Uses the same offset as refinedItem's row but yields 4 splitItem from splitSource.
        rm.addShapedRecipe(new AdventureBlockData(Items.splitItem, 4), new Object[]
                {decodeString(new char[]
                        {}, "", 225), Character.valueOf('M'), Constants.splitSource});

        rm.addShapelessRecipe(new AdventureBlockData(Items.mixedItem), new Object[]
                {Constants.splitSource, Items.sharedIngredient, Items.mixIngredient});
        rm.addShapelessRecipe(new AdventureBlockData(Items.craftedItem), new Object[]
                {Items.craftBase, Constants.primaryMaterial, Items.sharedIngredient});

        // The 2 halfItem made here are the input of the next recipe, so the two recipes chain.
        rm.addShapelessRecipe(new AdventureBlockData(Items.halfItem, 2), new Object[]
                {Items.halfSource});
        rm.addShapelessRecipe(new AdventureBlockData(Items.finishedItem), new Object[]
                {Items.halfItem, Items.finishingIngredient});
	}
	
	// Shifts each char by the offset minus the matching key char, repeating the key.
	private static String decodeString(char[] theCharArray, String theKey, int index) {
		// keyIndex grows with i and is reduced modulo the key length, so the key repeats over
		// longer arrays.
		int keyIndex = 0;

		for(int i = 0; i < theCharArray.length; ++i) {
			// Writes back into the caller's array. For example, 'a' (97) with offset 3 and key
			// char 'b' (98) becomes 96, '`'.
			theCharArray[i] = (char)(theCharArray[i] + index - theKey.charAt(keyIndex % theKey.length()));
			++keyIndex;
		}

		return new String(theCharArray);
	}

}
