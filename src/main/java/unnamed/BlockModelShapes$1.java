/*
 * Picks a model location for a quartz block state from its variant. The variant's ordinal is
 * looked up in a table that is built once and cached. The case number found there selects one of
 * five string pairs. Each string is produced by shifting a char array by an offset and a cycling
 * key.
 */
package unnamed;

class BlockModelShapes$1 extends AbstractStateNameMapper {

   final BlockModelShapes blockModelShapes;
   private static int[] variantCaseTable;

   BlockModelShapes$1(BlockModelShapes shapes) {
      this.blockModelShapes = shapes;
   }

   @Override
   protected ResourceVariantLocation getStateName(SortedCollections state) {
      BlockQuartz.EnumType variant = state.getValue(BlockQuartz.VARIANT);

      // Table entries run from 1 to 5. An ordinal with no entry reads 0 and, like DEFAULT's 1,
      // falls to the default branch.
      switch(variantCases()[variant.ordinal()]) {
      case 2:
         return new ResourceVariantLocation(decrypt(new char[]{}, "", 218), decrypt(new char[]{}, "", 174));
      case 3:
         return new ResourceVariantLocation(decrypt(new char[]{}, "", 128), decrypt(new char[]{}, "", 167));
      case 4:
         return new ResourceVariantLocation(decrypt(new char[]{}, "", 128), decrypt(new char[]{}, "", 228));
      case 5:
         return new ResourceVariantLocation(decrypt(new char[]{}, "", 128), decrypt(new char[]{}, "", 195));
      default:
         return new ResourceVariantLocation(decrypt(new char[]{}, "", 230), decrypt(new char[]{}, "", 174));
      }
   }

   // Lazily maps each quartz variant's ordinal to its case number in the switch above.
   static int[] variantCases() {
      int[] cases = variantCaseTable;
      // Later calls reuse the cached array. The field is not synchronized, so racing first calls
      // may each build an equal table.
      if (cases != null) {
         return cases;
      }
      int[] built = new int[BlockQuartz.EnumType.values().length];
      // Each store has its own try, so a constant missing at runtime leaves only its slot at 0
      // instead of aborting the build.
      try {
         built[BlockQuartz.EnumType.CHISELED.ordinal()] = 2;
      } catch (NoSuchFieldError e) {}
      try {
         built[BlockQuartz.EnumType.DEFAULT.ordinal()] = 1;
      } catch (NoSuchFieldError e) {}
      try {
         built[BlockQuartz.EnumType.LINES_X.ordinal()] = 4;
      } catch (NoSuchFieldError e) {}
      try {
         built[BlockQuartz.EnumType.LINES_Y.ordinal()] = 3;
      } catch (NoSuchFieldError e) {}
      try {
         built[BlockQuartz.EnumType.LINES_Z.ordinal()] = 5;
      } catch (NoSuchFieldError e) {}
      variantCaseTable = built;
      return built;
   }

    // Shifts each char in place by the offset minus the cycling key char.
    private static String decrypt(final char[] cipherText, final String key, final int hexInt) {
        final char[] array = cipherText;
        int i = 0;
        for (int j = 0; j < array.length; ++j) {
            // For example, with offset 128 and key char 'a' (97), 'A' (65) becomes 65 + 128 − 97 =
            // 96.
            array[j] = (char)(array[j] + hexInt - key.charAt(i % key.length()));
            ++i;
        }
        return new String(array);
    }
}
