// Stand-in for the game's door block (engine class not in this program): a block whose low two metadata bits tell the way it faces.
package unnamed;

public class BlockDoor extends Block {
    public BlockDoor(Material material) {
        super(material);
    }

    /** The way the door at the place faces, from the low two bits of its metadata. */
    public static EnumFacing getFacing(WorldSource world, IntVec3 pos) {
        SortedCollections state = world.getBlockState(pos);
        return EnumFacing.getHorizontal(state.getBlock().getMetaFromState(state) & 3);
    }
}
