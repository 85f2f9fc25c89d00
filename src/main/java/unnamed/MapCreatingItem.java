/*
 * Turns one held item into a new filled map. It takes a fresh id from the world and registers map
 * data under a key built from that id. The map is centred on the player at scale 0 in the current
 * dimension, then handed over.
 */
package unnamed;

public class MapCreatingItem extends PlainItem {
    protected MapCreatingItem() {
        this.setCreativeTab(CreativeTab.MISC);
    }

    /**
     * Called whenever this item is equipped and the right mouse button is pressed. Args: itemStack, world, entityPlayer
     */
    @Override
    public AdventureBlockData onItemRightClick(AdventureBlockData itemStackIn, World worldIn, EntityPlayer playerIn) {
        // The new map stack's metadata is the id issued by the world, and the key string below
        // ends with that same id.
        AdventureBlockData itemstack = new AdventureBlockData(Items.filledMap, 1, worldIn.getUniqueDataId(decrypt(new char[] {}, "", 165)));
        String s = new StringBuilder(decrypt(new char[] {},"", 134)).append(itemstack.getMetadata()).toString();
        MapDataStore mapdata = new MapDataStore(s);
        worldIn.setItemData(s, mapdata);
        mapdata.scale = 0;
        mapdata.calculateMapCenter(playerIn.posX,  playerIn.posZ, mapdata.scale);
        mapdata.dimension = (byte)worldIn.provider.getDimensionId();
        mapdata.markDirty();
        // One item is used up even in creative mode; if the stack empties, the map replaces it in
        // hand and no stat is recorded.
        --itemStackIn.count;
        if(itemStackIn.count <= 0)
        {
            return itemstack;
        }
        else {
            // If the inventory cannot take the map, the player drops it instead.
            if (!playerIn.inventory.addItemStackToInventory(itemstack)) {
                playerIn.dropPlayerItemWithRandomChoice(itemstack, false);
            }
            playerIn.addStat(Items2.objectUseStats[Item.getIdFromItem(this)]);
            return itemStackIn;
        }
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
