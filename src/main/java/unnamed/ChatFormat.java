/*
 * Static shortcuts over TranslationTable. Plain and parameterized lookups, key checks and the
 * update time all go to the shared instance. translateWithFallback instead reads a separate table,
 * which is loaded from the bundled resource and which setTranslations never changes.
 */
package unnamed;

public class ChatFormat {
    private static TranslationTable translator = TranslationTable.getInstance();
    /**
     * Built through the public constructor, so it keeps the resource contents even after the
     * shared instance is replaced.
     */
    private static TranslationTable fallbackTranslator = new TranslationTable();

    public static String translate(String translateKey) {
        return translator.translate(translateKey);
    }

    public static String translate(String translateKey, Object... parameters) {
        return translator.translate(translateKey, parameters);
    }

    public static String translateWithFallback(String translateKey) {
        return fallbackTranslator.translate(translateKey);
    }

    public static boolean hasTranslation(String translateKey) {
        return translator.hasTranslation(translateKey);
    }

    public static long getLastUpdate() {
        return translator.getLastUpdate();
    }
}
