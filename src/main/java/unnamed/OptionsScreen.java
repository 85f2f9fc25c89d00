/*
 * Builds a settings screen that lays out a fixed list of options in two columns, as toggle buttons
 * or sliders, plus a back button with id 200 that returns to the parent screen. initGui fills
 * buttonList from the static optionEntries array. actionPerformed steps a clicked toggle through
 * gameOptions and rereads its label from there. drawScreen draws the title and buttons. Once the
 * pointer has stayed within 5 pixels for 700 ms, it finds the button under the pointer, cuts its
 * label at ':' and draws any matching tooltip lines in a dark box.
 */
package unnamed;

import unnamed.GameSettings2.Option;

public class OptionsScreen extends ChatOverlayScreen 
{
    /**
     * Shown again when the back button is pressed.
     */
    private ChatOverlayScreen parentScreen;
    protected String title;
    /**
     * Supplies every toggle's label and receives each toggle change.
     */
    private GameSettings2 gameOptions;
    /**
     * Filled once by the static initializer; its order decides each option's grid cell.
     */
    private static Option[] optionEntries;

    public OptionsScreen(final ChatOverlayScreen parent, final GameSettings2 settings) 
    {
        this.title = decode(new char[0], "", 230);
        this.parentScreen = parent;
        this.gameOptions = settings;
    }

    @Override
    public void initGui() 
    {
        // index%2 picks the column and index/2 the row, e.g. index 3 with width 320 gives x =
        // 160-155+160 = 165 and y = height/6 + 21 - 10, the right cell of the second row.
        int index = 0;
        final Option[] options;
        final int count = (options = OptionsScreen.optionEntries).length;
        for (int i = 0; i < count; ++i) {
            final Option option = options[i];
            final int x = this.width / 2 - 155 + index % 2 * 160;
            final int y = this.height / 6 + 21 * (index / 2) - 10;
            // Toggles start labelled with their current display string; sliders are built from the
            // option alone.
            if (!option.isSlider()) {
                this.buttonList.add(new OptionButton(option.getId(), x, y, option, this.gameOptions.getOptionDisplayString(option)));
            }
            else {
                this.buttonList.add(new OptionSlider(option.getId(), x, y, option));
            }
            ++index;
        }
        // Placed at height/6+179, below the grid; id 200 is what actionPerformed tests for.
        this.buttonList.add(new GuiButton(200, this.width / 2 - 100, this.height / 6 + 168 + 11, I18n.format(decode(new char[0], "", 143))));
    }

    @Override
    protected void actionPerformed(final GuiButton button) 
    {
        // Clicks on disabled buttons do nothing at all.
        if (button.enabled) {
            // setOptionValue is called with a step of 1, then the label is rebuilt through
            // getOptionById, so a toggle's id must map back to its option.
            if (button.id < 200 && button instanceof OptionButton) {
                this.gameOptions.setOptionValue(((OptionButton)button).getOption(), 1);
                button.buttonText = this.gameOptions.getOptionDisplayString(Option.getOptionById(button.id));
            }
            if (button.id == 200) {
                this.mc.soundHandler.playClickSound();
                this.mc.displayGuiScreen(this.parentScreen);
            }
            // This test is separate from the back-button branch, so it runs for any enabled click
            // whose id differs from OPTION_7's ordinal, passing the current scaled width and
            // height to setWorldAndResolution.
            if (button.id != GameSettings2.Option.OPTION_7.ordinal()) {
                final ScaledResolution scaledresolution = new ScaledResolution(this.mc);
                final int i = scaledresolution.getScaledWidth();
                final int j = scaledresolution.getScaledHeight();
                this.setWorldAndResolution(this.mc, i, j);
            }
        }
    }

    /**
     * Kept across frames: where the pointer last settled and when.
     */
    private int lastMouseX = 0;
    private int lastMouseY = 0;
    private long hoverStartTime = 0L;
    @Override
    public void drawScreen(final int mouseX, final int mouseY, final float partialTicks) 
    {
        this.drawDefaultBackground();
        this.drawCenteredString(this.fontRenderer, this.title, this.width / 2, 20, 16777215);
        super.drawScreen(mouseX, mouseY, partialTicks);
        // The tooltip only shows once the mouse has rested near the same spot long enough
        if (Math.abs(mouseX - lastMouseX) > 5 || Math.abs(mouseY - lastMouseY) > 5) {
            // For example, moving from (100,50) to (106,50) re-anchors here and restarts the wait.
            this.lastMouseX = mouseX;
            this.lastMouseY = mouseY;
            hoverStartTime = System.currentTimeMillis();
            return;
        }
        // The tooltip appears only once the current time reaches hoverStartTime + 700 ms.
        int hoverDelay = 700;
        long currentTime = hoverStartTime + hoverDelay;
        if (System.currentTimeMillis() < currentTime) {
            return;
        }
        // The box spans 300 pixels centred on the screen, from width/2-150 to width/2+150.
        final int minX = this.width / 2 - 150;
        int minY = this.height / 6 - 5;
        // With height 240, minY is 35. A pointer at y 133 or above moves the box to 140..234, and
        // a lower pointer keeps it at 35..129.
        if (mouseY <= minY + 98) {
            minY += 105;
        }
        final int maxX = minX + 150 + 150;
        // The box is 94 high, so the longest list (seven lines, 11 pixels apart) starts its last
        // line at minY+71.
        final int maxY = minY + 84 + 10;
        final GuiButton hoveredButton = this.getButtonAt(mouseX, mouseY);
        if (hoveredButton != null) {
            final String strippedName = this.getButtonName(hoveredButton.buttonText);
            final String[] tooltipLines = this.getTooltipLines(strippedName);
            // Labels with no tooltip entry draw no box.
            if (tooltipLines == null) {
                return;
            }
            // -536870912 is ARGB 0xE0000000, a mostly opaque black, and 14540253 is the light grey
            // 0xDDDDDD.
            this.drawGradientRect(minX, minY, maxX, maxY, -536870912, -536870912);
            for (int i = 0; i < tooltipLines.length; ++i) {
                final String line = tooltipLines[i];
                this.fontRenderer.drawString(line, minX + 5, minY + 5 + i * 11, 14540253);
            }
        }
    }
    
