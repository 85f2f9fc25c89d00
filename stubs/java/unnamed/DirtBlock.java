// Stand-in for the game's dirt block (engine class not in this program): its variants, each stored as the metadata of its place in the list.
package unnamed;

public class DirtBlock extends Block {
    public static enum Variant {
        DIRT,
        COARSE_DIRT;

        public int getMetadata() {
            return this.ordinal();
        }
    }
}
