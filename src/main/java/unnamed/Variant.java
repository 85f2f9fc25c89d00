/*
 * Declares a fixed set of variants. Each one registers itself by id in a shared sixteen-slot array
 * when it is built, and chained private setters set its enabled, locked and hidden flags when it
 * is declared. Callers find a variant by label, ignoring case, or resolve the plain variant at
 * version zero to its fallback.
 */
package unnamed;

public class Variant
{
  /**
   * Indexed by id, so an id of 16 or more would throw, and a reused id would replace the earlier
   * entry.
   */
  public static final Variant[] registry = new Variant[16];
  public static final Variant PLAIN = new Variant(0, decrypt(new char[]{}, "", 142), 1).lock();
  public static final Variant FLAT = new Variant(1, decrypt(new char[]{}, "", 218));
  public static final Variant LARGE_BIOMES = new Variant(2, decrypt(new char[]{}, "", 206));
  public static final Variant THIRD = new Variant(3, decrypt(new char[]{}, "", 166)).hide();
  public static final Variant CUSTOMIZED = new Variant(4, decrypt(new char[]{}, "", 154));
  public static final Variant DEBUG = new Variant(5, decrypt(new char[]{}, "", 181));
  
  public static final Variant PLAIN_FALLBACK = new Variant(8, decrypt(new char[]{}, "", 182), 0).setEnabled(false);
  private final int index;
  private final String label;
  private final int version;
  private boolean enabled;
  private boolean locked;
  private boolean hidden;

  private Variant(int id, String name) {
    this(id, name, 0);
  }

  private Variant(int id, String name, int version) {
    label = name;
    this.version = version;
    enabled = true;
    index = id;
    // Runs during static initialization in declaration order, which is why registry must be
    // declared above every constant.
    registry[id] = this;
  }

  public String getLabel() {
    return label;
  }

  public String getDisplayName() {
    return decrypt(new char[]{}, "", 205) + label;
  }

  public String getFullName() {
    return getDisplayName() + decrypt(new char[]{}, "", 174);
  }

  public int getVersion() {
    return version;
  }

  /**
   * Only PLAIN asked for version 0 maps to PLAIN_FALLBACK (id 8); PLAIN at version 1, or any other
   * variant, returns itself.
   */
  public Variant resolveVariant(int version) {
    return (PLAIN == this) && (version == 0) ? PLAIN_FALLBACK : this;
  }

  private Variant setEnabled(boolean enable) {
    enabled = enable;
    return this;
  }

  public boolean isEnabled() {
    return enabled;
  }

  private Variant lock() {
    locked = true;
    return this;
  }

  public boolean isLocked() {
    return locked;
  }

  public static Variant fromLabel(String type) {
    // Scans ids 0 to 15 in order and skips empty slots such as 6 and 7, so the lowest matching id
    // wins; with no match, null comes back.
    for (int i = 0; i < registry.length; i++) {
      if ((registry[i] != null) && (registry[i].label.equalsIgnoreCase(type)))
        return registry[i];
    }
    return null;
  }

  public int getIndex() {
    return index;
  }

  public boolean isHidden() {
    return hidden;
  }

  private Variant hide() {
    hidden = true;
    return this;
  }

  // Shifts each char by the given amount minus the matching key char, in place.
  private static String decrypt(char[] chars, String key, int shift) {
    int keyIndex = 0;

    for (int i = 0; i < chars.length; i++) {
      chars[i] = (char)(chars[i] + shift - key
        .charAt(keyIndex % key.length()));
      keyIndex++;
    }
    return new String(chars);
  }
}
