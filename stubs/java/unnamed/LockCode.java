// Stand-in for the game's container lock (engine class not in this program): a key text, empty when unlocked, kept in a tag.
package unnamed;

public class LockCode {
    public static final LockCode EMPTY = new LockCode("");
    private static final String KEY = "Lock";
    private final String lock;

    public LockCode(String lock) {
        this.lock = lock;
    }

    public boolean isEmpty() {
        return this.lock == null || this.lock.isEmpty();
    }

    public String getLock() {
        return this.lock;
    }

    public void toNBT(CompoundTag nbt) {
        nbt.setString(KEY, this.lock);
    }

    public static LockCode fromNBT(CompoundTag nbt) {
        return nbt.hasTagOfType(KEY, 8) ? new LockCode(nbt.getString(KEY)) : EMPTY;
    }
}
