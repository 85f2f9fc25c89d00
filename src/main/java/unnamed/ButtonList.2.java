package unnamed;

import java.io.IOException;

public class ButtonList extends Screen {

    /**
     * The previous screen to show if the back button is pressed
     */
    private Screen parentScreen;

    /**
     * Reference to the GameSettings object.
     */
    private GameSettings gameClient;

    private boolean compactLayout;

    /**
     * Mouse position values for tooltip
     */
    private int lastMouseX = 0;
    private int hoveredIndex = 0;

    /**
     * timer for mouse hovering.
     */
    private long lastClickTime = 0L;

    @Override
    protected void actionPerformed(Button button) throws IOException {
        if (button.enabled) {
            // The scale is saved before the option changes so that a change can be spotted
            // afterwards.
            int i = this.gameClient.guiScale;

            // Ids below 200 are option buttons. Each click steps the option by 1, and the label is
            // then refreshed to show the new value.
            if (button.id < 200 && button instanceof OptionButton) {
                this.gameClient.setOptionValue(((OptionButton) button).getOption(), 1);
                button.buttonText = this.gameClient.getOptionDisplayString(GameSettings.Options.getOptionById(button.id));
            }

            if (button.id == 200) {
                this.minecraft.soundHandler.playClickSound();
                this.minecraft.displayGuiScreen(this.parentScreen);
            }

            // A new GUI scale changes the scaled width and height, so the screen is rebuilt with
            // them. Otherwise buttons keep positions laid out for the old size.
            if (this.gameClient.guiScale != i) {
                ScaledResolution scaledresolution = new ScaledResolution(this.minecraft);
                int j = scaledresolution.getScaledWidth();
                int k = scaledresolution.getScaledHeight();
                this.setWorldAndResolution(this.minecraft, j, k);
            }

            if (button.id == 201) {
                this.minecraft.soundHandler.playClickSound();
                VideoSettingsScreen gameoptions = new VideoSettingsScreen(this, gameClient);
                this.minecraft.displayGuiScreen(gameoptions);
            }

            if (button.id == 202) {
                this.minecraft.soundHandler.playClickSound();
                ButtonScreenPart optionsrendersettings = new ButtonScreenPart(this, this.gameClient);
                this.minecraft.displayGuiScreen(optionsrendersettings);
            }

            if (button.id == 211) {
                this.minecraft.soundHandler.playClickSound();
                GameOptionsScreen gameoptionsanimations = new GameOptionsScreen(this, this.gameClient);
                this.minecraft.displayGuiScreen(gameoptionsanimations);
            }

            if (button.id == 212) {
                this.minecraft.soundHandler.playClickSound();
                OptionsScreen performance = new OptionsScreen(this, this.gameClient);
                this.minecraft.displayGuiScreen(performance);
            }

            if (button.id == 222) {
                this.minecraft.soundHandler.playClickSound();
                VideoSettingsScreen2 gameoptions2 = new VideoSettingsScreen2(this, gameClient);
                this.minecraft.displayGuiScreen(gameoptions2);
            }

            if (button.id == GameSettings.Options.DONE.ordinal()) {
                return;
            }
        }
    }

    @Override
    public void drawScreen(int x, int y, float ticks) {
        this.drawDefaultBackground();
        this.drawCenteredString(this.fontRenderer, this.message, this.width / 2, this.compactLayout ? 20 : 5, 16777215);
        if (!this.compactLayout && this.gameClient.renderCount > 8) {
        }

        super.drawScreen(x, y, ticks);
        // The tooltip shows only while the pointer stays within 5 px of the anchor stored in
        // lastMouseX and hoveredIndex (a y coordinate). Any larger move resets that anchor and the
        // timer in the else branch.
        if (Math.abs(x - this.lastMouseX) <= 5 && Math.abs(y - this.hoveredIndex) <= 5) {
            int i = 700;

            // The pointer must rest for 700 ms before the tooltip is drawn.
            if (System.currentTimeMillis() >= this.lastClickTime + (long) i) {
                int j = this.width / 2 - 150;
                int k = this.height / 6 - 5;

                // move the tooltip below the buttons when hovering the upper ones
                if (y <= k + 98) {
                    k += 105;
                }

                // The box is 300 px wide and 94 px tall. For width 400, j = 50 and l = 350.
                int l = j + 150 + 150;
                int i1 = k + 84 + 10;
                Button guibutton = this.getButtonAt(x, y);

                if (guibutton != null) {
                    String s = this.getTooltipText(guibutton.buttonText);
                    String as[] = wrapLines(s);

                    // If wrapping yields no lines, nothing is drawn, not even the background box.
                    if (as == null) {
                        return;
                    }

                    this.drawGradientRect(j, k, l, i1, -536870912, -536870912);

                    for (int j1 = 0; j1 < as.length; ++j1) {
                        String s1 = as[j1];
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
}
