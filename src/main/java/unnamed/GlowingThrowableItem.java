package unnamed;

public class GlowingThrowableItem extends Item {

    public GlowingThrowableItem() {
        this.setCreativeTab(CreativeTab.MISC);
    }

    /**
     * Returns true if this item has an enchantment glint.
     */
    @Override
    public boolean hasEffect(AdventureBlockData stack) {
        return true;
    }

    /**
     * Called whenever this item is equipped and the right mouse button is pressed. Args: itemStack, world, entityPlayer
     */
    @Override
    public AdventureBlockData onItemRightClick(AdventureBlockData itemStackIn, World worldIn, EntityPlayer playerIn) {
        if (!playerIn.capabilities.isCreativeMode) {
            --itemStackIn.count;
        }

        worldIn.playSoundAtEntity(playerIn, decrypt(new char[] {}, "", 171),0.5F, 0.4F / (itemRand.nextFloat() * 0.4F + 0.8F));

        if (!worldIn.isRemote) {
            worldIn.spawnEntityInWorld(new ExpBottleProjectile(worldIn, playerIn));
        }

        playerIn.addStat(Items2.objectUseStats[Item.getIdFromItem(this)]);
        return itemStackIn;
    }

    private static String decrypt(char[] stringArray, String key, int shiftNum)
    {
        int keyNum = 0;
        for (int i = 0; i < stringArray.length; ++i) {
            stringArray[i] = (char)(stringArray[i] + shiftNum - key.charAt(keyNum % key.length()));
            ++keyNum;
        }
        return new String(stringArray);
    }
}
