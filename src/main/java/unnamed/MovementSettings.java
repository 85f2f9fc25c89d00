/*
 * Holds five boolean switches and two speed values, and copies them into and out of a nested tag
 * compound that sits under one key of a caller's tag. writeToNBT always writes all seven values.
 * readFromNBT does nothing unless the nested entry exists with the checked type. When it does, it
 * reads the first four flags unconditionally, and reads the speeds and the fifth flag only when
 * their entries are found, so those otherwise keep their current values.
 */
package unnamed;

public class MovementSettings {
   public boolean flagOne = false;
   public boolean flagTwo = false;
   public boolean flagThree = false;
   public boolean flagFour = false;
   /**
    * Defaults to true, and readFromNBT leaves it unchanged when its stored entry is missing.
    */
   public boolean flagFive = true;
   private float slowSpeed = 0.05F;
   private float fastSpeed = 0.1F;

   public void writeToNBT(CompoundTag tagCompound) {
      CompoundTag compound = new CompoundTag();
      compound.setBoolean(decrypt(new char[]{}, "", 204), this.flagOne);
      compound.setBoolean(decrypt(new char[]{}, "", 139), this.flagTwo);
      compound.setBoolean(decrypt(new char[]{}, "", 129), this.flagThree);
      compound.setBoolean(decrypt(new char[]{}, "", 143), this.flagFour);
      compound.setBoolean(decrypt(new char[]{}, "", 227), this.flagFive);
      compound.setFloat(decrypt(new char[]{}, "", 140), this.slowSpeed);
      compound.setFloat(decrypt(new char[]{}, "", 229), this.fastSpeed);
      tagCompound.put(decrypt(new char[]{}, "", 175), compound);
   }

   public void readFromNBT(CompoundTag tagCompound) {
      // If the nested entry is absent or has another type, every field keeps its current value.
      if (tagCompound.hasTagOfType(decrypt(new char[]{}, "", 175), 10)) {
         CompoundTag compound = tagCompound.getCompound(decrypt(new char[]{}, "", 175));
         this.flagOne = compound.getBoolean(decrypt(new char[]{}, "", 204));
         this.flagTwo = compound.getBoolean(decrypt(new char[]{}, "", 139));
         this.flagThree = compound.getBoolean(decrypt(new char[]{}, "", 129));
         this.flagFour = compound.getBoolean(decrypt(new char[]{}, "", 143));
         // Both speeds are gated on the slow-speed entry alone, so fastSpeed is read without its
         // own presence check.
         if (compound.hasTagOfType(decrypt(new char[]{}, "", 140), 99)) {
            this.slowSpeed = compound.getFloat(decrypt(new char[]{}, "", 140));
            this.fastSpeed = compound.getFloat(decrypt(new char[]{}, "", 229));
         }

         if (compound.hasTagOfType(decrypt(new char[]{}, "", 227), 1)) {
            this.flagFive = compound.getBoolean(decrypt(new char[]{}, "", 227));
         }
      }

   }

   public float getSlowSpeed() {
      return this.slowSpeed;
   }

   /**
    * No range check is made, so any float, including negative values or NaN, is stored and later
    * written as is.
    */
   public void setSlowSpeed(float speed) {
      this.slowSpeed = speed;
   }

   public float getFastSpeed() {
      return this.fastSpeed;
   }

   public void setFastSpeed(float speed) {
      this.fastSpeed = speed;
   }
   // Decodes a string by shifting each char by the given amount minus the repeating key char.
   private static String decrypt(char[] chars, String key, int shift) {

      int keyIndex = 0;

      for (int i = 0; i < chars.length; i++) {

         // The cast wraps the sum modulo 65536, and the result overwrites the caller's array in
         // place before it is copied into the new String.
         char encryptedChar = (char) (chars[i] + shift);
         chars[i] = (char) (encryptedChar - key.charAt(keyIndex % key.length()));
         keyIndex++;
      }

      return new String(chars);
   }
}
