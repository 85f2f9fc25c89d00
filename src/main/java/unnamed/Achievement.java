/*
 * Defines an achievement: a statistic with a grid position, an optional parent, an item or block
 * display stack and a special flag. Each construction widens the shared display bounds kept in
 * static fields on ItemTypes, so those bounds cover every achievement built so far. The setters
 * return this for chaining, and the overridden Statistic hooks route to the Achievement versions
 * so chained calls keep this type. registerAchievement performs the base registration and then
 * appends the achievement to ItemTypes.ACHIEVEMENTS.
 */
package unnamed;

public class Achievement extends Statistic {
    public final int displayColumn;
    public final int displayRow;
    public final Achievement parent;
    private final String translationKey;
    private DescriptionFormatter descriptionFormatter;
    public final AdventureBlockData displayStack;
    private boolean special;

    /**
     * Wraps the item in an AdventureBlockData and delegates to the main constructor; the block
     * constructor below does the same for a block.
     */
    public Achievement(String statId, String name, int column, int row, Item item, Achievement parent) {
        this(statId, name, column, row, new AdventureBlockData(item), parent);
    }

    public Achievement(String statId, String name, int column, int row, Block block, Achievement parent) {
        this(statId, name, column, row, new AdventureBlockData(block), parent);
    }

    public Achievement(String statId, String name, int column, int row, AdventureBlockData displayStack, Achievement parent) {
        super(statId, new FormattedText(new StringBuilder(decode(new char[]{}, "", 183)).append(name).toString()));
        this.displayStack = displayStack;
        this.translationKey = new StringBuilder(decode(new char[]{}, "", 183)).append(name).append(decode(new char[]{}, "", 161)).toString();
        this.displayColumn = column;
        this.displayRow = row;

        // Each bound is checked on its own, so one achievement can move several of them; with
        // columns spanning 0..5, a column of 7 raises maxDisplayColumn to 7 and leaves the minimum
        // alone.
        if (column < ItemTypes.minDisplayColumn) {
            ItemTypes.minDisplayColumn = column;
        }

        if (row < ItemTypes.minDisplayRow) {
            ItemTypes.minDisplayRow = row;
        }

        if (column > ItemTypes.maxDisplayColumn) {
            ItemTypes.maxDisplayColumn = column;
        }

        if (row > ItemTypes.maxDisplayRow) {
            ItemTypes.maxDisplayRow = row;
        }

        this.parent = parent;
    }

    public Achievement markIndependent() {
        isIndependent = true;
        return this;
    }

    public Achievement markSpecial() {
        this.special = true;
        return this;
    }

    /**
     * Calls super.registerStat rather than registerStat, because the override below routes back
     * here and the call would recurse without end.
     */
    public Achievement registerAchievement() {
        super.registerStat();
        ItemTypes.ACHIEVEMENTS.add(this);
        return this;
    }

    @Override
    public boolean isAchievement() {
        return true;
    }

    @Override
    public ChatComponent getChatComponent() {
        ChatComponent TextComponent = super.getChatComponent();
        // Special achievements show in dark purple and all others in green.
        TextComponent.getStyle().setColor(this.isSpecial() ? TextFormatting.DARK_PURPLE : TextFormatting.GREEN);
        return TextComponent;
    }

    /**
     * Sets the stat's serializable type and returns this achievement.
     */
    public Achievement withStatType(Class<? extends JsonSerializable> statType) {
        // The cast relies on the superclass call returning this object.
        return (Achievement) super.setStatType(statType);
    }

    public String getDescription() {
        // The key is translated in both branches; a formatter, if one is set, only rewrites the
        // translated text.
        return this.descriptionFormatter != null ? this.descriptionFormatter.format(Translator.translate(this.translationKey)) : Translator.translate(this.translationKey);
    }

    public Achievement setFormatter(DescriptionFormatter formatter) {
        this.descriptionFormatter = formatter;
        return this;
    }

    public boolean isSpecial() {
        return this.special;
    }

    @Override
    public Statistic initIndependentStat() {
        return this.markIndependent();
    }

    @Override
    public Statistic registerStat() {
        return this.registerAchievement();
    }

    @Override
    public Statistic setStatType(Class statType) {
        return this.withStatType(statType);
    }

    /**
     * Shifts each char by offset minus the key char at the same position, reusing the key
     * cyclically, and writes the result back into the given array.
     */
    private static String decode(char[] chars, String key, int offset) {
        char[] buffer = chars;
        int keyIndex = 0;
        for (int i = 0; i < buffer.length; i++) {
            buffer[i] = (char) (buffer[i] + offset - key.charAt(keyIndex % key.length()));
            ++keyIndex;
        }
        return new String(buffer);
    }
}
