// Stand-in for the game's fence block (engine class not in this program): a block kind other blocks and modules test for.
package unnamed;

public class BlockFence extends Block {
    public BlockFence(Material material) {
        super(material);
    }
}
