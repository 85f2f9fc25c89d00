// Stand-in for the game's block with four colour kinds the dye recipes name (engine class not in this program): each kind stored as the metadata of its place in the list.
package unnamed;

public class HopperBlock extends Block {
    public static enum DyeColorSet {
        COLOR_1,
        COLOR_2,
        COLOR_3,
        COLOR_4;

        public int getMetadata() {
            return this.ordinal();
        }
    }
}
