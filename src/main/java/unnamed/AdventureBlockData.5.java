package unnamed;

public final class AdventureBlockData {
	private CompoundTag tagCompound;
	private ItemFrame frame;

	public boolean isTagEmpty() {
		return getAdventureData().isEmpty();
	}

	public void setFrame(ItemFrame frame) {
		this.frame = frame;
	}

	public ItemFrame getFrame() {
		return frame;
	}

	public void setCost(int cost) {
		if(!hasTagCompound()) tagCompound = new CompoundTag();
		tagCompound.putInt(decodeString(new char[]{}, "", 133), cost);
	}

	public int getEnchantmentLevel() {
		return hasTagCompound() && tagCompound.hasKeyOfType(decodeString(new char[]{}, "", 133), 3) ? 
			tagCompound.getInt(decodeString(new char[]{}, "", 133)) : 0;
	}

	public boolean hasFrame() {
		if(frame != null) return true;
		else return false;
	}

	public void setTag(String key, Tag2 value) {
		if(tagCompound == null) setTagCompound(new CompoundTag());
		tagCompound.put(key, value);
	}

	public boolean hasEnchantmentTag() {
		if(tagCompound != null) if(tagCompound.hasKeyOfType(decodeString(new char[]{}, "", 174), 9)) return true;
		return false;
	}

	public void addEnchantment(Enchantment ench, int level) {
		if(tagCompound == null) setTagCompound(new CompoundTag());
		if(!tagCompound.hasKeyOfType(decodeString(new char[]{}, "", 174), 9)) {
			tagCompound.put(decodeString(new char[]{}, "", 174), new ListTag());
		}
		ListTag enchantments = tagCompound.getList(decodeString(new char[]{}, "", 174), 10);
		CompoundTag enchantment = new CompoundTag();
		enchantment.setShort(decodeString(new char[]{}, "", 122), (short) ench.id);
		enchantment.setShort(decodeString(new char[]{}, "", 145), (short) (byte) level);
		enchantments.add(enchantment);
	}

	public boolean canAddEnchantment() {
		if(getAdventureData().canAddEnchantmentTo(this)) return !hasEnchantmentTag();
		else return false;
	}

	public boolean isUsable() {
		return getAdventureData().checkUsable(this);
	}

	public Result getResult() {
		return getAdventureData().getResultFor(this);
	}
}
