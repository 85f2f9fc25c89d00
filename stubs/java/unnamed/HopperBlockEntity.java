// Stand-in for a tile entity kind the tile entity registry maps (engine class not in this program): a tile entity; no member of its own is called.
package unnamed;

public class HopperBlockEntity extends TileEntity {
}
