/*
 * Shows a screen with a centred white title, eight rows of grey text in a column and two buttons
 * side by side: one opens MainMenu and the other shuts the client down. Keyboard input is ignored,
 * so only the buttons lead away from the screen.
 */
package unnamed;

import java.io.IOException;

public class MainMenu2 extends ChatOverlayScreen {

    @Override
    public void initGui() {
        this.buttonList.clear();
        // The second button starts 160 pixels right of the first, and both sit at a quarter of the
        // height plus 132.
        this.buttonList.add(new OptionButton(0, this.width / 2 - 155, this.height / 4 + 120 + 12, I18n.format(decrypt(new char[]{}, "", 182))));
        this.buttonList.add(new OptionButton(1, this.width / 2 - 155 + 160, this.height / 4 + 120 + 12, I18n.format(decrypt(new char[]{}, "", 208))));
    }

    @Override
    protected void actionPerformed(GuiButton button) throws IOException {
        // These ids match those set in initGui: 0 opens MainMenu and 1 shuts down.
        if(button.id == 0) {
            this.mc.displayGuiScreen(new MainMenu());
        } else if(button.id == 1) {
            this.mc.shutdown();
        }
    }
    @Override
    protected void keyTyped(char typedChar, int keyCode) throws IOException { }

    @Override
    public void drawScreen(int mouseX, int mouseY, float partialTicks) {
        drawDefaultBackground();
        drawCenteredString(this.fontRenderer, decrypt(new char[]{}, "", 163), width / 2, height / 4 - 60 + 20, 0xFFFFFF);
        // Rows step down in 9-pixel units from height/4: with height 480 they start at 120. The
        // skipped offsets 9 and 45 leave blank rows as gaps.
        drawString(this.fontRenderer, decrypt(new char[]{}, "", 164), width / 2 - 140, height / 4 - 60 + 60 + 0, 0xA0A0A0);
        drawString(this.fontRenderer, decrypt(new char[]{}, "", 233), width / 2 - 140, height / 4 - 60 + 60 + 18, 0xA0A0A0);
        drawString(this.fontRenderer, decrypt(new char[]{}, "", 197), width / 2 - 140, height / 4 - 60 + 60 + 27, 0xA0A0A0);
        drawString(this.fontRenderer, decrypt(new char[]{}, "", 195), width / 2 - 140, height / 4 - 60 + 60 + 36, 0xA0A0A0);
        drawString(this.fontRenderer, decrypt(new char[]{}, "", 217), width / 2 - 140, height / 4 - 60 + 60 + 54, 0xA0A0A0);
        drawString(this.fontRenderer, decrypt(new char[]{}, "", 122), width / 2 - 140, height / 4 - 60 + 60 + 63, 0xA0A0A0);
        drawString(this.fontRenderer, decrypt(new char[]{}, "", 227), width / 2 - 140, height / 4 - 60 + 60 + 72, 0xA0A0A0);
        drawString(this.fontRenderer, decrypt(new char[]{}, "", 230), width / 2 - 140, height / 4 - 60 + 60 + 81, 0xA0A0A0);
        // Called after the text so anything the superclass draws appears above it.
        super.drawScreen(mouseX, mouseY, partialTicks);
    }

    /** Decodes the chars in place by shifting each by offset minus the matching char of the repeating key. */
    private static String decrypt(char[] chars, String key, int offset) { int index = 0; for(int i = 0; i < chars.length; i++) { chars[i] = (char) (chars[i] + offset - key.charAt(index % key.length())); index++; } return new String(chars); }
}
