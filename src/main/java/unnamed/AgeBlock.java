package unnamed;

public abstract class AgeBlock extends Block {
   public static final PropertyInteger AGE_PROPERTY_VALUE;

   protected AgeBlock(Material materialIn) {
      super(materialIn);
   }

   protected AgeBlock(Material material, MapColor mapColor) {
      super(material, mapColor);
   }

   static {
      AGE_PROPERTY_VALUE = PropertyInteger.create(decrypt(new char[]{},
            "", 212
      ), 0, 7);
   }

   // Shifts each char by the offset minus the matching key char, cycling through the key.
   private static String decrypt(char[] cs, String s, int i) {
      int i1 = 0;

      for(int i2 = 0; i2 < cs.length; ++i2) {
         cs[i2] = (char)(cs[i2] + i - s.charAt(i1 % s.length()));
         ++i1;
      }

      return new String(cs);
   }
}
