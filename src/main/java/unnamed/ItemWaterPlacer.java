package unnamed;

public class ItemWaterPlacer extends Item
{
    public ItemWaterPlacer()
    {

        maxStackSize = 1;
        this.setMaxDamage(64);
        this.setCreativeTab(CreativeTab.TOOLS);
    }

    /**
     * Callback for item usage. If the item does something special on right clicking, he will have one of those. Return
     * True if something happen and false if it don't. This is for ITEMS, not BLOCKS
     */
    @Override
    public boolean onItemUse(AdventureBlockData stack, EntityPlayer playerIn, World worldIn, IntVec3 pos, EnumFacing side, float hitX, float hitY, float hitZ)
    {
        pos = pos.offset(side);

        if (!playerIn.canPlayerEdit(pos, side, stack))
        {
            return false;
        }
        else
        {
            if (worldIn.getBlockState(pos).getBlock().getMaterial() == Material.AIR) {
                worldIn.playSound((double)pos.getX() + 0.5D, (double)pos.getY() + 0.5D, (double)pos.getZ() + 0.5D, decrypt(new char[]{}, "", 143), 1.0F, itemRand.nextFloat() * 0.4F + 0.8F);
                worldIn.setBlockState(pos, Constants.WATER.getDefaultState());
            }

            stack.damageItem(1, playerIn);
            return true;
        }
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
}
