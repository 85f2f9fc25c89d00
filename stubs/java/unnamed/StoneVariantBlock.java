// Stand-in for the game's stone look-alike block (engine class not in this program): a stone block whose kind is a state property.
package unnamed;

public class StoneVariantBlock extends Block {
    public static final PropertyEnum<StoneVariantBlock.Type> VARIANT = PropertyEnum.create("variant", StoneVariantBlock.Type.class);

    public StoneVariantBlock() {
        super(Material.ROCK);
        this.setDefaultState(this.blockState.getBaseState().withProperty(VARIANT, StoneVariantBlock.Type.PLAIN));
    }

    @Override
    protected BlockState createBlockState() {
        return new BlockState(this, VARIANT);
    }

    @Override
    public SortedCollections getStateFromMeta(int meta) {
        // Ignores meta; the game's block picks a variant by it.
        return this.getDefaultState();
    }

    @Override
    public int getMetaFromState(SortedCollections state) {
        return state.getValue(VARIANT).ordinal();
    }

    public static enum Type {
        PLAIN
    }
}
