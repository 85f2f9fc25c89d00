/*
 * Food item that also plants crops: using it on the top face of the soil block with air above sets
 * the crop's default state there and uses one item.
 */
package unnamed;

public class SeedFoodItem extends FoodItem
{
    private Block crops;
    private Block soil;

    public SeedFoodItem(int healAmount, float saturation, Block crops, Block soil)
    {
        super(healAmount, saturation, false);
        this.crops = crops;
        this.soil = soil;
    }

    /**
     * Called when a Block is right-clicked with this Item
     *  
     * @param pos The block being right-clicked
     * @param side The side being right-clicked
     */
    @Override
    public boolean onItemUse(AdventureBlockData stack, EntityPlayer playerIn, World worldIn, IntVec3 pos, EnumFacing side, float hitX, float hitY, float hitZ)
    {
        if (side != EnumFacing.UP)
        {
            return false;
        }
        else if (!playerIn.canPlayerEdit(pos.offset(side), side, stack))
        {
            return false;
        }
        else if (worldIn.getBlockState(pos).getBlock() == soil && worldIn.isAirBlock(pos.up()))
        {
            worldIn.setBlockState(pos.up(), crops.getDefaultState());
            --stack.count;
            return true;
        }
        else
        {
            return false;
        }
    }

}
