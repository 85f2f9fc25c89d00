// Stand-in for the game's entity attribute (engine class not in this program): a named value with a default, a parent and a clamp.
package unnamed;

public interface Attribute {
    String getName();

    double getDefaultValue();

    double sanitizeValue(double value);

    boolean shouldWatch();

    Attribute getParent();
}
