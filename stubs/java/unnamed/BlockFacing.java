// Stand-in for the game's bed facing (engine class not in this program): the horizontal facing property a bed's state keeps.
package unnamed;

public class BlockFacing {
    public static final PropertyDirection facing = PropertyDirection.create("facing", EnumFacing.Plane.HORIZONTAL);
}
