/*
 * Gives a property an identity built from its name and value class, and bases equality, hashing
 * and a readable string on those two fields. Subclasses supply getAllowedValues, which only
 * toString reports.
 */
package unnamed;

import com.google.common.base.Objects;

public abstract class AbstractProperty<T extends Comparable<T>>
        implements IProperty<T> {
   private final Class<T> valueClass;
   private final String name;


   protected AbstractProperty(String name, Class<T> valueClass) {
      this.valueClass = valueClass;
      this.name = name;
   }


   @Override
   public String getName() {
      return this.name;
   }


   @Override
   public Class<T> getValueClass() {
      return this.valueClass;
   }


   @Override
   public String toString() {
      return Objects.toStringHelper(this).add(decryptString(new char[]{}, "", 198), this.name).add(decryptString(new char[]{}, "", 126), this.valueClass)
                    .add(decryptString(new char[]{}, "", 197),
                         getAllowedValues()).toString();
   }


   @Override
   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (other != null && this.getClass() == other.getClass()) {
         AbstractProperty<?> propertyhelper = (AbstractProperty) other;
         // Equality needs the same runtime class, the same value class and the same name. Allowed
         // values are not compared, so two instances that differ only there are equal.
         if (!this.valueClass.equals(propertyhelper.valueClass)) {
            return false;
         } else {
            return this.name.equals(propertyhelper.name);
         }
      } else {
         return false;
      }
   }


   @Override
   public int hashCode() {
      // Mixes the two fields that equals compares, so equal properties always hash alike.
      int hash = this.valueClass.hashCode();
      hash = 31 * hash + this.name.hashCode();
      return hash;
   }


   // Shifts each char by the offset minus the cycling key char.
   private static String decryptString(char[] cs, String s, int i) {
      int keyIndex = 0;
      for (int index = 0; index < cs.length; index++) {
         // Adds i to each char and subtracts the key char at keyIndex modulo the key length. The
         // key repeats when it is shorter than the array, and cs is overwritten in place.
         cs[index] = (char) (cs[index] + i - s.charAt(keyIndex % s.length()));
         keyIndex++;
      }
      return new String(cs);
   }
}
