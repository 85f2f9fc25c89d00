// Stand-in for the graphics add-on's block property lookup (add-on class not in this program): finds a block state property by its name.
package unnamed;

import java.util.Collection;

public class PropertyRegistry {
    /** The property of that name among the ones given; null when none has it. */
    public static IProperty getProperty(String name, Collection properties) {
        for (Object property : properties) {
            if (((IProperty) property).getName().equals(name)) {
                return (IProperty) property;
            }
        }
        return null;
    }
}
