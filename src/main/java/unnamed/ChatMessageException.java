/*
 * A CommandException whose no-argument constructor builds its message through decode, while the
 * other constructor hands a format and arguments to the parent.
 */
package unnamed;

public class ChatMessageException extends CommandException {
    public ChatMessageException() {
        this(decode(new char[]{}, "", 236));
    }

    public ChatMessageException(String format, Object ... args) {
        super(format, args);
    }

    // Shifts each char by the offset minus the matching key char.
    private static String decode(char[] cs, String string, int n) {
        int n2 = 0;
        for (int i = 0; i < cs.length; ++i) {
            // The key position wraps by modulo, and decode rewrites cs in place.
            cs[i] = (char)(cs[i] + n - string.charAt(n2 % string.length()));
            ++n2;
        }
        return new String(cs);
    }
}
