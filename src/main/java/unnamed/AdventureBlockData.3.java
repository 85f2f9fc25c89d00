package unnamed;

public final class AdventureBlockData {
    private NBTTagCompound tagCompound;

    public String getDisplayName() {
        String s = this.getTagHelper().ensureTagCompound(this);
        if (this.tagCompound != null && this.tagCompound.hasKeyOfType(AdventureBlockData.decrypt(new char[]{}, "", 214), 10)) {
            NBTTagCompound nbttagcompound = this.tagCompound.getCompoundTag(AdventureBlockData.decrypt(new char[]{}, "", 214));
            if (nbttagcompound.hasKeyOfType(AdventureBlockData.decrypt(new char[]{}, "", 147), 8)) {
                s = nbttagcompound.getString(AdventureBlockData.decrypt(new char[]{}, "", 147));
            }
        }
        return s;
    }

    public AdventureBlockData setDisplayName(String displayName) {
        if (this.tagCompound == null) {
            this.tagCompound = new NBTTagCompound();
        }
        if (!this.tagCompound.hasKeyOfType(AdventureBlockData.decrypt(new char[]{}, "", 214), 10)) {
            this.tagCompound.setTag(AdventureBlockData.decrypt(new char[]{}, "", 214), new NBTTagCompound());
        }
        this.tagCompound.getCompoundTag(AdventureBlockData.decrypt(new char[]{}, "", 214)).setString(AdventureBlockData.decrypt(new char[]{}, "", 147), displayName);
        return this;
    }

    public void clearDisplayName() {
        if (this.tagCompound != null && this.tagCompound.hasKeyOfType(AdventureBlockData.decrypt(new char[]{}, "", 214), 10)) {
            NBTTagCompound nbttagcompound = this.tagCompound.getCompoundTag(AdventureBlockData.decrypt(new char[]{}, "", 214));
            nbttagcompound.remove(AdventureBlockData.decrypt(new char[]{}, "", 147));
            if (nbttagcompound.isEmpty()) {
                this.tagCompound.remove(AdventureBlockData.decrypt(new char[]{}, "", 214));
                if (this.tagCompound.isEmpty()) {
                    this.setTagCompound(null);
                }
            }
        }
    }

    public boolean hasDisplayName() {
        return this.tagCompound == null ? false : (!this.tagCompound.hasKeyOfType(AdventureBlockData.decrypt(new char[]{}, "", 214), 10) ? false : this.tagCompound.getCompoundTag(AdventureBlockData.decrypt(new char[]{}, "", 214)).hasKeyOfType(AdventureBlockData.decrypt(new char[]{}, "", 147), 8));
    }
}
