// Stand-in for the game's red sandstone slab (engine class not in this program): its variants, each stored as the metadata of its place in the list.
package unnamed;

public class RedSandstoneSlabBlock extends Block {
    public static enum Variant {
        RED_SANDSTONE;

        public int getMetadata() {
            return this.ordinal();
        }
    }
}
