// Stand-in for the game's block-in-world info of a block pattern (engine class not in this program): the position, its block state and tile entity, read once when first asked.
package unnamed;

import com.google.common.base.Predicate;

public class CachedBlockInformation {
    private final World world;
    private final IntVec3 pos;
    private final boolean forceLoad;
    private SortedCollections state;
    private TileEntity tileEntity;
    private boolean tileEntityInitialized;

    public CachedBlockInformation(World world, IntVec3 pos, boolean forceLoad) {
        this.world = world;
        this.pos = pos;
        this.forceLoad = forceLoad;
    }

    /** The block state there; null while the place is not loaded and loading is not forced. */
    public SortedCollections getBlockState() {
        if (this.state == null && (this.forceLoad || this.world.isBlockLoaded(this.pos))) {
            this.state = this.world.getBlockState(this.pos);
        }
        return this.state;
    }

    public TileEntity getTileEntity() {
        if (this.tileEntity == null && !this.tileEntityInitialized) {
            this.tileEntity = this.world.getTileEntity(this.pos);
            this.tileEntityInitialized = true;
        }
        return this.tileEntity;
    }

    public IntVec3 getPos() {
        return this.pos;
    }

    /** A pattern cell matcher: true where the block state there passes the state predicate. */
    public static Predicate<CachedBlockInformation> hasState(final Predicate<SortedCollections> predicate) {
        return new Predicate<CachedBlockInformation>() {
            public boolean apply(CachedBlockInformation info) {
                return info != null && predicate.apply(info.getBlockState());
            }
        };
    }
}
