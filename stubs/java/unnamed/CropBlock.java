// Stand-in for the game's crop (engine class not in this program): a plant on farmland that grows through ages 0 to 7; it gives its seed item while young and its crop item when grown.
package unnamed;

import java.util.Random;

public class CropBlock extends BlockBush {
    public static final PropertyInteger AGE = AgeBlock.AGE_PROPERTY_VALUE;

    public CropBlock() {
        this.setDefaultState(this.blockState.getBaseState().withProperty(AGE, Integer.valueOf(0)));
        this.setTickRandomly(true);
    }

    @Override
    protected BlockState createBlockState() {
        return new BlockState(this, AGE);
    }

    @Override
    protected boolean canPlaceOn(Block ground) {
        return ground == Constants.FARMLAND;
    }

    /** The item the crop gives before it is grown (the one planted). */
    protected Item getSilkTouchDrop() {
        return Items.wheatSeeds;
    }

    /** The item the grown crop gives. */
    protected Item getDrop() {
        return Items.wheat;
    }

    /** Grows one age now and then. */
    @Override
    public void updateTick(World worldIn, IntVec3 pos, SortedCollections state, Random rand) {
        int age = state.getValue(AGE).intValue();
        if (age < 7 && rand.nextInt(5) == 0) {
            worldIn.setBlockState(pos, state.withProperty(AGE, Integer.valueOf(age + 1)), 2);
        }
    }

    @Override
    public Item getItemDropped(SortedCollections state, Random rand, int fortune) {
        return state.getValue(AGE).intValue() >= 7 ? this.getDrop() : this.getSilkTouchDrop();
    }

    @Override
    public Item getItem(World worldIn, IntVec3 pos) {
        return this.getSilkTouchDrop();
    }

    @Override
    public SortedCollections getStateFromMeta(int meta) {
        return this.getDefaultState().withProperty(AGE, Integer.valueOf(Math.max(0, Math.min(7, meta))));
    }

    @Override
    public int getMetaFromState(SortedCollections state) {
        return state.getValue(AGE).intValue();
    }
}
