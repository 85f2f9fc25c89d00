// Stand-in for the game's text character rules (engine class not in this program): characters a file name may not hold, characters a text may hold.
package unnamed;

public class SharedConstants {
    /** Characters that no world folder name may hold. */
    public static final char[] FORBIDDEN_CHARS = new char[] {'/', '\n', '\r', '\t', '\u0000', '\f', '`', '?', '*', '\\', '<', '>', '|', '"', ':'};

    /** A printable character that is not the formatting sign. */
    public static boolean isAllowedCharacter(char character) {
        return character != '\u00a7' && character >= ' ' && character != 127;
    }
}
