/*
 * Defines a rock ore block that drops a fixed item in stacks of three to seven, raised by fortune
 * up to nine.
 */
package unnamed;

import java.util.Random;

public class ValuableOreBlock extends Block {
    protected ValuableOreBlock() {
        super(Material.ROCK, MapColor.cyanColor);
        setCreativeTab(CreativeTab.BUILDING_BLOCKS);
    }
    @Override
    public Item getItemDropped(SortedCollections state, Random rand, int fortune) {
        return Items.valuableOreDrop;
    }

    @Override
    public int quantityDropped(Random rand) {
        // nextInt(5) yields 0 to 4, so the count is 3 to 7.
        return 3 + rand.nextInt(5);
    }

    /**
     * Adds a fortune bonus to the base drop count, capped at 9.
     */
    @Override
    public int quantityDroppedWithBonus(int fortune, Random random) {
        // With fortune 3 the bonus is 0 to 3, so a base roll of 7 plus 3 gives 10, capped to 9.
        return Math.min(9,quantityDropped(random) +
                random.nextInt(1 + fortune));
    }
}
