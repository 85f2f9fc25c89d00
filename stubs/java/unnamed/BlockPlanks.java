// Stand-in for the game's planks block (engine class not in this program): its wood kinds, each with its metadata and map colour.
package unnamed;

public class BlockPlanks extends Block {
    public BlockPlanks() {
        super(Material.WOOD);
    }

    /** The wood kinds in metadata order. */
    public static enum EnumType {
        OAK,
        SPRUCE,
        BIRCH,
        JUNGLE,
        ACACIA,
        DARK_OAK;

        public int getMetadata() {
            return this.ordinal();
        }

        /** Every wood kind shows the wood colour on a map. */
        public MapColor getMapColor() {
            return MapColor.WOOD;
        }

        public static BlockPlanks.EnumType byMetadata(int meta) {
            BlockPlanks.EnumType[] types = values();
            return meta >= 0 && meta < types.length ? types[meta] : OAK;
        }
    }
}
