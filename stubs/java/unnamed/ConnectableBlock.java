// Stand-in for the game's grass block kind (engine class not in this program): the block whose sides join the grass below.
package unnamed;

public class ConnectableBlock extends Block {
}
