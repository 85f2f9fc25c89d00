// Stand-in for the game's block-state property (engine class not in this program): a name, a value class and the values allowed.
package unnamed;

import java.util.Collection;

public interface IProperty<T extends Comparable<T>> {
    String getName();

    Collection<T> getAllowedValues();

    Class<T> getValueClass();

    /** The value as it is written in a state's name. */
    default String getName(T value) {
        return String.valueOf(value);
    }
}
