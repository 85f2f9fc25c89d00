/*
 * Handles a usable item that, on the server, places a fire block beside the clicked face when that
 * spot is air, and plays a sound there. Placement first requires canPlayerEdit to pass for the
 * adjacent position. One item is taken from the stack unless the player is in creative mode.
 */
package unnamed;

public class FireworkStarItem extends Item {
    public FireworkStarItem() {
        this.setCreativeTab(CreativeTab.MISC);
    }

    @Override
    public boolean onItemUse(AdventureBlockData stack,
                             EntityPlayer playerIn,
                             World worldIn,
                             IntVec3 pos,
                             EnumFacing side,
                             float hitX,
                             float hitY,
                             float hitZ) {
        // The client reports success without acting; the server does the actual work.
        if (worldIn.isRemote) return true;
        else {
            // The target is the block adjacent to the clicked face, not the clicked block itself.
            pos = pos.offset(side);
            if (!playerIn.canPlayerEdit(pos, side, stack)) return false;
            else {
                // The pitch is 1.0 plus the difference of two random floats times 0.2, so it falls
                // between 0.8 and 1.2.
                if (worldIn.getBlockState(pos).getBlock().getMaterial() == Material.AIR) {
                    worldIn.playSound(pos.getX() + 0.5,
                                            pos.getY() + 0.5,
                                            pos.getZ() + 0.5,
                                            decode(new char[]{}, "", 130),
                                            1.0F,
                                            (itemRand.nextFloat() - itemRand.nextFloat()) * 0.2F + 1.0F);
                    worldIn.setBlockState(pos, Constants.FIRE.getDefaultState());
                }

                // One item is used whenever editing is allowed, even if the spot was not air and
                // no fire was placed.
                if (!playerIn.capabilities.isCreativeMode) --stack.count;

                return true;
            }
        }
    }

    // Shifts each char by the offset minus the matching key char.
    private static String decode(char[] chars, String key, int offset) {
        int keyIndex = 0;
        for (int index = 0; index < chars.length; index++) {
            // The int sum is cast back to char, so it wraps modulo 65536.
            chars[index] = (char) (chars[index] + offset - key.charAt(keyIndex % key.length()));
            keyIndex++;
        }
        return new String(chars);
    }
}
