/*
 * A building block with default material, listed in the building-blocks creative tab, that always
 * drops Items.drop whatever the state, random or fortune.
 */
package unnamed;

import java.util.Random;

public class ModBlock extends Block {
    public ModBlock() {
        super(Material.DEFAULT);
        setCreativeTab(CreativeTab.BUILDING_BLOCKS);
    }

    @Override
    public Item getItemDropped(SortedCollections state, Random rand, int fortune) {
        return Items.drop;
    }
}
