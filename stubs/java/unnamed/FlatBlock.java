// Stand-in for the game's mycelium block kind (engine class not in this program): the block whose sides join the same block below.
package unnamed;

public class FlatBlock extends Block {
}
