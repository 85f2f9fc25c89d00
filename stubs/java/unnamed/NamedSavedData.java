// Stand-in for the game's saved data base (engine class not in this program): data kept under a name in the world's data folder, written when marked dirty.
package unnamed;

public abstract class NamedSavedData {
    public final String dataName;
    private boolean dirty;

    public NamedSavedData(String name) {
        this.dataName = name;
    }

    public abstract void readFromNBT(CompoundTag nbt);

    public abstract void writeToNBT(CompoundTag nbt);

    public void markDirty() {
        this.setDirty(true);
    }

    public void setDirty(boolean isDirty) {
        this.dirty = isDirty;
    }

    public boolean isDirty() {
        return this.dirty;
    }
}
