package unnamed;

public class ModBlock extends Block2 {
    public ModBlock() {
        super(Materials.material);
        setCreativeTab(CreativeTabs.TAB_0);
    }

    @Override
    public Item getItemDropped(IBlockState state) {
        return Item.drop;
    }
}
