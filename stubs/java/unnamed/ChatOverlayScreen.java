// Stand-in for the game's screen base (engine class not in this program): size, buttons, keys and clicks; draws nothing.
package unnamed;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.lwjgl.input.Keyboard;

public class ChatOverlayScreen extends GlShapeDrawer {
    public GameClient mc;
    public FontRenderer fontRenderer;
    public int width;
    public int height;
    protected List<GuiButton> buttonList = new ArrayList<GuiButton>();
    /** Draws item icons in the screen (the game client's item renderer). */
    protected ItemRenderer itemRenderer;

    public void setWorldAndResolution(GameClient mc, int width, int height) {
        this.mc = mc;
        this.fontRenderer = GameClient.fontRenderer;
        this.itemRenderer = mc.getItemRenderer();
        this.width = width;
        this.height = height;
        this.buttonList.clear();
        this.initGui();
    }

    public void initGui() {
    }

    public void updateScreen() {
    }

    public void onGuiClosed() {
    }

    /** Whether the game waits while the screen is open. */
    public boolean doesGuiPauseGame() {
        return true;
    }

    public void drawScreen(int mouseX, int mouseY, float partialTicks) {
        for (GuiButton button : this.buttonList) {
            button.drawButton(this.mc, mouseX, mouseY);
        }
    }

    protected void keyTyped(char typedChar, int keyCode) throws IOException {
        if (keyCode == 1) {
            this.mc.displayGuiScreen(null);
        }
    }

    protected void mouseClicked(int mouseX, int mouseY, int mouseButton) throws IOException {
        if (mouseButton == 0) {
            for (GuiButton button : new ArrayList<GuiButton>(this.buttonList)) {
                if (button.mousePressed(this.mc, mouseX, mouseY)) {
                    button.playPressSound(this.mc.getSoundHandler());
                    this.actionPerformed(button);
                }
            }
        }
    }

    protected void actionPerformed(GuiButton button) throws IOException {
    }

    /** The current mouse event (ConsoleMouse): a press clicks, a release releases. */
    public void handleMouseInput() throws IOException {
        if (ConsoleMouse.pressed) {
            this.mouseClicked(ConsoleMouse.x, ConsoleMouse.y, ConsoleMouse.button);
        } else {
            this.mouseReleased(ConsoleMouse.x, ConsoleMouse.y, ConsoleMouse.button);
        }
    }

    protected void mouseReleased(int mouseX, int mouseY, int state) {
    }

    /** Whether the key, with a control key held, is the paste key (V). */
    public static boolean isPasteKey(int keyCode) {
        // Only left and right Control count here; the game also takes Command on macOS and refuses
        // the combo with Shift or Alt held.
        return keyCode == Keyboard.KEY_V && Keyboard.isCreated() && (Keyboard.isKeyDown(29) || Keyboard.isKeyDown(157));
    }

    /** The text on the system clipboard ("" when there is none or no clipboard). */
    public static String getClipboardString() {
        try {
            java.awt.datatransfer.Transferable contents = java.awt.Toolkit.getDefaultToolkit().getSystemClipboard().getContents(null);
            if (contents != null && contents.isDataFlavorSupported(java.awt.datatransfer.DataFlavor.stringFlavor)) {
                return (String) contents.getTransferData(java.awt.datatransfer.DataFlavor.stringFlavor);
            }
        } catch (Exception e) {
        }
        return "";
    }

    /** Draws the hover text of a chat component under the mouse (draws nothing). */
    protected void renderComponentHover(ChatComponent component, int x, int y) {
    }

    /** A click on a chat component: a command to run is sent as a chat line. */
    protected boolean handleComponentClick(ChatComponent component) {
        // Other click actions give false here; the game's screen also opens links and files and
        // suggests commands.
        ClickEvent event = component == null ? null : component.getStyle().getClickEvent();
        if (event != null && event.getAction() == ClickEvent.Action.RUN_COMMAND) {
            this.mc.sendChat(event.getValue());
            return true;
        }
        return false;
    }

    /** A shift key held on the keyboard, where there is one. */
    public static boolean isShiftKeyDown() {
        return Keyboard.isCreated() && (Keyboard.isKeyDown(42) || Keyboard.isKeyDown(54));
    }

    public void drawDefaultBackground() {
    }

    /** Draws the plain background, darkened by the tint. */
    public void drawBackground(int tint) {
    }

    public void drawCenteredString(FontRenderer fontRenderer, String text, int x, int y, int color) {
        fontRenderer.drawString(text, x - fontRenderer.getStringWidth(text) / 2, y, color);
    }

    public void drawString(FontRenderer fontRenderer, String text, int x, int y, int color) {
        fontRenderer.drawString(text, x, y, color);
    }
}
