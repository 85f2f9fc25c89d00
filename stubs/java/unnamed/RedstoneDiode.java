// Stand-in for the game's redstone diode blocks (engine class not in this program): a hanging entity may rest on one.
package unnamed;

public class RedstoneDiode extends Block {
    public static boolean isDiode(Block block) {
        return block instanceof RedstoneDiode;
    }
}
