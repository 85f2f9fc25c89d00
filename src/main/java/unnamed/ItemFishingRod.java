package unnamed;

public class ItemFishingRod extends Item
{
    public ItemFishingRod()
    {

        this.setMaxDamage(64);
        this.setMaxStackSize(1);
        this.setCreativeTab(CreativeTab.TOOLS);
    }

    /**
     * Returns True is the item is renderer in full 3D when hold.
     */
    @Override
    public boolean isFull3D()
    {
        return true;
    }

    @Override
    public boolean isHandheld()
    {
        return true;
    }

    /**
     * Called whenever this item is equipped and the right mouse button is pressed. Args: itemStack, world, entityPlayer
     */
    @Override
    public AdventureBlockData onItemRightClick(AdventureBlockData itemStackIn, World worldIn, EntityPlayer playerIn)
    {
        if (playerIn.fishEntity != null)
        {
            int i = playerIn.fishEntity.retrieve();
            itemStackIn.damageItem(i, playerIn);
            playerIn.swingItem();
        }
        else
        {
            worldIn.playSoundAtEntity((Entity) playerIn, decrypt(new char[]{}, "", 200), 0.5F, 0.4F / (itemRand.nextFloat() * 0.4F + 0.8F));

            if (!worldIn.isRemote)
            {
                worldIn.spawnEntityInWorld(new FishHook(worldIn, playerIn));
            }

            playerIn.swingItem();
            playerIn.addStat(Items2.objectUseStats[Item.getIdFromItem(this)]);
        }

        return itemStackIn;
    }

    @Override
    public boolean hasEffect(AdventureBlockData stack)
    {
        return super.hasEffect(stack);
    }

    // Shifts each char by the offset minus the matching key char.
    private static String decrypt(char[] chars, String key, int offset) {
        int index = 0;
        for(int i = 0; i < chars.length; i++)
        {
            chars[i] += offset - key.charAt(index % key.length());
            index++;
        }
        return new String(chars);
    }

	@Override
	public int getMaxStackSize() {
		return 1;
	}
}
