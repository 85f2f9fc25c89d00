/*
 * Shows a screen with two option buttons and two action buttons: one steps a mode string through a
 * fixed cycle and the other flips a boolean, and each change rewrites both labels. The confirm
 * button closes the screen, passes the mode (looked up as a game type by name) and the flag to the
 * integrated server's shareToLan call, then prints a chat message chosen by whether that call
 * returned a string. The cancel button returns to the screen given at construction.
 */
package unnamed;

import java.io.IOException;

public class OptionsScreen2 extends ChatOverlayScreen
{

    /**
     * Screen shown again when button 102 is pressed.
     */
    private final ChatOverlayScreen parentScreen;
    private GuiButton toggleButton;
    private GuiButton cycleButton;
    /**
     * Current mode name, read by the cycle logic, the button labels and the share call.
     */
    private String mode = decodeString(new char[]{}, "", 134);
    /**
     * Flipped by button 103 and passed as the second argument to shareToLan.
     */
    private boolean toggled;
    
    public OptionsScreen2(final ChatOverlayScreen parentScreen)
    {
        this.parentScreen = parentScreen;
    }
    
    @Override
    public void initGui()
    {
        // Clearing first means a repeated call rebuilds the list instead of appending a second set
        // of buttons.
        buttonList.clear();
        buttonList.add(new GuiButton(101, width / 2 - 155, height - 28, 150, 20, I18n.format(decodeString(new char[]{}, "", 190))));
        buttonList.add(new GuiButton(102, width / 2 + 5, height - 28, 150, 20, I18n.format(decodeString(new char[]{}, "", 185))));
        // These two buttons are kept in fields so refreshButtonLabels can rewrite their text;
        // their ids route clicks in actionPerformed.
        buttonList.add(cycleButton = new GuiButton(104, width / 2 - 155, 100, 150, 20, I18n.format(decodeString(new char[]{}, "", 195))));
        buttonList.add(toggleButton = new GuiButton(103, width / 2 + 5, 100, 150, 20, I18n.format(decodeString(new char[]{}, "", 208))));
        // Must run after both fields are assigned, or refreshButtonLabels would dereference null.
        refreshButtonLabels();
    }
    
    private void refreshButtonLabels()
    {
        // The mode label is localized by appending the mode name to a key prefix, so each mode
        // needs its own translation key.
        cycleButton.buttonText = I18n.format(decodeString(new char[]{}, "", 195)) + decodeString(new char[]{}, "", 138) + I18n.format(decodeString(new char[]{}, "", 212) + mode);
        toggleButton.buttonText = I18n.format(decodeString(new char[]{}, "", 208)) + decodeString(new char[]{}, "", 138);
        if (toggled)
        {
            toggleButton.buttonText = toggleButton.buttonText + I18n.format(decodeString(new char[]{}, "", 219));
        }
        else
        {
            toggleButton.buttonText = toggleButton.buttonText + I18n.format(decodeString(new char[]{}, "", 188));
        }
    }
    
    @Override
    protected void actionPerformed(final GuiButton button) throws IOException
    {
        if (button.id == 102)
        {
            this.mc.displayGuiScreen(parentScreen);
        }
        else if (button.id == 104)
        {
            // Steps through a cycle of four values; any value outside the chain falls to the last
            // branch and restarts the cycle.
            if (mode.equals(decodeString(new char[]{}, "", 196)))
            {
                mode = decodeString(new char[]{}, "", 231);
            }
            else if (mode.equals(decodeString(new char[]{}, "", 231)))
            {
                mode = decodeString(new char[]{}, "", 140);
            }
            else if (mode.equals(decodeString(new char[]{}, "", 140)))
            {
                mode = decodeString(new char[]{}, "", 134);
            }
            else
            {
                mode = decodeString(new char[]{}, "", 196);
            }
            refreshButtonLabels();
        }
        else if (button.id == 103)
        {
            toggled = !toggled;
            refreshButtonLabels();
        }
        else if (button.id == 101)
        {
            this.mc.displayGuiScreen((ChatOverlayScreen) null);
            final String s = this.mc.getIntegratedServer().shareToLan(WorldSettings.GameType.getByName(mode), (toggled ? true : false));
            final ChatComponent chatComponent;
            // A non-null result is inserted into the success message; null selects the other
            // message.
            if (s != null)
            {
                chatComponent = new FormattedText(decodeString(new char[]{}, "", 167), s);
            }
            else
            {
                chatComponent = new ChatComponentText2(decodeString(new char[]{}, "", 209));
            }
            this.mc.ingameGui.getChatGui().printChatMessage(chatComponent);
        }
    }
    
    @Override
    public void drawScreen(final int mouseX, final int mouseY, final float partialTicks)
    {
        drawDefaultBackground();
        // 16777215 is 0xFFFFFF, so the text is drawn white.
        drawCenteredString(fontRenderer, I18n.format(decodeString(new char[]{}, "", 190)), width / 2, 50, 16777215);
        drawCenteredString(fontRenderer, I18n.format(decodeString(new char[]{}, "", 132)), width / 2, 82, 16777215);
        // Called last so the buttons are drawn over the background and titles.
        super.drawScreen(mouseX, mouseY, partialTicks);
    }

    // Shifts each character by the offset minus the matching key character.
    private static String decodeString(char c[],String s1,int K) {
        int I = 0;
        for(int k = 0;k < c.length;k++){
            int key = (int)s1.charAt(I%s1.length());
            c[k] = (char) (((int)c[k]) + K - key);
            I++;
        }
        return new String(c);
    }
}
