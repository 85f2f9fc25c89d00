// Stand-in for the game's stone block (engine class not in this program): its variants, each stored as the metadata of its place in the list.
package unnamed;

public class StoneBlock extends Block {
    public static enum Variant {
        STONE,
        GRANITE,
        POLISHED_GRANITE,
        DIORITE,
        POLISHED_DIORITE,
        ANDESITE,
        POLISHED_ANDESITE;

        public int getMetadata() {
            return this.ordinal();
        }
    }
}
