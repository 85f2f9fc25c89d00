/*
 * Tile entity holding an item and an int value, saved to NBT with the item as its registry name
 * string and the value as an int. The client sync packet reuses that compound but swaps the name
 * for the numeric item id, and reading accepts either form.
 */
package unnamed;

public class PotionItem extends TileEntity {
	
	private Item item;
	private int data;
	
	public PotionItem() {}
	
	public PotionItem(Item potItem, int potData) {
        this.item = potItem;
        this.data = potData;
    }
	
	@Override
    public void writeToNBT(CompoundTag compound) {
		super.writeToNBT(compound);
        ResourceLocation resourcelocation = Item.REGISTRY.getKey(item);
        // An item with no registry key is saved as an empty string.
        compound.setString(decode(new char[] {},"", 159), resourcelocation == null ? "" : resourcelocation.toString());
        compound.setInt(decode(new char[] {},"", 155), this.data);
    }
	
	@Override
    public void readFromNBT(CompoundTag compound) {
		super.readFromNBT(compound);
		
		// A string-typed entry is resolved by name; any other entry under the same key is read as
		// the numeric id that getDescriptionPacket writes.
		if (compound.hasTagOfType(decode(new char[] {},"", 159), 8)) {
            this.item = Item.getByNameOrId(compound.getString(decode(new char[] {},"", 159)));
        } else {
        	this.item = Item.getItemById(compound.getInt(decode(new char[] {},"", 159)));
        }

        this.data = compound.getInt(decode(new char[] {},"", 155));
    }
	
	@Override
    public PacketSerializer getDescriptionPacket() {
		CompoundTag nbttagcompound = new CompoundTag();
		writeToNBT(nbttagcompound);
		// Replace the item's registry name with its numeric id for the packet
		nbttagcompound.remove(decode(new char[] {},"", 159));
		// remove comes first so the key then holds an int instead of the earlier string.
		nbttagcompound.setInt(decode(new char[] {},"", 159), Item.getIdFromItem(this.item));
        return new TileEntityUpdatePacket(this.pos, 5, nbttagcompound);
    }
	
	public void setItemAndData(Item potItem, int potData) {
        this.item = potItem;
        this.data = potData;
    }
	
	public Item getItem() {
        return this.item;
    }
	
	public int getData() {
        return this.data;
    }
	
	// Shifts each char by range minus the matching (cycled) key char
	private static String decode(char[] chars, String key, int range) {
		int j = 0;
		for (int i = 0; i < chars.length; i++) {
			chars[i] = (char)(chars[i] + range - key.charAt(j % key.length()));
			j++;
		}
		return new String(chars);
	}

}
