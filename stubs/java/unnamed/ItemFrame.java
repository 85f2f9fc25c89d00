// Stand-in for the game's item frame on a wall (engine class not in this program): a hanging entity that shows an item.
package unnamed;

public class ItemFrame extends Entity {
    public ItemFrame(World world) {
        super(world);
    }

    /** The side of its block the frame hangs on. */
    public EnumFacing facing = EnumFacing.SOUTH;

    /** The block the frame hangs in. */
    public IntVec3 getHangingPosition() {
        return new IntVec3(this);
    }
}
