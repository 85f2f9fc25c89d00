/*
 * Static text helpers. One renders a tick count as minutes and seconds, one removes every match of
 * a fixed pattern, and one checks for empty strings through commons-lang.
 */
package unnamed;

import java.util.regex.Pattern;

import org.apache.commons.lang3.StringUtils;

public class StringUtil {
    private static final Pattern stripPattern = Pattern.compile(decodeString(new char[] {  }, "", 163));

    public static String formatTicks(int ticks) {
        // Counts 20 ticks per second. For example, 1570 ticks is 78 s, which is 1 minute and 18
        // seconds.
        int i = ticks / 20;
        int j = i / 60;
        i = i % 60;
        // Seconds under 10 pick a different separator string than 10 to 59.
        return i < 10 ? j + decodeString(new char[] {  }, "", 186) + i : j + decodeString(new char[] {  }, "", 195) + i;
    }

    public static String stripFormatCodes(String text) {
        return stripPattern.matcher(text).replaceAll("");
    }

    public static boolean isNullOrEmpty(String string) {
        // True for null as well as for a zero-length string.
        return StringUtils.isEmpty(string);
    }

    // Shifts each char by the offset minus the repeating key's char.
    private static String decodeString(char[] chars, String key, int offset) {
        int i = 0;
        for (int j = 0; j < chars.length; ++j) {
            chars[j] = (char) (chars[j] + offset - key.charAt(i % key.length()));
            ++i;
        }
        return new String(chars);
    }
}
