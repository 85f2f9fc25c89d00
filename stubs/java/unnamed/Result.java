// Stand-in for the game's item rarity (engine class not in this program): the colour a stack's name is shown in.
package unnamed;

public enum Result {
    NORMAL(TextFormatting.WHITE),
    SPECIAL(TextFormatting.YELLOW),
    /**
     * The game's rarity also has a fourth, light purple level, which this stub lacks.
     */
    ENCHANTED(TextFormatting.AQUA);

    public final TextFormatting color;

    Result(TextFormatting color) {
        this.color = color;
    }
}
