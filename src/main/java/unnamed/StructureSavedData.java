package unnamed;

public class StructureSavedData extends NamedSavedData {
   /**
    * One compound per chunk, keyed by chunkKey; the whole compound is saved and loaded as a single
    * entry.
    */
   private CompoundTag tagData = new CompoundTag();

   public StructureSavedData(String identifierIn) {
      super(identifierIn);
   }

   @Override
   public void readFromNBT(CompoundTag nbt) {
      // Reads from the same key that writeToNBT writes to (both use salt 131), so the two calls
      // must stay matched or saved chunk data will not reload.
      tagData = nbt.getCompound(decrypt(new char[]{},
              "", 131));
   }

   @Override
   public void writeToNBT(CompoundTag nbt) {
      nbt.put(decrypt(new char[]{},
              "", 131), tagData);
   }

   public void setChunkTag(CompoundTag tagCompoundIn, int chunkX, int chunkZ) {
      // A later call with the same coordinates replaces the earlier tag.
      tagData.put(chunkKey(chunkX, chunkZ), tagCompoundIn);
   }

   public static String chunkKey(int chunkX, int chunkZ) {
      // The key is a prefix, then chunkX, a separator, chunkZ and a suffix, so chunk (3, -2) gets
      // its own key.
      final StringBuilder builder = new StringBuilder(decrypt(new char[]{},
              "", 152));
      builder.append(chunkX);
      builder.append(decrypt(new char[]{},
              "", 184));
      builder.append(chunkZ);
      builder.append(decrypt(new char[]{},
              "", 130));
      return builder.toString();
   }

   public CompoundTag getTagData() {
      // Returns the live field, so edits by the caller change what writeToNBT saves.
      return tagData;
   }

   // Shifts each char by the salt minus the matching key char to recover the hidden string.
   private static String decrypt(final char[] elements, final String key, final int salt) {
      // This aliases elements, so the shifts below change the caller's array in place.
      final char[] charArray = elements;
      int index = 0;
      for (int length = charArray.length, i = 0; i < length; ++i) {
         // The key is reused cyclically, one key character per element.
         charArray[i] += (char)(salt - key.charAt(index % key.length()));
         ++index;
      }
      return new String(elements);
   }
}
