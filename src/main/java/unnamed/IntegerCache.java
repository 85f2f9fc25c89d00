/*
 * Hands out shared Integer objects for values 1 through 65534 from a table filled once at class
 * load; other values go through Integer.valueOf.
 */
package unnamed;

public class IntegerCache {
    private static final Integer[] cache = new Integer[65535];
    static {
        int i = cache.length;
        for (int index = 0; index < i; ++index) {
            cache[index] = index;
        }
    }

    public static Integer box(int value) {
        return value > 0 && value < cache.length ? cache[value] : Integer.valueOf(value);
    }
}
