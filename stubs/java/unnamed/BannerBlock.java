// Stand-in for the game's block with ten colour kinds the dye recipes name (engine class not in this program): each kind stored as the metadata of its place in the list.
package unnamed;

public class BannerBlock extends Block {
    public static enum DyeColor {
        COLOR_1,
        COLOR_2,
        COLOR_3,
        COLOR_4,
        COLOR_5,
        COLOR_6,
        COLOR_7,
        COLOR_8,
        COLOR_9,
        COLOR_10;

        public int getMetadata() {
            return this.ordinal();
        }
    }
}
