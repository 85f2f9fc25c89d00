/*
 * Defines a building block whose harvest always yields Items.BLOCK_DROP, whatever the state,
 * fortune or random source.
 */
package unnamed;

import java.util.Random;

public class DroppingBlock extends Block {
	public DroppingBlock() {
		super(Material.DROPPING_BLOCK);
		this.setCreativeTab(CreativeTab.BUILDING_BLOCKS);
	}

	@Override
	public Item getItemDropped(SortedCollections state, Random rand, int fortune) {
		return Items.BLOCK_DROP;
	}

	@Override
	public int quantityDropped(Random random) {
		// Each drop gives four items, regardless of the random source.
		return 4;
	}
}
