// Stand-in for the holder of a moving block's tile entity (engine class not in this program): only its tile entity kind is named.
package unnamed;

public class TileEntityHolder {
    public static class HeldTileEntity extends TileEntity {
    }
}
