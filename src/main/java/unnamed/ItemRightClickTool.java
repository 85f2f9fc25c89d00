/*
 * An unstackable item that, on right-click, opens its own stack as a book for the player and bumps
 * that item's use statistic; a static helper checks whether an NBT compound holds a valid list of
 * strings.
 */
package unnamed;

public class ItemRightClickTool extends Item {
    public ItemRightClickTool() {
        // One item per stack, so the stack handed to openBook is exactly this item.
        this.setMaxStackSize(1);
    }

    @Override
    public AdventureBlockData onItemRightClick(AdventureBlockData itemStackIn, World worldIn, EntityPlayer playerIn) {
        playerIn.openBook(itemStackIn);
        // Use statistics are indexed by the item's numeric id.
        playerIn.addStat(Items2.objectUseStats[Item.getIdFromItem(this)]);
        return itemStackIn;
    }

    /**
     * A null compound, a missing list of type 9, a null entry or any entry over 32767 chars fails;
     * an entry of exactly 32767 chars still passes.
     */
    public static boolean validateNbt(CompoundTag nbt) {
        if (nbt == null) {
            return false;
        }

        if (!nbt.hasTagOfType(decrypt(new char[]{},"", 151), 9)){
            return false;
        }

        // Element type 8 reads the list as strings.
        ListTag nbttaglist = nbt.getList(decrypt(new char[]{},"", 151), 8);
        for (int i = 0; i < nbttaglist.size(); i++) {
            String tag = nbttaglist.getString(i);
            if (tag == null) {
                return false;
            } else if (tag.length() > 32767) {
                return false;
            }
        }

        return true;
    }

    // Shifts each char by the offset minus the matching key char.
    private static String decrypt(char[] chars, String key, int offset){
        // The key repeats: char i uses key.charAt(i % key.length()), so a three-char key covers
        // chars 0, 1, 2 and then 0 again; the array is changed in place and then copied into the
        // result.
        int keyIndex = 0;
        for (int index = 0; index < chars.length; index++){
            chars[index] = (char) (chars[index] + offset - key.charAt(keyIndex % key.length()));
            keyIndex++;
        }

        return new String(chars);
    }
}
