package unnamed;

import com.google.common.collect.Lists;

import java.util.List;

/**
 * A list of option buttons, laid out as rows of two {@link GuiButton}s rendered side-by-side.
 */
public class ButtonRowList extends SlotList {

    /** ButtonEntry collection of this row list. */
    private final List<ButtonEntry> entries = Lists.newArrayList();

    public ButtonRowList(final GameClient mc, final int width, final int height,
                         final int top, final int bottom,
                         final int slotHeight, final GameSettings2.Option[] options) {
        super(mc, width, height, top, bottom, slotHeight);
        centerListVertically = false;

        // two options per row, the last row may have only a left button
        for (int i = 0; i < options.length; i += 2) {
            final GameSettings2.Option option = options[i];
            // With an odd option count the last row gets a null right option, so 5 options give 3
            // rows and the third has only a left button.
            final GameSettings2.Option nextOption = i < options.length - 1 ? options[i + 1] : null;

            // Buttons sit at width / 2 - 155 and width / 2 + 5, so a width of 400 gives x = 45 and
            // x = 205. The y of 0 is replaced on every draw.
            final GuiButton leftButton = createOptionButton(mc, width / 2 - 155, 0, option);
            final GuiButton rightButton = createOptionButton(mc, width / 2 - 155 + 160, 0, nextOption);
            entries.add(new ButtonEntry(leftButton, rightButton));
        }
    }

    /**
     * Creates a {@link GuiButton} for given option.
     * Internal helper, returns an {@link OptionSlider} for float options
     * and an {@link OptionButton} else.
     *
     * @param mc the {@link GameClient}
     * @param x horizontal position of button
     * @param y vertical position of button
     * @param option the {@link GameSettings2.Option} to create a button for
     * @return the created button, null if option is null
     */
    private GuiButton createOptionButton(final GameClient mc, final int x, final int y,
                                         final GameSettings2.Option option) {
        if (option == null) {
            return null;
        }
        final int i = option.getId();
        return option.isSlider()
                ? new OptionSlider(i, x, y, option)
                : new OptionButton(i, x, y, option, mc.gameSettings.getOptionDisplayString(option));
    }

    public ButtonEntry getListEntry(final int index) {
        return entries.get(index);
    }

    @Override
    protected int getSize() {
        return entries.size();
    }

    @Override
    public int getListWidth() {
        return 400;
    }

    @Override
    public int getHeaderPadding() {
        // Adds 32 to the padding from SlotList above the first row.
        return super.getHeaderPadding() + 32;
    }

    @Override
    public SlotList.Entry getEntry(final int i) {
        return getListEntry(i);
    }

    /**
     * Stores two {@link GuiButton}s for rendering them next to each other.
     */
    public static class ButtonEntry implements SlotList.Entry {
        /**
         * The client is fetched once, when the entry is built, and reused for every draw and
         * click.
         */
        private final GameClient mc = GameClient.getInstance();

        private final GuiButton leftButton;
        private final GuiButton rightButton;

        /**
         * Creates a button row. Both {@link GuiButton}s can be null.
         *
         * @param leftButton first button of row, rendered on the left
         * @param rightButton second button of row, rendered on the right
         */
        public ButtonEntry(final GuiButton leftButton, final GuiButton rightButton) {
            this.leftButton = leftButton;
            this.rightButton = rightButton;
        }

        @Override
        public void drawEntry(final int slotIndex, final int x, final int y, final int listWidth, final int slotHeight,
                              final int mouseX, final int mouseY, final boolean isSelected) {
            if (leftButton != null) {
                // The row's y changes from frame to frame, so both buttons are moved to the row's
                // current y before each draw.
                leftButton.yPosition = y;
                leftButton.drawButton(mc, mouseX, mouseY);
            }
            if (rightButton != null) {
                rightButton.yPosition = y;
                rightButton.drawButton(mc, mouseX, mouseY);
            }
        }

        @Override
        public boolean mousePressed(final int slotIndex, final int x, final int y, final int mouseEvent,
                                    final int relativeX, final int relativeY) {
            // The left button is checked first, and a hit returns at once, so the right button
            // never sees the same press.
            if (leftButton.mousePressed(mc, x, y)) {
                if (leftButton instanceof OptionButton) {
                    // Only OptionButton clicks change a setting here. The label is then read back
                    // from the settings so it shows the stored value.
                    mc.gameSettings.setOptionValue(((OptionButton) leftButton).getOption(), 1);
                    // The option is found again by button id, which createOptionButton set from
                    // option.getId().
                    leftButton.buttonText = mc.gameSettings.getOptionDisplayString(
                            GameSettings2.Option.getOptionById(leftButton.id));
                }
                return true;
            } else if (rightButton != null && rightButton.mousePressed(mc, x, y)) {
                if (rightButton instanceof OptionButton) {
                    mc.gameSettings.setOptionValue(((OptionButton) rightButton).getOption(), 1);
                    rightButton.buttonText = mc.gameSettings.getOptionDisplayString(
                            GameSettings2.Option.getOptionById(rightButton.id));
                }
                return true;
            } else {
                return false;
            }
        }

        @Override
        public void mouseReleased(final int slotIndex, final int x, final int y, final int mouseEvent,
                                  final int relativeX, final int relativeY) {
            // The release goes to both present buttons, whichever one was pressed.
            if (leftButton != null) {
                leftButton.mouseReleased(x, y);
            }
            if (rightButton != null) {
                rightButton.mouseReleased(x, y);
            }
        }

        @Override
        public void setSelected(final int slotIndex, final int x, final int y) {
            // nothing to do
        }
    }
}
