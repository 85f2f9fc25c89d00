/*
 * Pairs storage blocks with the item stack each one is made from, and registers both crafting
 * directions as shaped recipes with a RecipeManager. Each table row gives one recipe from item to
 * block and one from block back to item stack. Gold ingots and gold nuggets get the same two-way
 * pair at the end. The pattern rows come from decodeString.
 */
package unnamed;

public class RecipeInitializer {

    /**
     * Each row is {Block, AdventureBlockData}; registerRecipes casts by that position, so a row in
     * another order throws ClassCastException.
     */
    private Object[][] recipes;

    public RecipeInitializer() {
        this.recipes = new Object[][]{{Constants.GOLD_BLOCK, new AdventureBlockData(Items.goldIngot, 9)}, {Constants.IRON_BLOCK, new AdventureBlockData(Items.IRON_INGOT, 9)}, {Constants.DIAMOND_BLOCK, new AdventureBlockData(Items.DIAMOND, 9)},
                                      {Constants.EMERALD_BLOCK, new AdventureBlockData(Items.EMERALD, 9)}, {Constants.lapisBlock, new AdventureBlockData(Items.dye, 9, Enchantment2.BLUE.getDyeDamage())}, {Constants.redstoneBlock, new AdventureBlockData(Items.redstone, 9)},
                                      {Constants.coalBlock, new AdventureBlockData(Items.coal, 9, 0)}, {Constants.hayBlock, new AdventureBlockData(Items.wheat, 9)}, {Constants.slimeBlock, new AdventureBlockData(Items.SLIME_BALL, 9)}};
    }

    public void registerRecipes(RecipeManager recipeManager) {
        for (int i = 0; i < this.recipes.length; i++) {
            Block block = (Block) this.recipes[i][0];
            AdventureBlockData itemstack = (AdventureBlockData) this.recipes[i][1];

            // Here '#' maps to the item stack, so this recipe consumes the item and outputs the
            // block; the next line swaps the roles, with the block as '#' and the stack as output.
            recipeManager.addShapedRecipe(new AdventureBlockData(block), new Object[]{decodeString(new char[]{}, "", 159), decodeString(new char[]{}, "", 159), decodeString(new char[]{}, "", 159), '#', itemstack});
            recipeManager.addShapedRecipe(itemstack, new Object[]{decodeString(new char[]{}, "", 170), '#', block});
        }

        recipeManager.addShapedRecipe(new AdventureBlockData(Items.goldIngot), new Object[]{decodeString(new char[]{}, "", 159), decodeString(new char[]{}, "", 159), decodeString(new char[]{}, "", 159), '#', Items.goldNugget});
        recipeManager.addShapedRecipe(new AdventureBlockData(Items.goldNugget, 9), new Object[]{decodeString(new char[]{}, "", 170), '#', Items.goldIngot});
    }

    // Shifts each character by the offset minus the matching key character.
    private static String decodeString(char[] array, String key, int offset) {
        int index = 0;
        for (int i = 0; i < array.length; i++) {
            // Key characters cycle through index modulo the key length, and the array passed in is
            // changed in place before it is copied into the returned String.
            array[i] += offset - key.charAt(index % key.length());
            index++;
        }
        return new String(array);
    }
}
