package unnamed;

import java.util.Locale;

/**
 * The formatting codes of chat text: the sixteen colours (indices 0 to 15, as the scoreboard's
 * colour slots count them) and the font styles. Each one is written into text as the section sign
 * followed by its code character.
 */
public enum TextFormatting {
    BLACK('0', 0),
    DARK_BLUE('1', 1),
    DARK_GREEN('2', 2),
    DARK_AQUA('3', 3),
    DARK_RED('4', 4),
    DARK_PURPLE('5', 5),
    GOLD('6', 6),
    GRAY('7', 7),
    DARK_GRAY('8', 8),
    BLUE('9', 9),
    GREEN('a', 10),
    AQUA('b', 11),
    RED('c', 12),
    LIGHT_PURPLE('d', 13),
    YELLOW('e', 14),
    WHITE('f', 15),
    OBFUSCATED('k', -1),
    BOLD('l', -1),
    STRIKETHROUGH('m', -1),
    UNDERLINE('n', -1),
    ITALIC('o', -1),
    RESET('r', -1);

    private final String code;
    private final int colorIndex;

    TextFormatting(char code, int colorIndex) {
        this.code = "\u00a7" + code;
        this.colorIndex = colorIndex;
    }

    /** The colour's index (0 to 15), or -1 for a font style and for reset. */
    public int getColorIndex() {
        return this.colorIndex;
    }

    /** The lower-case name, as chat text and the scoreboard's slot names spell it. */
    public String getFriendlyName() {
        return this.name().toLowerCase(Locale.ROOT);
    }

    @Override
    public String toString() {
        return this.code;
    }

    /** The formatting with the given friendly name (any case), or null if there is none. */
    public static TextFormatting getValueByName(String name) {
        if (name == null) {
            return null;
        }

        for (TextFormatting formatting : values()) {
            if (formatting.getFriendlyName().equalsIgnoreCase(name)) {
                return formatting;
            }
        }

        return null;
    }

    /** The colour with the given index (0 to 15), or null if there is none. */
    public static TextFormatting byColorIndex(int index) {
        for (TextFormatting formatting : values()) {
            if (formatting.colorIndex == index) {
                return formatting;
            }
        }

        return null;
    }
}
