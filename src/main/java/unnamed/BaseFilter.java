package unnamed;

/** A filter of the cheat client: whether what it stands for is filtered out. */
public abstract class BaseFilter {
    /**
     * Each subclass sets the rule; callers read only the returned flag.
     */
    public abstract boolean isFiltered();
}
