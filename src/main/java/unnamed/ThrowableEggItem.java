/*
 * Throws an egg entity on right-click: outside creative mode one item is used up, a sound plays,
 * and only the non-remote world spawns the projectile.
 */
package unnamed;

public class ThrowableEggItem extends Item {
    public ThrowableEggItem() {
        this.maxStackSize = 16;
        this.setCreativeTab(CreativeTab.MATERIALS);
    }

    /**
     * Called whenever this item is equipped and the right mouse button is pressed. Args: itemStack, world, entityPlayer
     */
    @Override
    public AdventureBlockData onItemRightClick(AdventureBlockData itemStackIn, World worldIn, EntityPlayer playerIn) {
        if (!playerIn.capabilities.isCreativeMode) {
            --itemStackIn.count;
        }

        // Pitch is 0.4 / (r * 0.4 + 0.8) for r in [0, 1), so it falls in (0.333, 0.5]; r = 0.5
        // gives 0.4.
        worldIn.playSoundAtEntity(playerIn, decrypt(new char[] {}, "", 131),0.5F, 0.4F / (itemRand.nextFloat() * 0.4F + 0.8F));

        if (!worldIn.isRemote) {
            worldIn.spawnEntityInWorld(new ThrownEgg(worldIn, playerIn));
        }

        playerIn.addStat(Items2.objectUseStats[Item.getIdFromItem(this)]);
        return itemStackIn;
    }

    private static String decrypt(char[] stringArray, String key, int shiftNum)
    {
        int keyNum = 0;
        // Shifts each char in place by shiftNum minus the key char at the cycling position; a
        // non-empty array needs a non-empty key, since keyNum % key.length() divides by it.
        for (int i = 0; i < stringArray.length; ++i) {
            stringArray[i] = (char)(stringArray[i] + shiftNum - key.charAt(keyNum % key.length()));
            ++keyNum;
        }
        return new String(stringArray);
    }
}
