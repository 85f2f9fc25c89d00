// Stand-in for the game's translation table (engine class not in this program): translations by key; this program loads none unless added.
package unnamed;

import java.util.HashMap;
import java.util.Map;

public class Translator {
    private static final Map<String, String> translations = new HashMap<String, String>();

    public static void addTranslation(String key, String text) {
        translations.put(key, text);
    }

    public static boolean canTranslate(String key) {
        return translations.containsKey(key);
    }

    public static String translate(String key) {
        String text = translations.get(key);
        return text == null ? key : text;
    }
}
