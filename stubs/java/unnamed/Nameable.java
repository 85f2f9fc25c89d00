// Stand-in for the game's lockable container interface (engine class not in this program): whether a lock is set, and its key.
package unnamed;

public interface Nameable {
    boolean isLocked();

    LockCode getLockKey();

    void setLockKey(LockCode code);
}
