/*
 * Places a fixed block when a player uses this item on a block face, targeting either the clicked
 * block or its neighbour on the clicked side. Permission, stack and placement checks must all pass
 * before the state is written, callbacks run, a sound plays and one item is used up.
 */
package unnamed;

public class PlaceableItem extends Item
{

    /**
     * Block this item places; set once in the constructor.
     */
    private Block block;

    public PlaceableItem(Block block)
    {
        this.block = block;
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
        SortedCollections iblockstate = worldIn.getBlockState(pos);
        Block block = iblockstate.getBlock();

        // a constant242 block with a layer value below 1 is treated as hit on its top face
        if (block == Constants.constant242 && iblockstate.getValue(BlockProperties.LAYERS).intValue() < 1)
        {
            side = EnumFacing.UP;
        }
        else if (!block.canPlaceBlockAt(worldIn, pos))
        {
            // The clicked block does not accept placement, so target its neighbour: clicking side
            // UP of a block at (0,64,0) places at (0,65,0).
            pos = pos.offset(side);
        }

        if (!playerIn.canPlayerEdit(pos, side, stack))
        {
            return false;
        }
        else if (stack.count == 0)
        {
            return false;
        }
        else if (worldIn.canBlockBePlaced(this.block, pos, false, side, null, stack))
        {
            iblockstate = this.block.getStateForPlacement(worldIn, pos, side, hitX, hitY, hitZ, 0, playerIn);

            if (worldIn.setBlockState(pos, iblockstate, 3))
            {
                // Re-read the stored state and run the placement callbacks only if the cell really
                // holds this block.
                iblockstate = worldIn.getBlockState(pos);

                if (iblockstate.getBlock() == this.block)
                {
                    ItemBlock.onBlockPlacedBy(worldIn, playerIn, pos, stack);
                    iblockstate.getBlock().onBlockPlacedBy(worldIn, pos, iblockstate, playerIn, stack);
                }

                // Volume is averaged with 1, so 0.5 gives 0.75, and pitch drops to 80%.
                worldIn.playSound(pos.getX() + 0.5F, pos.getY() + 0.5F, pos.getZ() + 0.5F, this.block.soundType.getPlaceSound(), (this.block.soundType.getVolume() + 1.0F) / 2.0F, this.block.soundType.getPitch() * 0.8F);
                --stack.count;
                return true;
            }
        }

        return false;
    }

}
