// Stand-in for the game's leaves variant (engine class not in this program): the variants the second leaves kind holds, each with its metadata.
package unnamed;

public enum BlockVariant {
    SEED(4),
    GROWN(5);

    private final int meta;

    BlockVariant(int meta) {
        this.meta = meta;
    }

    public int getMetadata() {
        return this.meta;
    }

    /** The variant with this metadata; the first one when none has it. */
    public static BlockVariant fromMeta(int meta) {
        for (BlockVariant variant : values()) {
            if (variant.meta == meta) {
                return variant;
            }
        }
        return values()[0];
    }

    public String getName() {
        return this.name().toLowerCase();
    }
}
