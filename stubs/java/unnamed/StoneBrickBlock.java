// Stand-in for the game's stone brick block (engine class not in this program): plain, mossy and chiselled bricks by metadata.
package unnamed;

public class StoneBrickBlock extends Block {
    public static final int DEFAULT_META = 0;
    public static final int MOSSY_META = 1;
    /**
     * Chiselled is 3 in the game; 2 there is cracked.
     */
    public static final int CHISELED_META = 2;
}
