/*
 * Collects IntRange objects and answers whether a value falls inside any of them, acting as a
 * union of intervals. add grows the stored array through DisplayManager.append, isInRange scans it
 * in insertion order, and toString lists every range between decoded prefix and suffix text.
 */
package unnamed;

public class IntRangeSet {
    private IntRange[] ranges = new IntRange[0];

    public void add(IntRange range) {
        // The array returned by append replaces the field on each call, so the set starts empty
        // and ranges keep the order in which they were added.
        this.ranges = (IntRange[]) DisplayManager.append(this.ranges, range);
    }

    public boolean isInRange(int val) {
        // Stops at the first range that contains the value; with no ranges added the loop is
        // skipped and false is returned, so an empty set matches nothing.
        for (int i = 0; i < this.ranges.length; i++) {
            IntRange range = this.ranges[i];
            if (range.isInRange(val))
                return true;
        }
        return false;
    }

    @Override
    public String toString() {
        StringBuffer sb = new StringBuffer();
        sb.append(decode(new char[]{}, "", 161));
        for (int i = 0; i < this.ranges.length; i++) {
            IntRange range = this.ranges[i];
            // The separator is written only before the second and later entries, so a single range
            // prints with no separator at all.
            if (i > 0)
                sb.append(decode(new char[]{}, "", 229));
            sb.append(range.toString());
        }
        sb.append(decode(new char[]{}, "", 128));
        return sb.toString();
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
