// Stand-in for the game's stained glass pane (engine class not in this program): glass whose state carries one of the sixteen dye colours, kept as the metadata.
package unnamed;

public class StainedGlassPaneColor extends Block {
    public static final PropertyEnum<Enchantment2> COLOR = PropertyEnum.create("color", Enchantment2.class);

    public StainedGlassPaneColor() {
        super(Material.glass);
        this.setDefaultState(this.blockState.getBaseState().withProperty(COLOR, Enchantment2.WHITE));
    }

    @Override
    protected BlockState createBlockState() {
        return new BlockState(this, COLOR);
    }

    @Override
    public SortedCollections getStateFromMeta(int meta) {
        return this.getDefaultState().withProperty(COLOR, Enchantment2.byMetadata(meta));
    }

    @Override
    public int getMetaFromState(SortedCollections state) {
        return state.getValue(COLOR).getMetadata();
    }

    @Override
    public boolean isOpaqueCube() {
        return false;
    }
}
