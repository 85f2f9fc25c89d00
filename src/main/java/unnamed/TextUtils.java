package unnamed;

/** Text helpers of the cheat client. */
public class TextUtils {
    /** The text without its formatting codes (the section sign and the character after it). */
    public static String stripFormatting(String text) {
        return text.replaceAll("\u00a7.", "");
    }
}
