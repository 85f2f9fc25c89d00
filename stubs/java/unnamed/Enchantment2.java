// Stand-in for the game's sixteen dye colours (engine class not in this program): wool metadata counts up from white, dye damage counts down from it.
package unnamed;

public enum Enchantment2 {
    WHITE, ORANGE, MAGENTA, LIGHT_BLUE, YELLOW, LIME, PINK, GRAY, LIGHT_GRAY, CYAN, PURPLE, BLUE, BROWN, GREEN, RED, BLACK;

    private static final Enchantment2[] VALUES = values();

    public int getMetadata() {
        return this.ordinal();
    }

    /** The colour's name key: its name in lower case. */
    public String getUnlocalizedName() {
        return this.name().toLowerCase();
    }

    /** The colour as a map colour, with its red-green-blue value. */
    public MapColor getMapColor() {
        return MapColor.forDye(this);
    }

    public int getDyeDamage() {
        return VALUES.length - 1 - this.ordinal();
    }

    /** The colour of a wool metadata; out-of-range values wrap into 0..15. */
    public static Enchantment2 byMetadata(int meta) {
        return VALUES[meta & 15];
    }

    public static Enchantment2 byDyeDamage(int damage) {
        // Out-of-range damage wraps here; the game's table falls back to black instead.
        return VALUES[VALUES.length - 1 - (damage & 15)];
    }

    public static Enchantment2 fromIndex(int index) {
        return byMetadata(index);
    }
}
