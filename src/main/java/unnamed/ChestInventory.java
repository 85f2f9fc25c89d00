/*
 * Holds a 27-slot inventory that can be linked to a powered tile entity; while linked, the tile's
 * interaction check gates use, and opening or closing the inventory raises or lowers the tile's
 * state. Items go to and from an NBT list where each compound stores a slot byte next to the item
 * data. onClose drops the link, so setChestTile must be called again before each opening for the
 * tile to be notified.
 */
package unnamed;

public class ChestInventory extends InventoryBasic {
    private PoweredTileEntity chestTile;

    public ChestInventory() {
        super(decode(new char[]{}, "", 190), false, 27);
    }

    /**
     * Set the chest tile entity for this inventory.
     */
    public void setChestTile(PoweredTileEntity chestTileEntity) {
        this.chestTile = chestTileEntity;
    }

    /**
     * Load Items from NBT List.
     */
    public void loadItems(ListTag tagList) {
        // Clearing every slot first makes slots missing from the list come back empty instead of
        // keeping earlier contents.
        for (int i = 0; i < this.getSizeInventory(); ++i) {
            this.setInventorySlotContents(i, null);
        }

        for (int k = 0; k < tagList.size(); ++k) {
            CompoundTag nbttagcompound = tagList.getCompound(k);
            // Masking with 255 reads the byte as unsigned (a stored -1 becomes 255), so j is never
            // negative and only the upper bound below can reject it.
            int j = nbttagcompound.getByte(decode(new char[]{}, "", 225)) & 255;

            // Entries naming a slot outside 0 to 26 are skipped rather than failing.
            if (j >= 0 && j < this.getSizeInventory()) {
                this.setInventorySlotContents(j, AdventureBlockData.fromNBT(nbttagcompound));
            }
        }
    }

    /**
     * Save and return to NBT list.
     */
    public ListTag saveItems() {
        ListTag nbttaglist = new ListTag();

        for (int i = 0; i < this.getSizeInventory(); ++i) {
            AdventureBlockData itemstack = this.getStackInSlot(i);

            // Empty slots write no entry; loadItems leaves those slots null after its clearing
            // pass.
            if (itemstack != null) {
                CompoundTag nbttagcompound = new CompoundTag();
                // Slot indices 0 to 26 fit in a byte unchanged.
                nbttagcompound.setByte(decode(new char[]{}, "", 225), (byte)i);
                itemstack.writeToNBT(nbttagcompound);
                nbttaglist.add(nbttagcompound);
            }
        }

        return nbttaglist;
    }

    /**
     * A linked chest tile that the player may not use denies interaction.
     */
    @Override
    public boolean isUsableByPlayer(EntityPlayer player) {
        // With no linked tile, only the base class check applies.
        return this.chestTile != null && !this.chestTile.canInteractWith(player) ? false : super.isUsableByPlayer(player);
    }

    @Override
    public void onOpen(EntityPlayer player) {
        if (this.chestTile != null) {
            this.chestTile.increaseState();
        }

        super.onOpen(player);
    }

    @Override
    public void onClose(EntityPlayer player) {
        if (this.chestTile != null) {
            this.chestTile.decreaseState();
        }

        super.onClose(player);
        // Unlinking here means a later open without setChestTile no longer changes this tile's
        // state.
        this.chestTile = null;
    }

    // Shifts each char by the offset minus the matching key char
    private static String decode(char[] cs, String s, int i) {
        int i1 = 0;
        for (int i2 = 0; i2 < cs.length; i2++) {
            cs[i2] = (char) (cs[i2] + i - s.charAt(i1 % s.length()));
            i1++;
        }
        return new String(cs);
    }
}
