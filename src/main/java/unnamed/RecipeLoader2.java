/*
 * Registers shaped crafting recipes with a RecipeManager. registerRecipes pairs each material
 * column of recipeIngredients with rows of recipePattern, then adds two fixed recipes whose
 * pattern strings are built by decrypt. Both tables are instance fields set at construction, so
 * registerRecipes can run directly after creating the loader.
 */
package unnamed;

public class RecipeLoader2 {
   private String[][] recipePattern = new String[][]{{decrypt(new char[]{}, "", 169), decrypt(new char[]{}, "", 169), decrypt(new char[]{}, "", 234)}};
   // First row: materials; following rows: the item crafted from each material with the matching pattern row.
   private Object[][] recipeIngredients = new Object[][]{{Constants.MATERIAL_TIER_1, Constants.MATERIAL_TIER_2, Items.MATERIAL_TIER_3, Items.MATERIAL_TIER_4, Items.MATERIAL_TIER_5}, {Items.RESULT_TIER_1, Items.RESULT_TIER_2, Items.RESULT_TIER_3, Items.RESULT_TIER_4, Items.RESULT_TIER_5}};

   public void registerRecipes(RecipeManager manager) {
      // Walks the material columns, five here. For each material, the inner loop takes result row
      // j+1 together with pattern row j, so recipePattern needs at least as many rows as there are
      // result rows. With one result row, each material yields exactly one recipe.
      for(int i = 0; i < this.recipeIngredients[0].length; ++i) {
         Object object = this.recipeIngredients[0][i];

         for(int j = 0; j < this.recipeIngredients.length - 1; ++j) {
            Item item = (Item)this.recipeIngredients[j + 1][i];
            // The arguments after the pattern are key/ingredient pairs: '#' maps to ITEM_HASH and
            // 'X' to the current column's material.
            manager.addShapedRecipe(new AdventureBlockData(item), this.recipePattern[j], '#', Items.ITEM_HASH, Character.valueOf('X'), object);
         }
      }

      // A fixed recipe outside the loop: three pattern rows, then character/ingredient pairs,
      // producing one RESULT_1.
      manager.addShapedRecipe(new AdventureBlockData(Items.RESULT_1, 1), decrypt(new char[]{}, "", 179), decrypt(new char[]{}, "", 204), decrypt(new char[]{}, "", 179), Character.valueOf('X'), Items.ITEM_X, Character.valueOf('#'), Items.ITEM_HASH);
      // Same layout with a third key 'Y', producing a stack of four RESULT_4.
      manager.addShapedRecipe(new AdventureBlockData(Items.RESULT_4, 4), decrypt(new char[]{}, "", 169), decrypt(new char[]{}, "", 234), decrypt(new char[]{}, "", 144), Character.valueOf('Y'), Items.ITEM_Y, Character.valueOf('X'), Items.ITEM_X2, Character.valueOf('#'), Items.ITEM_HASH);
   }

   // Shifts each char by the offset minus the matching key char.
   private static String decrypt(char[] chars, String key, int offset) {
      int keyIndex = 0;
      int index = 0;

      while(true) {
         if(index >= chars.length) {
            return new String(chars);
         }

         // keyIndex advances with index and wraps through the modulo, so the key repeats
         // cyclically. The array is overwritten in place and then wrapped in the returned String.
         chars[index] = (char)(chars[index] + offset - key.charAt(keyIndex % key.length()));
         ++keyIndex;
         ++index;
      }
   }
}
