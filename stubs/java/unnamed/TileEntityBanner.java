// Stand-in for the game's banner tile entity (engine class not in this program): takes the base colour and tag of a banner stack.
package unnamed;

public class TileEntityBanner extends TileEntity {
    private int baseColor;
    private CompoundTag itemTag;

    /** Keeps the stack's base colour (its metadata) and its tag. */
    public void setItemValues(AdventureBlockData stack) {
        this.baseColor = stack.getMetadata();
        this.itemTag = stack.hasTagCompound() ? stack.getTagCompound() : null;
    }

    public int getBaseColor() {
        return this.baseColor;
    }

    public CompoundTag getItemTag() {
        return this.itemTag;
    }

    /** Writes a banner's base colour and its patterns (when given) into the tag. */
    public static void writeBaseColor(CompoundTag tag, int color, ListTag patterns) {
        tag.setInt("Base", color);
        if (patterns != null) {
            tag.put("Patterns", patterns.copy());
        }
    }

    /** The layers a banner can show; each is known by its name. */
    public static enum BannerPattern {
        /**
         * Only the base layer is listed; the game knows many patterns, so other names give null
         * here.
         */
        BASE("base");

        private final String patternName;

        BannerPattern(String patternName) {
            this.patternName = patternName;
        }

        public String getPatternName() {
            return this.patternName;
        }

        /** The pattern of that name, or null when none has it. */
        public static TileEntityBanner.BannerPattern getPatternByName(String name) {
            for (TileEntityBanner.BannerPattern pattern : values()) {
                if (pattern.patternName.equals(name)) {
                    return pattern;
                }
            }
            return null;
        }
    }
}
