// Stand-in for the game's red sandstone block (engine class not in this program): its variants, each stored as the metadata of its place in the list.
package unnamed;

public class RedSandstoneBlock extends Block {
    public static enum Variant {
        DEFAULT,
        CHISELED,
        SMOOTH;

        public int getMetadata() {
            return this.ordinal();
        }
    }
}
