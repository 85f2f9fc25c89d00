/*
 * Builds IllegalArgumentException messages about a FormattedText component by filling a format
 * string from decodeString with the component and a message, an index or a cause.
 */
package unnamed;

public class ComponentArgumentException extends IllegalArgumentException {
    public ComponentArgumentException(FormattedText component, String message) {
        super(String.format(decodeString(new char[]{}, "", 165), component, message));
    }

    public ComponentArgumentException(FormattedText component, int index) {
        // The index is passed before the component, so the format's placeholders receive them in
        // that order.
        super(String.format(decodeString(new char[]{}, "", 153), index, component));
    }

    public ComponentArgumentException(FormattedText component, Throwable cause) {
        // The cause is also handed to the superclass, so its stack trace is chained.
        super(String.format(decodeString(new char[]{}, "", 129), component), cause);
    }

    // shifts every char by the offset minus the matching key char
    private static String decodeString(char[] chars, String key, int offset) {
        int keyIndex = 0;
        for (int i = 0; i < chars.length; i++) {
            // The key repeats through the modulo, and each char is rewritten in the caller's
            // array.
            chars[i] = (char) (chars[i] + offset - key.charAt(keyIndex % key.length()));
            keyIndex++;
        }
        return new String(chars);
    }
}
