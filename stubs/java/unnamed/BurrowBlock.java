// Stand-in for the game's burrow block (engine class not in this program): a block a burrowing monster has hidden in, keeping the kind of block it took the place of.
package unnamed;

public class BurrowBlock extends Block {
    public static final PropertyEnum<BurrowBlock.Variant> VARIANT = PropertyEnum.create("variant", BurrowBlock.Variant.class);

    public BurrowBlock() {
        super(Material.ROCK);
        this.setDefaultState(this.blockState.getBaseState().withProperty(VARIANT, BurrowBlock.Variant.STONE));
    }

    /** Whether a burrowing monster can hide in the block of this state. */
    public static boolean isBurrowable(SortedCollections state) {
        for (BurrowBlock.Variant variant : BurrowBlock.Variant.values()) {
            if (state.getBlock() == variant.getHostBlock()) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected BlockState createBlockState() {
        return new BlockState(this, VARIANT);
    }

    @Override
    public SortedCollections getStateFromMeta(int meta) {
        return this.getDefaultState().withProperty(VARIANT, BurrowBlock.Variant.values()[Math.abs(meta % BurrowBlock.Variant.values().length)]);
    }

    @Override
    public int getMetaFromState(SortedCollections state) {
        return state.getValue(VARIANT).ordinal();
    }

    /** The kinds of block a monster can burrow into. */
    public static enum Variant {
        STONE,
        STONE_BRICK;

        public Block getHostBlock() {
            return this == STONE ? Constants.STONE : Constants.STONE_BRICK;
        }

        /** The state the block had before the monster hid in it. */
        public SortedCollections toHostState() {
            return this.getHostBlock().getDefaultState();
        }

        /** The variant for the host block of this state; the first one when the block is none of them. */
        public static BurrowBlock.Variant fromState(SortedCollections state) {
            for (BurrowBlock.Variant variant : values()) {
                if (state.getBlock() == variant.getHostBlock()) {
                    return variant;
                }
            }
            return STONE;
        }
    }
}
