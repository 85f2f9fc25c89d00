// Stand-in for the game's connecting block base (engine class not in this program): a variant property, a neighbour count and a state update that tells the neighbours.
package unnamed;

public abstract class AbstractBlock extends Block {
    protected final boolean restricted;

    protected AbstractBlock(boolean restricted) {
        this.restricted = restricted;
    }

    public abstract IProperty<AbstractBlock.Variant> getProperties();

    protected void updateState(World worldIn, IntVec3 pos, SortedCollections state, boolean initial) {
        worldIn.notifyNeighborsOfStateChange(pos, this);
    }

    public static enum Variant {
        DEFAULT(0);

        private final int meta;

        private Variant(int meta) {
            this.meta = meta;
        }

        public int getMetaValue() {
            return this.meta;
        }

        public static AbstractBlock.Variant fromMeta(int meta) {
            for (AbstractBlock.Variant variant : values()) {
                if (variant.meta == meta) {
                    return variant;
                }
            }
            return DEFAULT;
        }
    }

    // Counts the horizontal neighbours that are blocks of the same kind.
    public static class Checker {
        private final World world;
        private final IntVec3 pos;
        private final SortedCollections state;

        public Checker(World world, IntVec3 pos, SortedCollections state) {
            this.world = world;
            this.pos = pos;
            this.state = state;
        }

        public int getLevel() {
            int level = 0;
            for (EnumFacing facing : new EnumFacing[] {EnumFacing.NORTH, EnumFacing.SOUTH, EnumFacing.WEST, EnumFacing.EAST}) {
                if (this.world.getBlockState(this.pos.offset(facing)).getBlock() instanceof AbstractBlock) {
                    ++level;
                }
            }
            return level;
        }
    }
}
