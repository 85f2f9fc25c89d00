// Stand-in for the game's block source (engine class not in this program): the block at a position in a world.
package unnamed;

public class BlockSourceImpl implements Locatable {
    private final World world;
    private final IntVec3 pos;

    public BlockSourceImpl(World world, IntVec3 pos) {
        this.world = world;
        this.pos = pos;
    }

    @Override
    public double getX() {
        return this.pos.getX() + 0.5D;
    }

    @Override
    public double getY() {
        return this.pos.getY() + 0.5D;
    }

    @Override
    public double getZ() {
        return this.pos.getZ() + 0.5D;
    }

    @Override
    public int getBlockMeta() {
        SortedCollections state = this.world.getBlockState(this.pos);
        return state.getBlock().getMetaFromState(state);
    }

    @Override
    public TileEntity getBlockTileEntity() {
        return this.world.getTileEntity(this.pos);
    }

    @Override
    public World getWorld() {
        return this.world;
    }
}
