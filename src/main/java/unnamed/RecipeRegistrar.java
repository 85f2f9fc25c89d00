/*
 * Builds a set of shaped recipes: an instance initializer fills a grid of items, and addRecipes
 * pairs each ingredient in the grid's first row with the item below it in every later row. Each of
 * those rows uses its own pattern from encryptedNames, whose strings come from decrypt. Four
 * ingredients times four result rows gives sixteen recipes per call.
 */
package unnamed;

public class RecipeRegistrar {
   /**
    * Pattern row j serves grid row j + 1, so this needs at least recipeGrid.length - 1 entries;
    * here it has four, of 2, 3, 3 and 2 strings.
    */
   private String[][] encryptedNames = new String[][]{{
   decrypt(new char[]{},     "", 236),
   decrypt(new char[]{}, "", 218)}, {
   decrypt(new char[]{}, "", 218),
   decrypt(new char[]{},      "", 236),
   decrypt(new char[]{},      "", 236)},
   {decrypt(new char[]{}, "", 236),
   decrypt(new char[]{}, "", 218),
   decrypt(new char[]{}, "", 218)},
   {decrypt(new char[]{}, "", 218),
   decrypt(new char[]{}, "", 218)}};
    /**
     * Instance initializers run before any constructor body, so this is set before addRecipes can
     * run.
     */
    private Item[][] recipeGrid;

    public void addRecipes(RecipeManager craftManager) {
        // Row 0 holds the ingredients; row j + 1 holds what each ingredient makes with pattern j.
        for (int i = 0; i < this.recipeGrid[0].length; ++i) {
            Item item = this.recipeGrid[0][i];
            
            for (int j = 0; j < this.recipeGrid.length - 1; ++j) {
                Item item1 = this.recipeGrid[j + 1][i];
                // The 'X' symbol is paired with the ingredient item.
                craftManager.addShapedRecipe(new AdventureBlockData(item1), this.encryptedNames[j], Character.valueOf('X'), item);
            }
        }
    }
    
    {
        recipeGrid = new Item[][] { { Items.firstIngredient, Items.secondIngredient, Items.thirdIngredient, Items.fourthIngredient }, { Items.firstIngredientFirstResult, Items.secondIngredientFirstResult, Items.thirdIngredientFirstResult, Items.fourthIngredientFirstResult}, { Items.firstIngredientSecondResult, Items.secondIngredientSecondResult, Items.thirdIngredientSecondResult, Items.fourthIngredientSecondResult }, { Items.firstIngredientThirdResult, Items.secondIngredientThirdResult, Items.thirdIngredientThirdResult, Items.fourthIngredientThirdResult }, { Items.firstIngredientFourthResult, Items.secondIngredientFourthResult, Items.thirdIngredientFourthResult, Items.fourthIngredientFourthResult } };
    }
    
    /**
     * Overwrites input in place, adding value minus a key character to each char, then builds the
     * String from the changed array.
     */
    private static String decrypt(char[] input, String key, int value) {
        int keyIndex = 0;

        for (int i = 0; i < input.length; i++) {
            // The modulo cycles the key: with a 3-char key, index 4 uses key char 1; the cast
            // keeps the low 16 bits.
            input[i] = (char)((int)input[i] + value - key.charAt(keyIndex % key.length()));
            keyIndex++;
        }

        return new String(input);
    }
}
