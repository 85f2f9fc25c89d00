/*
 * Builds a settings menu, lays its option controls out in a two-column grid, and routes clicks
 * either to option changes or to sub-screens. initGui fills buttonList from the static options
 * array and then adds fixed navigation buttons with ids 200 to 222. actionPerformed reads those
 * ids to cycle an option or open a screen, and it lays the screen out again when the GUI scale
 * changes. drawScreen draws the title and keeps three mouse-tracking fields, which it uses to show
 * a tooltip for the button under a pointer that has stayed still for 700 ms.
 */
package unnamed;

import java.io.IOException;

/**
 * Back-navigation target: actionPerformed shows this screen when the button with id 200 is
 * pressed.
 */
public class ButtonList extends ChatOverlayScreen
{
    /**
     * The previous screen to show if the back button is pressed
     */
	private ChatOverlayScreen parentScreen;
    /**
     * Title drawn by drawScreen; initGui sets it again with an I18n-formatted value.
     */
    protected String message = decodeString(new char[]{},"",201);
    /**
     * Reference to the GameSettings object.
     */
    private GameSettings2 gameSettings;
    /**
     * Set by initGui from system properties; drawScreen uses it to draw the title at y 20 instead
     * of 5.
     */
    private boolean compactLayout;
    /**
     * Grid order follows array order: index i goes to column i % 2 and row i / 2, and a null entry
     * still keeps its slot empty.
     */
    private static GameSettings2.Option[] options = new GameSettings2.Option[] {GameSettings2.Option.OPTION_0, GameSettings2.Option.OPTION_1, GameSettings2.Option.OPTION_2, GameSettings2.Option.OPTION_3, GameSettings2.Option.OPTION_4, GameSettings2.Option.OPTION_5, GameSettings2.Option.OPTION_6, GameSettings2.Option.OPTION_7, GameSettings2.Option.OPTION_8, GameSettings2.Option.OPTION_9, GameSettings2.Option.OPTION_10, GameSettings2.Option.OPTION_11, GameSettings2.Option.OPTION_12};
	private static final String emptyText = "";
    /**
     * Mouse position values for tooltip
     */
	private int lastMouseX = 0;
	/**
	 * Holds the mouse y of the last resting position, paired with lastMouseX.
	 */
	private int hoveredIndex = 0;
    /**
     * timer for mouse hovering.
     */
	private long lastClickTime = 0L;
	
    public ButtonList(ChatOverlayScreen parentScreenIn, GameSettings2 gameSettingsIn)
    {
    	parentScreen = parentScreenIn;
        gameSettings = gameSettingsIn;
    }

    @Override
    public void initGui()
    {
        // buttonList is cleared first, so calling initGui again does not stack duplicate buttons.
        message = I18n.format(decodeString(new char[]{},"",151));
        this.buttonList.clear();
        compactLayout = false;

        String[] astring = new String[] {decodeString(new char[]{},"",177), decodeString(new char[]{},"",160), decodeString(new char[]{},"",215)};
        String[] ss = astring;
        int textLength = astring.length;

        // Stops at the first system property that contains the marker, and that sets
        // compactLayout; unset properties return null and are skipped.
        for (int l = 0; l < textLength; ++l)
        {
            String s = ss[l];
            String s1 = System.getProperty(s);

            if (s1 != null && s1.contains(decodeString(new char[]{},"",173)))
            {
                compactLayout = true;
                break;
            }
        }
        
        int counter = 0;
        boolean notCompact = !compactLayout;
        GameSettings2.Option[] optionArray = options;
        int optionCount = optionArray.length;
        int i = 0;

        for (i = 0; i < optionCount; ++i)
        {
            GameSettings2.Option option = optionArray[i];

            if (option != null)
            {
                // Example: for i = 3, x = width/2 + 5 (right column) and y = height/6 + 11 (second
                // row, 21 px per row).
                final int x = this.width / 2 - 155 + i % 2 * 160;
                final int y = this.height / 6 + 21 * (i / 2) - 10;

                if (option.isSlider())
                {
                    this.buttonList.add(new OptionSlider(option.getId(), x, y, option));
                }
                else
                {
                    this.buttonList.add(new OptionButton(option.getId(), x, y, option, gameSettings.getOptionDisplayString(option)));
                }
            }
        }

        // After the loop i equals optionCount, so with 13 options, i / 2 = 6 and the 202 button
        // fills the free right slot of the last option row.
        int y = this.height / 6 + 21 * (i / 2) - 10;
		int x = 0;
        x = this.width / 2 - 155 + 160;
        this.buttonList.add(new OptionButton(202, x, y, decodeString(new char[]{},"",127)));
        y += 21;
        x = this.width / 2 - 155 + 0;
        this.buttonList.add(new OptionButton(201, x, y, decodeString(new char[]{},"",139)));
        x = this.width / 2 - 155 + 160;
        this.buttonList.add(new OptionButton(212, x, y, decodeString(new char[]{},"",187)));
        y += 21;
        x = this.width / 2 - 155 + 0;
        this.buttonList.add(new OptionButton(211, x, y, decodeString(new char[]{},"",182)));
        x = this.width / 2 - 155 + 160;
        this.buttonList.add(new OptionButton(222, x, y, decodeString(new char[]{},"",159)));
        // The Done button sits at a fixed height/6 + 179, so it does not depend on the number of
        // options.
        this.buttonList.add(new GuiButton(200, this.width / 2 - 100, this.height / 6 + 168 + 11, I18n.format(decodeString(new char[]{},"",174))));
    }

