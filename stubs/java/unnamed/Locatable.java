// Stand-in for the game's block source (engine class not in this program): a block in a world, seen from the block: its middle, its metadata and its tile entity.
package unnamed;

public interface Locatable {
    double getX();

    double getY();

    double getZ();

    int getBlockMeta();

    TileEntity getBlockTileEntity();

    World getWorld();
}
