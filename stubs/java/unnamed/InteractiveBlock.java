// Stand-in for a block kind the block holder Constants declares a field with (engine class not in this program): a block; no member of its own is called.
package unnamed;

public class InteractiveBlock extends Block {
}
