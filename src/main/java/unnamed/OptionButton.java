/*
 * A GUI button that may hold a GameSettings2.Option, set only by the option-taking constructor and
 * returned by getOption; other buttons hold null.
 */
package unnamed;

/**
 * Represents a button that renders an option, or is used for other menu options.
 */
public class OptionButton extends GuiButton
{
    private final GameSettings2.Option option;

    /**
     * Passes a null option on, so this button also gets the fixed 150 by 20 size.
     */
    public OptionButton(final int buttonId, final int x, final int y, final String text)
    {
        this(buttonId, x, y, null, text);
    }

    public OptionButton(final int buttonId, final int x, final int y,
                        final int widthIn, final int heightIn, final String text)
    {
        super(buttonId, x, y, widthIn, heightIn, text);
        // Custom-sized buttons never carry an option.
        option = null;
    }

    public OptionButton(final int buttonId, final int x, final int y,
                        final GameSettings2.Option option, final String text)
    {
        super(buttonId, x, y, 150, 20, text);
        this.option = option;
    }

    public GameSettings2.Option getOption()
    {
        return option;
    }
}
