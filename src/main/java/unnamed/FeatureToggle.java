package unnamed;

/** A feature of the cheat client that is on or off for good. */
public abstract class FeatureToggle {
    /**
     * Subclasses fix the answer; nothing here switches it at run time.
     */
    public abstract boolean isEnabled();
}
