/*
 * A FileNotFoundException whose message is built by formatting a decoded pattern.
 */
package unnamed;

import java.io.File;
import java.io.FileNotFoundException;

public class ResourcePackException extends FileNotFoundException {
public ResourcePackException(File file, String name) {
// The name is the first format argument and the file the second, so pattern placeholders follow
// that order.
super(String.format(decode(new char[]{}, "", 194), new Object[]{name, file}));
}

    // Shifts each char by the offset minus the matching key char.
    private static String decode(char[] cs, String s, int i) {
        int i1 = 0;
        for (int i2 = 0; i2 < cs.length; i2++) {
            cs[i2] = (char) (cs[i2] + i - s.charAt(i1 % s.length()));
            i1++;
        }
        return new String(cs);
    }
}
