package unnamed;

import java.util.Random;

public class ModBlock extends Block {
    public ModBlock() {
        super(Material.DEFAULT);
        setCreativeTab(CreativeTab.TAB_0);
    }

    @Override
    public Item getItemDropped(SortedCollections state, Random rand, int fortune) {
        return Items.drop;
    }
}
