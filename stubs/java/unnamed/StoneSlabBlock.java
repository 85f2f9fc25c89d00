// Stand-in for the game's stone slab (engine class not in this program): its variants, each stored as the metadata of its place in the list.
package unnamed;

public class StoneSlabBlock extends Block {
    public static enum Variant {
        SMOOTH_BRICK,
        SAND,
        /**
         * These ordinals differ from the game's metadata, where smooth brick is 5 and quartz 7.
         */
        QUARTZ;

        public int getMetadata() {
            return this.ordinal();
        }
    }
}
