/*
 * Places a fixed block from Constants when the item is used on a block face, and consumes one item
 * from the stack on success; the item is listed under the redstone creative tab.
 */
package unnamed;

public class PlaceBlockItem extends Item
{
    public PlaceBlockItem()
    {
        this.setCreativeTab(unnamed.CreativeTab.REDSTONE);
    }

    @Override
    public boolean onItemUse(AdventureBlockData stack, EntityPlayer playerIn, World worldIn, IntVec3 pos, EnumFacing side, float hitX, float hitY, float hitZ)
    {
        // A replaceable block at the clicked spot is placed into directly; otherwise the target is
        // the neighbour on the clicked face.
        boolean flag = worldIn.getBlockState(pos).getBlock().isReplaceable(worldIn, pos);
        IntVec3 blockpos = flag ? pos : pos.offset(side);

        if (!playerIn.canPlayerEdit(blockpos, side, stack))
        {
            return false;
        }
        else
        {
            Block block = worldIn.getBlockState(blockpos).getBlock();

            // The checked block is the one already at the target position, not the block about to
            // be placed.
            if (!worldIn.canBlockBePlaced(block, blockpos, false, side, (Entity)null, stack))
            {
                return false;
            }
            else if (Constants.placeableBlock.canPlaceBlockAt(worldIn, blockpos))
            {
                // The count drops only on the successful branch, just before the block is set.
                --stack.count;
                worldIn.setBlockState(blockpos, Constants.placeableBlock.getDefaultState());
                return true;
            }
            else
            {
                return false;
            }
        }
    }
}
