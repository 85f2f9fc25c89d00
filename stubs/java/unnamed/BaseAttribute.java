// Stand-in for the game's attribute base (engine class not in this program): name, default value, parent and whether it is sent to clients.
package unnamed;

public abstract class BaseAttribute implements Attribute {
    private final Attribute parent;
    private final String name;
    private final double defaultValue;
    private boolean shouldWatch;

    protected BaseAttribute(Attribute parent, String name, double defaultValue) {
        this.parent = parent;
        // Keeps a null name; the game's class throws.
        this.name = name;
        this.defaultValue = defaultValue;
    }

    @Override
    public String getName() {
        return this.name;
    }

    @Override
    public double getDefaultValue() {
        return this.defaultValue;
    }

    @Override
    public boolean shouldWatch() {
        return this.shouldWatch;
    }

    public BaseAttribute setShouldWatch(boolean shouldWatch) {
        this.shouldWatch = shouldWatch;
        return this;
    }

    @Override
    public Attribute getParent() {
        return this.parent;
    }
}
