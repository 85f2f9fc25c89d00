// Stand-in for the graphics add-on's array helper (add-on class not in this program): the last element of an array.
package unnamed;

public class ArrayUtils {
    public static int lastElement(int[] values) {
        return values[values.length - 1];
    }
}
