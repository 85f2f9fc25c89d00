// Stand-in for the game's quartz block (engine class not in this program): its variants, each stored as the metadata of its place in the list.
package unnamed;

public class QuartzBlock extends Block {
    public static enum Variant {
        DEFAULT,
        CHISELED,
        PILLAR;

        public int getMetadata() {
            return this.ordinal();
        }
    }
}
