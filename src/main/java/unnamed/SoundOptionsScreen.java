/*
 * Builds a settings screen with one volume slider per sound category and a done button, and lets
 * the user click or drag sliders to change and save each level. initGui places the master slider
 * across the first row and the other categories two to a row. actionPerformed saves the options
 * and returns to the parent screen, and drawScreen draws the background, the title and the
 * buttons. Each SoundSlider takes its starting level from the screen's settings object and writes
 * new levels through the client's settings. It then rebuilds its label through getDisplayString. A
 * press must hit a slider first, because it sets the dragging flag that dragging and releasing
 * depend on.
 */
package unnamed;

import java.io.IOException;

public class SoundOptionsScreen extends ChatOverlayScreen
{
    /**
     * Screen shown again when the done button is pressed.
     */
    private final ChatOverlayScreen parentScreen;
    private final GameSettings2 gameSettings;
    protected String title;
    /**
     * Label used when a level is exactly zero; it is only set in initGui, so getDisplayString
     * relies on initGui running first.
     */
    private String offText;
    
    public SoundOptionsScreen(final ChatOverlayScreen parent, final GameSettings2 settings) {
        this.title = decodeString(new char[0], "", 223);
        this.parentScreen = parent;
        this.gameSettings = settings;
    }
    
    @Override
    public void initGui() {
        // Each slot maps to a column (slot % 2, 160 px apart) and a row (slot >> 1, 24 px apart).
        // For example, slot 3 gives column 1 and row 1, so x = width/2 + 5 and y = height/6 + 12.
        int slot = 0;
        this.title = I18n.format(decodeString(new char[0], "", 234));
        this.offText = I18n.format(decodeString(new char[0], "", 146));
        this.buttonList.add(new SoundSlider(SoundCategory.MASTER.ordinal(), this.width / 2 - 155 + slot % 2 * 160, this.height / 6 - 12 + 24 * (slot >> 1), SoundCategory.MASTER, true));
        // the master slider spans a whole row of two slots
        slot += 2;
        SoundCategory[] values;
        for (int length = (values = SoundCategory.values()).length, i = 0; i < length; ++i) {
            final SoundCategory category = values[i];
            // Master is skipped because it was already added. Each slider's id is its category
            // ordinal.
            if (category != SoundCategory.MASTER) {
                this.buttonList.add(new SoundSlider(category.ordinal(), this.width / 2 - 155 + slot % 2 * 160, this.height / 6 - 12 + 24 * (slot >> 1), category, false));
                ++slot;
            }
        }
        // Id 200 is the only id actionPerformed reacts to.
        this.buttonList.add(new GuiButton(200, this.width / 2 - 100, this.height / 6 + 168, I18n.format(decodeString(new char[0], "", 149))));
    }
    
    @Override
    protected void actionPerformed(final GuiButton button) throws IOException {
        // Sliders update themselves in mousePressed, so every other button falls through here.
        if (button.enabled && button.id == 200) {
            this.mc.gameSettings.saveOptions();
            this.mc.displayGuiScreen(this.parentScreen);
        }
    }
    
    @Override
    public void drawScreen(final int mouseX, final int mouseY, final float partialTicks) {
        this.drawDefaultBackground();
        this.drawCenteredString(this.fontRenderer, this.title, this.width / 2, 15, 16777215);
        super.drawScreen(mouseX, mouseY, partialTicks);
    }
    
    protected String getDisplayString(final SoundCategory category) {
        final float level = this.gameSettings.getSoundLevel(category);
        // The level becomes a whole percent by truncation, so 0.456 shows 45. Only an exact 0
        // shows the off text, while 0.004 shows 0.
        return (level == 0.0f) ? this.offText : (String.valueOf((int)(level * 100.0f)) + decodeString(new char[0], "", 197));
    }
    
    // Shifts every char by the given amount minus the matching key char.
    private static String decodeString(final char[] chars, final String key, final int shift) {
        int keyIndex = 0;
        for (int i = 0; i < chars.length; ++i) {
            chars[i] = (char)(chars[i] + shift - key.charAt(keyIndex % key.length()));
            ++keyIndex;
        }
        return new String(chars);
    }
    
    class SoundSlider extends GuiButton
    {
        private final SoundCategory category;
        private final String prefix;
        public float sliderValue;
        public boolean dragging;
        
