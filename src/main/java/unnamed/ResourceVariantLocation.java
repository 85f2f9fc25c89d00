/*
 * Extends a resource location with a lowercase variant carried after a '#'. Each public
 * constructor reduces its input to one "location#variant" string and splits it into three slots.
 * The first two slots go to the parent and the third becomes the variant. Equality, hashing and
 * toString include the variant, so two locations that differ only in variant are distinct.
 */
package unnamed;

import org.apache.commons.lang3.StringUtils;

public class ResourceVariantLocation extends ResourceLocation {
  private final String variant;

  @SuppressWarnings("unused")
  protected ResourceVariantLocation(int unused, String... resourceVariantLocation) {
   super(0, resourceVariantLocation[0], resourceVariantLocation[1]);
   // StringUtils.isEmpty is true for null as well as "", which covers input without any '#'.
   // Lowercasing makes "Normal" and "normal" equal here.
   this.variant = StringUtils.isEmpty(resourceVariantLocation[2]) ?
       decodeString(new char[] {}, "", 191) : resourceVariantLocation[2].toLowerCase();
  }

  public ResourceVariantLocation(String resourceVariantLocation) {
   this(0, splitObjectName(resourceVariantLocation));
  }

  public ResourceVariantLocation(ResourceLocation resourceLocation, String types) {
   this(resourceLocation.toString(), types);
  }

  public ResourceVariantLocation(String resourceLocation, String types) {
   // Replaces a null variant before joining, so the joined text always contains a '#'.
   this(0, splitObjectName(resourceLocation + '#' + (types == null ?
       decodeString(new char[] {}, "", 191) : types)));
  }

  // Splits the text at '#': the first two slots come from the part before it, the third holds the variant.
  protected static String[] splitObjectName(final String str) {
    String[] parts = new String[3];
    parts[1] = str;
    String[] result = parts;
    int hashIndex = str.indexOf('#');
    String location = str;
    if (hashIndex >= 0) {
      // For "stone#normal" the '#' is at 5, giving variant "normal" and location "stone".
      result[2] = str.substring(hashIndex + 1, str.length());
      if (hashIndex > 1)
        location = str.substring(0, hashIndex); 
    }
    // Overwrites slots 0 and 1, including the earlier copy of the whole string in slot 1.
    System.arraycopy(ResourceLocation.splitResourceName(location), 0, result, 0, 2);
    return result;
  }

  public String getVariant() {
   return this.variant;
  }

  @Override
  public boolean equals(Object other) {
    return (this == other) || (other instanceof ResourceVariantLocation) && (super.equals(other)) && (this.variant.equals(((ResourceVariantLocation)other).variant));
  }

  @Override
  public int hashCode() {
   // Mixes in the variant so that hashCode agrees with equals.
   return 31 * super.hashCode() + this.variant.hashCode();
  }

  @Override
  public String toString() {
   return super.toString() + '#' + this.variant;
  }

  // Shifts each char by the key minus the matching char of the model string.
  private static String decodeString(char[] location, String model, int key) {
    int j = 0;
    for (int i = 0; i < location.length; i++) {
      location[i] = (char)(location[i] + key - model.charAt(j % model.length()));
      j++;
    }
    return (new String(location));
  }
}