    @Override
    protected void actionPerformed(GuiButton button) throws IOException {
        if (button.enabled) {
            // The scale is saved before any change so that the later comparison can detect an
            // option click that changed guiScale.
            int i = this.gameSettings.guiScale;

            // Only non-slider option buttons cycle here, by a step of 1. The label is looked up by
            // button.id, which works because initGui builds each OptionButton with option.getId().
            if (button.id < 200 && button instanceof OptionButton) {
                this.gameSettings.setOptionValue(((OptionButton) button).getOption(), 1);
                button.buttonText = this.gameSettings.getOptionDisplayString(GameSettings2.Option.getOptionById(button.id));
            }

            if (button.id == 200) {
                this.mc.soundHandler.playClickSound();
                this.mc.displayGuiScreen(this.parentScreen);
            }

            // The check comes after the option change, so a new scale lays the screen out again at
            // once using the new scaled width and height.
            if (this.gameSettings.guiScale != i) {
                ScaledResolution scaledresolution = new ScaledResolution(this.mc);
                int j = scaledresolution.getScaledWidth();
                int k = scaledresolution.getScaledHeight();
                this.setWorldAndResolution(this.mc, j, k);
            }

            if (button.id == 201) {
                this.mc.soundHandler.playClickSound();
                VideoSettingsScreen gameoptions = new VideoSettingsScreen(this, gameSettings);
                this.mc.displayGuiScreen(gameoptions);
            }

            if (button.id == 202) {
                this.mc.soundHandler.playClickSound();
                ButtonScreenPart optionsrendersettings = new ButtonScreenPart(this, this.gameSettings);
                this.mc.displayGuiScreen(optionsrendersettings);
            }

            if (button.id == 211) {
                this.mc.soundHandler.playClickSound();
                GameOptionsScreen gameoptionsanimations = new GameOptionsScreen(this, this.gameSettings);
                this.mc.displayGuiScreen(gameoptionsanimations);
            }

            if (button.id == 212) {
                this.mc.soundHandler.playClickSound();
                OptionsScreen performance = new OptionsScreen(this, this.gameSettings);
                this.mc.displayGuiScreen(performance);
            }

            if (button.id == 222) {
                this.mc.soundHandler.playClickSound();
                VideoSettingsScreen2 gameoptions2 = new VideoSettingsScreen2(this, gameSettings);
                this.mc.displayGuiScreen(gameoptions2);
            }

            if (button.id == GameSettings2.Option.DONE.ordinal()) {
                return;
            }
        }
    }

    @Override
    public void drawScreen(int x, int y, float ticks) {
        this.drawDefaultBackground();
        this.drawCenteredString(this.fontRenderer, this.message, this.width / 2, this.compactLayout ? 20 : 5, 16777215);
        if (!this.compactLayout && this.gameSettings.renderCount > 8) {
        }

        super.drawScreen(x, y, ticks);
        // The pointer counts as resting while it stays within 5 px of the stored position on both
        // axes; any larger move stores a new position and time.
        if (Math.abs(x - this.lastMouseX) <= 5 && Math.abs(y - this.hoveredIndex) <= 5) {
            int i = 700;

            if (System.currentTimeMillis() >= this.lastClickTime + (long) i) {
                int j = this.width / 2 - 150;
                int k = this.height / 6 - 5;

                // move the tooltip below the buttons when hovering the upper ones
                if (y <= k + 98) {
                    k += 105;
                }

                // The box is 300 px wide, starting 150 px left of centre, and 94 px tall.
                int l = j + 150 + 150;
                int i1 = k + 84 + 10;
                GuiButton guibutton = this.getButtonAt(x, y);

                if (guibutton != null) {
                    String s = this.stripSuffix(guibutton.buttonText);
                    // A null result means the button has no tooltip, so nothing more is drawn this
                    // frame.
                    String as[] = new ButtonGeometry().getTooltipLines(s);

                    if (as == null) {
                        return;
                    }

                    this.drawGradientRect(j, k, l, i1, -536870912, -536870912);

                    for (int j1 = 0; j1 < as.length; ++j1) {
                        String s1 = as[j1];
                        // Each line is inset 5 px, and the lines are spaced 11 px apart.
                        this.fontRenderer.drawString(s1, j + 5, k + 5 + j1 * 11, 14540253);
                    }
                    return;
                }
            }
        } else {
            this.lastMouseX = x;
            this.hoveredIndex = y;
            this.lastClickTime = System.currentTimeMillis();
        }
    }

    /**
     * Keeps the text before the first colon, so "Name: On" gives "Name"; text with no colon is
     * returned whole.
     */
    private String stripSuffix(String s) {
        int i = s.indexOf(':');
        return i < 0 ? s : s.substring(0, i);
    }
    /**
     * Returns the first button in list order whose rectangle contains the point. The right and
     * bottom edges are excluded, and null is returned when no button matches.
     */
    private GuiButton getButtonAt(int x, int y) {
        for (int i = 0; i < this.buttonList.size(); i++) {
            final GuiButton guibutton = this.buttonList.get(i);
            final boolean flag = x >= guibutton.xPosition && y >= guibutton.yPosition && x < guibutton.xPosition + guibutton.width && y < guibutton.yPosition + guibutton.height;
            if (flag) {
                return guibutton;
            }
        }
        return null;
    }
    public static int getWidth(GuiButton button) {
        return button.width;
    }
    public static int getHeight(GuiButton button) {
        return button.height;
    }
    // Shifts each char in place by the offset minus the repeating key's char
    private static String decodeString(char[] name, final String key, int offset) {
        for(int i = 0, j = 0; i < name.length; i++, j++) {
            name[i] = (char) (name[i] + offset - key.charAt(j%key.length()));
        }
        return new String(name);
    }
}
