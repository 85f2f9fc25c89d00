package unnamed;

/** The safe walk setting: whether walking keeps from stepping off edges. */
public interface SafeWalkSettings {
    boolean getShouldStaySafeWhileWalking();

    void setShouldWalkSafely(boolean shouldWalkSafely);
}
