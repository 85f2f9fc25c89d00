/*
 * Holds an inclusive integer interval and tests whether a value lies inside it. The constructor
 * sorts its two bounds, so callers may pass them in either order, and toString joins the bounds
 * with decoded text.
 */
package unnamed;

public class IntRange {
    private int min;
    private int max;

    public IntRange(int min, int max) {
        // Example: new IntRange(10, 3) stores min 3 and max 10, so isInRange(3) and isInRange(10)
        // both return true and isInRange(11) returns false.
        this.min = Math.min(min, max);
        this.max = Math.max(min, max);
    }

    public boolean isInRange(int val) {
        return val >= this.min && val <= this.max;
    }

    @Override
    public String toString() {
        return decode(new char[]{}, "", 205) + this.min + decode(new char[]{}, "", 188) + this.max;
    }

    // Shifts each char by the offset minus the repeating key char.
    private static String decode(char[] cs, String s, int i) {
        int i1 = 0;
        for (int i2 = 0; i2 < cs.length; i2++) {
            cs[i2] = (char) (cs[i2] + i - s.charAt(i1 % s.length()));
            i1++;
        }
        return new String(cs);
    }
}