    /**
     * Tests the name against nine decoded strings in order. The first match returns its five to
     * seven lines, and no match returns null.
     */
    private String[] getTooltipLines(final String buttonName) {
        if (buttonName.equals(decode(new char[0], "", 165))) {
            return new String[] { decode(new char[0], "", 195), decode(new char[0], "", 121), decode(new char[0], "", 205), decode(new char[0], "", 201), decode(new char[0], "", 184) };
        }
        if (buttonName.equals(decode(new char[0], "", 134))) {
            return new String[] { decode(new char[0], "", 121), decode(new char[0], "", 121), decode(new char[0], "", 205), decode(new char[0], "", 235), decode(new char[0], "", 179) };
        }
        if (buttonName.equals(decode(new char[0], "", 204))) {
            return new String[] { decode(new char[0], "", 120), decode(new char[0], "", 124), decode(new char[0], "", 230), decode(new char[0], "", 201), decode(new char[0], "", 182), decode(new char[0], "", 166) };
        }
        if (buttonName.equals(decode(new char[0], "", 139))) {
            return new String[] { decode(new char[0], "", 159), decode(new char[0], "", 146), decode(new char[0], "", 155), decode(new char[0], "", 191), decode(new char[0], "", 169), decode(new char[0], "", 123) };
        }
        if (buttonName.equals(decode(new char[0], "", 233))) {
            return new String[] { decode(new char[0], "", 229), decode(new char[0], "", 130), decode(new char[0], "", 204), decode(new char[0], "", 167), decode(new char[0], "", 172), decode(new char[0], "", 228) };
        }
        if (buttonName.equals(decode(new char[0], "", 224))) {
            return new String[] { decode(new char[0], "", 163), decode(new char[0], "", 229), decode(new char[0], "", 143), decode(new char[0], "", 238), decode(new char[0], "", 159) };
        }
        if (buttonName.equals(decode(new char[0], "", 219))) {
            return new String[] { decode(new char[0], "", 219), decode(new char[0], "", 131), decode(new char[0], "", 163), decode(new char[0], "", 183), decode(new char[0], "", 213), decode(new char[0], "", 166), decode(new char[0], "", 220) };
        }
        if (buttonName.equals(decode(new char[0], "", 141))) {
            return new String[] { decode(new char[0], "", 141), decode(new char[0], "", 128), decode(new char[0], "", 187), decode(new char[0], "", 136), decode(new char[0], "", 189) };
        }
        if (buttonName.equals(decode(new char[0], "", 124))) {
            return new String[] { decode(new char[0], "", 124), decode(new char[0], "", 149), decode(new char[0], "", 150), decode(new char[0], "", 160), decode(new char[0], "", 183) };
        }
        return null;
    }
    
    // Cuts the button text at the first ':'
    private String getButtonName(final String s) {
        // Text with no colon is used whole; "A: 1" yields "A".
        final int i = s.indexOf(58);
        if (i < 0) {
            return s;
        }
        return s.substring(0, i);
    }
    
    /**
     * Scans in list order and returns the first button whose rectangle holds the point, with right
     * and bottom edges excluded. Sizes come from ButtonList. Returns null when no button matches.
     */
    private GuiButton getButtonAt(final int x, final int y) {
        for (int i = 0; i < this.buttonList.size(); ++i) {
            final GuiButton button = this.buttonList.get(i);
            final int bw = ButtonList.getWidth(button);
            final int bh = ButtonList.getHeight(button);
            final boolean inBounds = x >= button.xPosition && y >= button.yPosition && x < button.xPosition + bw && y < button.yPosition + bh;
            if (inBounds) {
                return button;
            }
        }
        return null;
    }
    
    static {
        // Seven entries; OPTION_7 is not among them.
        OptionsScreen.optionEntries = new Option[] { Option.OPTION_0, Option.OPTION_1, Option.OPTION_2, Option.OPTION_3, Option.OPTION_4, Option.OPTION_5, Option.OPTION_6 };
    }
    
    /**
     * Adds num minus the key character at the same position (cycling through the key) to each
     * character in place, then builds a new String. An empty array returns at once without reading
     * the key.
     */
    private static String decode(final char[] chars, final String key, final int num) {
        int l = 0;
        for (int i = 0; i < chars.length; ++i) {
            final int n = i;
            chars[n] += (char) (num - key.charAt(l % key.length()));
            ++l;
        }
        return new String(chars);
    }
}
