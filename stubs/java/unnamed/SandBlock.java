// Stand-in for the game's sand block (engine class not in this program): its variants, each stored as the metadata of its place in the list.
package unnamed;

public class SandBlock extends Block {
    public static enum Variant {
        SAND,
        RED_SAND;

        public int getMetadata() {
            return this.ordinal();
        }
    }
}
