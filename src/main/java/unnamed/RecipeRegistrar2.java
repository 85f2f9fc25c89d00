package unnamed;

public class RecipeRegistrar2 {
    /**
     * Registers every recipe on the given manager, one call per recipe. Recipes whose ingredients
     * or metadata change with the colour index are made in two loops. Fixed conversions between
     * banner patterns, banner blocks and hoppers sit between the loops. Nothing is read back from
     * the manager, so the method keeps no state of its own.
     */
    public void registerRecipes(RecipeManager recipeBook) {
        // Runs sixteen times with i from 0 to 15, and i is used directly as a metadata value. Any
        // reversed value is taken as 15 - i, which keeps it inside the same 0 to 15 range. For
        // example, i = 3 pairs with 12.
        for (int i = 0; i < 16; i++) {
            // The shapeless recipe yields one wool with metadata i. Its inputs are a banner with
            // the mirrored metadata 15 - i and a plain wool item with metadata 0. For example, i =
            // 0 needs banner metadata 15, and i = 15 needs banner metadata 0.
            recipeBook.addShapelessRecipe(new AdventureBlockData(Constants.wool, 1, i), new AdventureBlockData(Items.BANNER, 1, 15 - i), new AdventureBlockData(Item.getItemFromBlock(Constants.wool), 1, 0));
            // The shaped recipe yields eight glass with metadata 15 - i. Its three pattern rows
            // come from decrypt, and the first and third calls use identical arguments, so those
            // two rows are equal. The '#' key maps to stone and 'X' maps to a banner with metadata
            // i, so the output metadata again mirrors the input.
            recipeBook.addShapedRecipe(
                    new AdventureBlockData(Constants.GLASS, 8, 15 - i),
                    decrypt(new char[]{}, "", 206),
                    decrypt(new char[]{}, "", 219),
                    decrypt(new char[]{}, "", 206),
                    '#', new AdventureBlockData(Constants.STONE),
                    'X', new AdventureBlockData(Items.BANNER, 1, i));
            // The shaped recipe has the same three row arguments and the same mirroring as the
            // glass recipe above. Here it yields eight terracotta from carpet under '#' and a
            // banner of metadata i under 'X'.
            recipeBook.addShapedRecipe(
                    new AdventureBlockData(Constants.TERRACOTTA, 8, 15 - i),
                    decrypt(new char[]{}, "", 206),
                    decrypt(new char[]{}, "", 219),
                    decrypt(new char[]{}, "", 206),
                    '#', new AdventureBlockData(Constants.CARPET),
                    'X', new AdventureBlockData(Items.BANNER, 1, i));
            // Two rows decoded with the same arguments give a square pattern using only the '#'
            // key. That pattern turns terracotta of metadata i into sixteen hardened clay of the
            // same metadata, so this output is not mirrored.
            recipeBook.addShapedRecipe(
                    new AdventureBlockData(Constants.HARDENED_CLAY, 16, i),
                    decrypt(new char[]{}, "", 206),
                    decrypt(new char[]{}, "", 206),
                    '#', new AdventureBlockData(Constants.TERRACOTTA, 1, i));
        }
        // Each banner output takes its metadata from the pattern enum's getValue. Each block input
        // takes its metadata from the dye colour's getMetadata, so changing either enum moves the
        // recipe.
        recipeBook.addShapelessRecipe(
                new AdventureBlockData(Items.BANNER, 1, BannerPattern.PATTERN_15.getValue()),
                new AdventureBlockData(Constants.WALL_BANNER, 1, BannerBlock.DyeColor.COLOR_1.getMetadata()));
        recipeBook.addShapelessRecipe(
                new AdventureBlockData(Items.BANNER, 1, BannerPattern.PATTERN_4.getValue()),
                new AdventureBlockData(Constants.STANDING_BANNER, 1, BannerBlock.DyeColor.COLOR_2.getMetadata()));
        // A single banner pattern item with no metadata wrapper yields three banners.
        recipeBook.addShapelessRecipe(
                new AdventureBlockData(Items.BANNER, 3, BannerPattern.PATTERN_3.getValue()),
                Items.BANNER_PATTERN);
        // From here, a banner is combined from two others and yields two banners. Pattern 3
        // appears as an ingredient in many of these.
        recipeBook.addShapelessRecipe(
                new AdventureBlockData(Items.BANNER, 2, BannerPattern.PATTERN_5.getValue()),
                new AdventureBlockData(Items.BANNER, 1, BannerPattern.PATTERN_4.getValue()), new AdventureBlockData(Items.BANNER, 1, BannerPattern.PATTERN_3.getValue()));
        recipeBook.addShapelessRecipe(
                new AdventureBlockData(Items.BANNER, 2, BannerPattern.PATTERN_6.getValue()),
                new AdventureBlockData(Items.BANNER, 1, BannerPattern.PATTERN_4.getValue()), new AdventureBlockData(Items.BANNER, 1, BannerPattern.PATTERN_15.getValue()));
        recipeBook.addShapelessRecipe(
                new AdventureBlockData(Items.BANNER, 2, BannerPattern.PATTERN_7.getValue()),
                new AdventureBlockData(Items.BANNER, 1, BannerPattern.PATTERN_8.getValue()), new AdventureBlockData(Items.BANNER, 1, BannerPattern.PATTERN_3.getValue()));
        recipeBook.addShapelessRecipe(
                new AdventureBlockData(Items.BANNER, 2, BannerPattern.PATTERN_9.getValue()),
                new AdventureBlockData(Items.BANNER, 1, BannerPattern.PATTERN_10.getValue()), new AdventureBlockData(Items.BANNER, 1, BannerPattern.PATTERN_3.getValue()));
        recipeBook.addShapelessRecipe(
                new AdventureBlockData(Items.BANNER, 2, BannerPattern.PATTERN_1.getValue()),
                new AdventureBlockData(Items.BANNER, 1, BannerPattern.PATTERN_9.getValue()), new AdventureBlockData(Items.BANNER, 1, BannerPattern.PATTERN_3.getValue()));
        // The ingredient list repeats pattern 3, so this recipe needs two of that banner plus one
        // pattern 10 banner. Three ingredients yield three banners of pattern 1, and the recipe at
        // 49 also makes pattern 1.
        recipeBook.addShapelessRecipe(
                new AdventureBlockData(Items.BANNER, 3, BannerPattern.PATTERN_1.getValue()),
                new AdventureBlockData(Items.BANNER, 1, BannerPattern.PATTERN_10.getValue()), new AdventureBlockData(Items.BANNER, 1, BannerPattern.PATTERN_3.getValue()),
                new AdventureBlockData(Items.BANNER, 1, BannerPattern.PATTERN_3.getValue()));
        recipeBook.addShapelessRecipe(
                new AdventureBlockData(Items.BANNER, 2, BannerPattern.PATTERN_11.getValue()),
                new AdventureBlockData(Items.BANNER, 1, BannerPattern.PATTERN_12.getValue()), new AdventureBlockData(Items.BANNER, 1, BannerPattern.PATTERN_3.getValue()));
        recipeBook.addShapelessRecipe(
                new AdventureBlockData(Items.BANNER, 2, BannerPattern.PATTERN_13.getValue()),
                new AdventureBlockData(Items.BANNER, 1, BannerPattern.PATTERN_12.getValue()), new AdventureBlockData(Items.BANNER, 1, BannerPattern.PATTERN_8.getValue()));
        recipeBook.addShapelessRecipe(
                new AdventureBlockData(Items.BANNER, 2, BannerPattern.PATTERN_2.getValue()),
                new AdventureBlockData(Items.BANNER, 1, BannerPattern.PATTERN_12.getValue()), new AdventureBlockData(Items.BANNER, 1, BannerPattern.PATTERN_4.getValue()));
        recipeBook.addShapelessRecipe(
                new AdventureBlockData(Items.BANNER, 2, BannerPattern.PATTERN_14.getValue()),
                new AdventureBlockData(Items.BANNER, 1, BannerPattern.PATTERN_2.getValue()), new AdventureBlockData(Items.BANNER, 1, BannerPattern.PATTERN_5.getValue()));
        // Pattern 14 has three mixing recipes yielding 2, 3 and 4 banners, and in each the output
        // count equals the ingredient count. Here the ingredients are patterns 12, 4 and 5.
        recipeBook.addShapelessRecipe(
                new AdventureBlockData(Items.BANNER, 3, BannerPattern.PATTERN_14.getValue()),
                new AdventureBlockData(Items.BANNER, 1, BannerPattern.PATTERN_12.getValue()), new AdventureBlockData(Items.BANNER, 1, BannerPattern.PATTERN_4.getValue()),
                new AdventureBlockData(Items.BANNER, 1, BannerPattern.PATTERN_5.getValue()));
        // Pattern 4 is listed twice, so the recipe takes four banners in total and returns four.
        recipeBook.addShapelessRecipe(
                new AdventureBlockData(Items.BANNER, 4, BannerPattern.PATTERN_14.getValue()),
                new AdventureBlockData(Items.BANNER, 1, BannerPattern.PATTERN_12.getValue()), new AdventureBlockData(Items.BANNER, 1, BannerPattern.PATTERN_4.getValue()),
                new AdventureBlockData(Items.BANNER, 1, BannerPattern.PATTERN_4.getValue()), new AdventureBlockData(Items.BANNER, 1, BannerPattern.PATTERN_3.getValue()));
        // Each standing banner colour converts to a single banner. Several colours map to the same
        // pattern, for example COLOR_5, COLOR_8 and COLOR_10 all give pattern 1.
        recipeBook.addShapelessRecipe(new AdventureBlockData(Items.BANNER, 1, BannerPattern.PATTERN_11.getValue()), new AdventureBlockData(Constants.STANDING_BANNER, 1, BannerBlock.DyeColor.COLOR_3.getMetadata()));
        recipeBook.addShapelessRecipe(new AdventureBlockData(Items.BANNER, 1, BannerPattern.PATTERN_14.getValue()), new AdventureBlockData(Constants.STANDING_BANNER, 1, BannerBlock.DyeColor.COLOR_4.getMetadata()));
        recipeBook.addShapelessRecipe(new AdventureBlockData(Items.BANNER, 1, BannerPattern.PATTERN_1.getValue()), new AdventureBlockData(Constants.STANDING_BANNER, 1, BannerBlock.DyeColor.COLOR_5.getMetadata()));
        recipeBook.addShapelessRecipe(new AdventureBlockData(Items.BANNER, 1, BannerPattern.PATTERN_4.getValue()), new AdventureBlockData(Constants.STANDING_BANNER, 1, BannerBlock.DyeColor.COLOR_6.getMetadata()));
        recipeBook.addShapelessRecipe(new AdventureBlockData(Items.BANNER, 1, BannerPattern.PATTERN_6.getValue()), new AdventureBlockData(Constants.STANDING_BANNER, 1, BannerBlock.DyeColor.COLOR_7.getMetadata()));
        recipeBook.addShapelessRecipe(new AdventureBlockData(Items.BANNER, 1, BannerPattern.PATTERN_1.getValue()), new AdventureBlockData(Constants.STANDING_BANNER, 1, BannerBlock.DyeColor.COLOR_8.getMetadata()));
        recipeBook.addShapelessRecipe(new AdventureBlockData(Items.BANNER, 1, BannerPattern.PATTERN_5.getValue()), new AdventureBlockData(Constants.STANDING_BANNER, 1, BannerBlock.DyeColor.COLOR_9.getMetadata()));
        recipeBook.addShapelessRecipe(new AdventureBlockData(Items.BANNER, 1, BannerPattern.PATTERN_1.getValue()), new AdventureBlockData(Constants.STANDING_BANNER, 1, BannerBlock.DyeColor.COLOR_10.getMetadata()));
        // One hopper of a given dye colour set gives two banners, twice the yield of the standing
        // banner conversions above.
        recipeBook.addShapelessRecipe(
                new AdventureBlockData(Items.BANNER, 2, BannerPattern.PATTERN_15.getValue()),
                new AdventureBlockData(Constants.HOPPER, 1, HopperBlock.DyeColorSet.COLOR_1.getMetadata()));
        recipeBook.addShapelessRecipe(
                new AdventureBlockData(Items.BANNER, 2, BannerPattern.PATTERN_14.getValue()),
                new AdventureBlockData(Constants.HOPPER, 1, HopperBlock.DyeColorSet.COLOR_2.getMetadata()));
        recipeBook.addShapelessRecipe(
                new AdventureBlockData(Items.BANNER, 2, BannerPattern.PATTERN_4.getValue()),
                new AdventureBlockData(Constants.HOPPER, 1, HopperBlock.DyeColorSet.COLOR_3.getMetadata()));
        recipeBook.addShapelessRecipe(
                new AdventureBlockData(Items.BANNER, 2, BannerPattern.PATTERN_5.getValue()),
                new AdventureBlockData(Constants.HOPPER, 1, HopperBlock.DyeColorSet.COLOR_4.getMetadata()));
        // The second sixteen-step loop uses the index as the metadata for both the wool ingredient
        // and the output, so no mirroring applies.
        for (int i = 0; i < 16; i++) {
            // A single decoded row keyed by '#' with wool of metadata i yields three flower pots
            // of metadata i.
            recipeBook.addShapedRecipe(
                    new AdventureBlockData(Constants.FLOWER_POT, 3, i),
                    decrypt(new char[]{}, "", 141),
                    '#', new AdventureBlockData(Constants.wool, 1, i));
        }
    }

    /**
     * Shifts each char of in by n minus the matching char of lon, cycling through lon. The loop
     * writes back into in, so the caller's array is changed as well as copied into the returned
     * String. j always equals i, so j % lon.length() repeats the key from its start once it is
     * used up.
     */
    private static String decrypt(final char[] in, final String lon, final int n) {
        int j = 0;
        for (int i = 0; i < in.length; i++) {
            // Arithmetic is done in int, and the cast keeps only the low 16 bits. For example,
            // with char 100, n 206 and key char 250 the result is 56. If the sum goes negative,
            // say -84, it wraps to 65452.
            in[i] = (char)(in[i] + n - lon.charAt(j % lon.length()));
            j++;
        }
        return new String(in);
    }
}
