/*
 * Ore block that drops a fixed item, renders as a model, and drops two to four items, with fortune
 * able to raise the count but never above four.
 */
package unnamed;

import java.util.Random;

public class CustomOre extends Block{
    public CustomOre(Material materialIn) {
        super(materialIn);
        this.setCreativeTab(CreativeTab.BUILDING_BLOCKS);
    }

    @Override
    public int quantityDroppedWithBonus(int fortune, Random random) {
        // The base count of two to four gets zero to fortune added and is then clamped; for
        // example a base of 3 plus 2 gives 5, clamped to 4.
        return MathHelper.clamp(this.quantityDropped(random) + random.nextInt(fortune + 1), 1, 4);
    }

    @Override
    public int quantityDropped(Random random) {
        // nextInt(3) gives 0 to 2.
        return 2 + random.nextInt(3);
    }

    @Override
    public Item getItemDropped(SortedCollections state, Random rand, int fortune) {
        return Items.DROP_ITEM;
    }

    @Override
    public EnumBlockRenderType getRenderType(SortedCollections state) {
        return EnumBlockRenderType.MODEL;
    }
}
