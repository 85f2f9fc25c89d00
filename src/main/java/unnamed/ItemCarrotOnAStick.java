package unnamed;

public class ItemCarrotOnAStick extends Item
{
    public ItemCarrotOnAStick()
    {
        this.setCreativeTab(CreativeTab.TRANSPORTATION); // select carrot on a stick creative tab
        this.setMaxStackSize(1); // set max size of stack to 1
        this.setMaxDamage(25); // set durability to 25
    }

    @Override
    public boolean isFull3D() // 3D item model
    {
        return true;
    }

    @Override
    public boolean shouldRotateAroundWhenRendering() // item model rotates when rendered
    {
        return true;
    }

    @Override
    public AdventureBlockData onItemRightClick(AdventureBlockData itemStackIn, World worldIn, EntityPlayer playerIn) // do when item is right clicked
    {
        if ((playerIn.isRiding()) && (playerIn.ridingEntity instanceof EntityPig)) // if the player is riding a pig
        {
            EntityPig entitypig = (EntityPig)playerIn.ridingEntity; // cast the ridden entity to a pig
            if ((entitypig.getTemptGoal().shouldExecute()) && (itemStackIn.getMaxDamage() - itemStackIn.getMetadata() >= 7)) // if the pig's tempt goal can run and at least 7 durability remains
            {
                entitypig.getTemptGoal().activate(); // activate the pig's tempt goal
                itemStackIn.damageItem(7, playerIn); // do 7 durability damage to the item
                if (itemStackIn.count == 0) // if the item has 0 count
                {
                    AdventureBlockData itemstack = new AdventureBlockData(Items.FISHING_ROD); // create a new stack of the replacement item
                    itemstack.setTagCompound(itemStackIn.getTagCompound()); // copy the tag data of the used stack
                    return itemstack; // return the new item stack
                }
            }
        }
        playerIn.addStat(Items2.objectUseStats[Item.getIdFromItem(this)]); // count the use of this item
        return itemStackIn; // return the item stack
    }
}