        public SoundSlider(final int id, final int x, final int y, final SoundCategory category, final boolean wide) {
            // The wide width of 310 covers both 150 px columns plus the 10 px gap between them.
            super(id, x, y, wide ? 310 : 150, 20, "");
            this.sliderValue = 1.0f;
            this.category = category;
            this.prefix = I18n.format(decode(new char[0], "", 228) + category.getName());
            this.buttonText = String.valueOf(this.prefix) + decode(new char[0], "", 178) + SoundOptionsScreen.this.getDisplayString(category);
            // Replaces the default of 1.0 with the stored level, so the knob starts where the
            // setting is.
            this.sliderValue = SoundOptionsScreen.this.gameSettings.getSoundLevel(category);
        }
        
        @Override
        protected int getHoverState(final boolean mouseOver) {
            return 0;
        }
        
        @Override
        protected void mouseDragged(final GameClient mc, final int mouseX, final int mouseY) {
            if (this.visible) {
                if (this.dragging) {
                    // Maps the mouse x onto 0..1 across the track, leaving 4 px at each end. With
                    // a width of 150 the track is 142, so a mouse at xPosition + 75 gives 71/142 =
                    // 0.5.
                    this.sliderValue = (mouseX - (this.xPosition + 4)) / (float)(this.width - 8);
                    this.sliderValue = MathHelper.clamp(this.sliderValue, 0.0f, 1.0f);
                    mc.gameSettings.setSoundLevel(this.category, this.sliderValue);
                    // Options are saved on every drag event, not just when the drag ends.
                    mc.gameSettings.saveOptions();
                    this.buttonText = String.valueOf(this.prefix) + decode(new char[0], "", 178) + SoundOptionsScreen.this.getDisplayString(this.category);
                }
                GlStateManager.color(1.0f, 1.0f, 1.0f, 1.0f);
                // The knob is drawn as two 4 px halves taken from texture x 0 and 196. It is
                // offset by sliderValue * (width - 8), so its 8 px stay inside the button.
                this.drawTexturedModalRect(this.xPosition + (int)(this.sliderValue * (this.width - 8)), this.yPosition, 0, 66, 4, 20);
                this.drawTexturedModalRect(this.xPosition + (int)(this.sliderValue * (this.width - 8)) + 4, this.yPosition, 196, 66, 4, 20);
            }
        }
        
        @Override
        public boolean mousePressed(final GameClient mc, final int mouseX, final int mouseY) {
            // The superclass decides whether the click hits this button; only then is the value
            // taken from the click position.
            if (super.mousePressed(mc, mouseX, mouseY)) {
                this.sliderValue = (mouseX - (this.xPosition + 4)) / (float)(this.width - 8);
                this.sliderValue = MathHelper.clamp(this.sliderValue, 0.0f, 1.0f);
                mc.gameSettings.setSoundLevel(this.category, this.sliderValue);
                mc.gameSettings.saveOptions();
                this.buttonText = String.valueOf(this.prefix) + decode(new char[0], "", 178) + SoundOptionsScreen.this.getDisplayString(this.category);
                // Setting dragging to true lets later mouseDragged calls keep moving the value
                // until release.
                return this.dragging = true;
            }
            return false;
        }
        
        /**
         * Pressing plays nothing; a sound is played in mouseReleased instead.
         */
        @Override
        public void playPressSound(final SoundHandler soundHandler) {
        }
        
        @Override
        public void mouseReleased(final int mouseX, final int mouseY) {
            if (this.dragging) {
                if (this.category == SoundCategory.MASTER) {
                    final float volume = 1.0f;
                }
                else {
                    final float volume = SoundOptionsScreen.this.gameSettings.getSoundLevel(this.category);
                }
                // Plays a sound once, after a press or drag on this slider ends.
                SoundOptionsScreen.this.mc.getSoundHandler().playSound(PositionedSound.create(new ResourceLocation(decode(new char[0], "", 160)), 1.0f));
            }
            // Cleared on every release, so drag events without a fresh press leave the level
            // unchanged.
            this.dragging = false;
        }
        
        // Shifts every char by the given amount minus the matching key char.
        private String decode(final char[] chars, final String key, final int shift) {
            int keyIndex = 0;
            for (int i = 0; i < chars.length; ++i) {
                chars[i] += (char)(shift - key.charAt(keyIndex % key.length()));
                ++keyIndex;
            }
            return new String(chars);
        }
    }
}
