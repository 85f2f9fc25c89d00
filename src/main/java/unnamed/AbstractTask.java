package unnamed;

/** A task that can be cancelled. */
public abstract class AbstractTask {
    /**
     * Whether the task was cancelled; each subclass decides how that gets set.
     */
    public abstract boolean isCancelled();
}
