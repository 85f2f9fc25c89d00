// Stand-in for the graphics add-on's array helper (add-on class not in this program): appends to an array.
package unnamed;

import java.lang.reflect.Array;

public class ArrayHelper {
    /** A new array of the same component type: the elements, then the one added. */
    public static Object[] append(Object[] array, Object element) {
        Object[] grown = (Object[]) Array.newInstance(array.getClass().getComponentType(), array.length + 1);
        System.arraycopy(array, 0, grown, 0, array.length);
        grown[array.length] = element;
        return grown;
    }
}
