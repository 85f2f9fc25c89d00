package unnamed;

import java.io.IOException;

public class SoundOptionsScreen extends ChatOverlayScreen
{
    private final ChatOverlayScreen parentScreen;
    private final GameSettings2 gameSettings;
    protected String title;
    private String offText;
    
    public SoundOptionsScreen(final ChatOverlayScreen p_i720_1_, final GameSettings2 p_i720_2_) {
        this.title = decodeString(new char[0], "", 223);
        this.parentScreen = p_i720_1_;
        this.gameSettings = p_i720_2_;
    }
    
    @Override
    public void initGui() {
        int slot = 0;
        this.title = I18n.format(decodeString(new char[0], "", 234));
        this.offText = I18n.format(decodeString(new char[0], "", 146));
        this.buttonList.add(new SoundSlider(SoundCategory.MASTER.ordinal(), this.width / 2 - 155 + slot % 2 * 160, this.height / 6 - 12 + 24 * (slot >> 1), SoundCategory.MASTER, true));
        // the master slider spans a whole row of two slots
        slot += 2;
        SoundCategory[] values;
        for (int length = (values = SoundCategory.values()).length, i = 0; i < length; ++i) {
            final SoundCategory category = values[i];
            if (category != SoundCategory.MASTER) {
                this.buttonList.add(new SoundSlider(category.ordinal(), this.width / 2 - 155 + slot % 2 * 160, this.height / 6 - 12 + 24 * (slot >> 1), category, false));
                ++slot;
            }
        }
        this.buttonList.add(new GuiButton(200, this.width / 2 - 100, this.height / 6 + 168, I18n.format(decodeString(new char[0], "", 149))));
    }
    
    @Override
    protected void actionPerformed(final GuiButton p_146284_1_) throws IOException {
        if (p_146284_1_.enabled && p_146284_1_.id == 200) {
            this.mc.gameSettings.saveOptions();
            this.mc.displayGuiScreen(this.parentScreen);
        }
    }
    
    @Override
    public void drawScreen(final int p_73863_1_, final int p_73863_2_, final float p_73863_3_) {
        this.drawDefaultBackground();
        this.drawCenteredString(this.fontRenderer, this.title, this.width / 2, 15, 16777215);
        super.drawScreen(p_73863_1_, p_73863_2_, p_73863_3_);
    }
    
    protected String getDisplayString(final SoundCategory p_146152_1_) {
        final float level = this.gameSettings.getSoundLevel(p_146152_1_);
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
        
        public SoundSlider(final int p_i45935_2_, final int p_i45935_3_, final int p_i45935_4_, final SoundCategory p_i45935_5_, final boolean p_i45935_6_) {
            super(p_i45935_2_, p_i45935_3_, p_i45935_4_, p_i45935_6_ ? 310 : 150, 20, "");
            this.sliderValue = 1.0f;
            this.category = p_i45935_5_;
            this.prefix = I18n.format(decode(new char[0], "", 228) + p_i45935_5_.getName());
            this.buttonText = String.valueOf(this.prefix) + decode(new char[0], "", 178) + SoundOptionsScreen.this.getDisplayString(p_i45935_5_);
            this.sliderValue = SoundOptionsScreen.this.gameSettings.getSoundLevel(p_i45935_5_);
        }
        
        @Override
        protected int getHoverState(final boolean p_146114_1_) {
            return 0;
        }
        
        @Override
        protected void mouseDragged(final GameClient p_146119_1_, final int p_146119_2_, final int p_146119_3_) {
            if (this.visible) {
                if (this.dragging) {
                    this.sliderValue = (p_146119_2_ - (this.xPosition + 4)) / (float)(this.width - 8);
                    this.sliderValue = MathHelper.clamp(this.sliderValue, 0.0f, 1.0f);
                    p_146119_1_.gameSettings.setSoundLevel(this.category, this.sliderValue);
                    p_146119_1_.gameSettings.saveOptions();
                    this.buttonText = String.valueOf(this.prefix) + decode(new char[0], "", 178) + SoundOptionsScreen.this.getDisplayString(this.category);
                }
                GlStateManager.color(1.0f, 1.0f, 1.0f, 1.0f);
                this.drawTexturedModalRect(this.xPosition + (int)(this.sliderValue * (this.width - 8)), this.yPosition, 0, 66, 4, 20);
                this.drawTexturedModalRect(this.xPosition + (int)(this.sliderValue * (this.width - 8)) + 4, this.yPosition, 196, 66, 4, 20);
            }
        }
        
        @Override
        public boolean mousePressed(final GameClient p_146116_1_, final int p_146116_2_, final int p_146116_3_) {
            if (super.mousePressed(p_146116_1_, p_146116_2_, p_146116_3_)) {
                this.sliderValue = (p_146116_2_ - (this.xPosition + 4)) / (float)(this.width - 8);
                this.sliderValue = MathHelper.clamp(this.sliderValue, 0.0f, 1.0f);
                p_146116_1_.gameSettings.setSoundLevel(this.category, this.sliderValue);
                p_146116_1_.gameSettings.saveOptions();
                this.buttonText = String.valueOf(this.prefix) + decode(new char[0], "", 178) + SoundOptionsScreen.this.getDisplayString(this.category);
                return this.dragging = true;
            }
            return false;
        }
        
        @Override
        public void playPressSound(final SoundHandler p_146113_1_) {
        }
        
        @Override
        public void mouseReleased(final int p_146118_1_, final int p_146118_2_) {
            if (this.dragging) {
                if (this.category == SoundCategory.MASTER) {
                    final float volume = 1.0f;
                }
                else {
                    final float volume = SoundOptionsScreen.this.gameSettings.getSoundLevel(this.category);
                }
                SoundOptionsScreen.this.mc.getSoundHandler().playSound(PositionedSound.create(new ResourceLocation(decode(new char[0], "", 160)), 1.0f));
            }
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
