// Stand-in for the game's text helpers (engine class not in this program): whether a text is missing or empty.
package unnamed;

public class TextUtil {
    public static boolean isNullOrEmpty(String text) {
        return text == null || text.isEmpty();
    }
}
