/*
 * Shows a confirmation dialog with a title, a message wrapped to the screen width and two buttons,
 * and reports the press to a ConfirmCallback together with the id given at construction. initGui
 * creates both buttons and rewraps the message, and drawScreen paints the title and message lines
 * before the inherited drawing. setCountdown disables the buttons already in the list and
 * updateScreen counts down once per update before re-enabling them, so a countdown only has an
 * effect after initGui has added the buttons.
 */
package unnamed;

import com.google.common.collect.Lists;

import java.io.IOException;
import java.util.List;

public class ConfirmScreen extends ChatOverlayScreen {
    /** Receives the result when one of the buttons is pressed. */
    protected ConfirmCallback callback;

    /** First line of text to display */
    protected String title;

    /** Second line of text to display */
    private String message;

    /**
     * Message split into lines no wider than the screen width minus 50 pixels; rebuilt on each
     * initGui.
     */
    private final List<String> messageLines = Lists.newArrayList();

    /** The text shown for the confirm button */
    protected String confirmButtonText;

    /** The text shown for the cancel button */
    protected String cancelButtonText;

    /** Identifier passed back to the callback. */
    protected int callbackArg;

    /** Screen updates left until the buttons are enabled again. */
    private int countdown;

    public ConfirmScreen(ConfirmCallback callback, String title, String message, int callbackArg) {
        this.callback = callback;
        this.title = title;
        this.message = message;
        this.callbackArg = callbackArg;
        // Default button captions come from I18n.format applied to the strings produced by decode.
        this.confirmButtonText = I18n.format(decode(new char[]{}, "", 144));
        this.cancelButtonText = I18n.format(decode(new char[]{}, "", 176));
    }

    public ConfirmScreen(ConfirmCallback callback, String title, String message, String confirmButtonText, String cancelButtonText, int callbackArg) {
        this.callback = callback;
        this.title = title;
        this.message = message;
        this.confirmButtonText = confirmButtonText;
        this.cancelButtonText = cancelButtonText;
        this.callbackArg = callbackArg;
    }

    @Override
    public void initGui() {
        // Buttons sit 160 pixels apart, the left one 155 pixels left of centre; with width 320 and
        // height 240 they land at x 5 and x 165, both at y 136. Id 0 is confirm and id 1 is
        // cancel, which actionPerformed relies on.
        buttonList.add(new OptionButton(0, width / 2 - 155, height / 6 + 96, confirmButtonText));
        buttonList.add(new OptionButton(1, width / 2 - 155 + 160, height / 6 + 96, cancelButtonText));
        // Clearing first keeps a repeated initGui, such as after a resize, from duplicating the
        // wrapped lines.
        messageLines.clear();
        messageLines.addAll(fontRenderer.listFormattedStringToWidth(message, width - 50));
    }

    @Override
    protected void actionPerformed(GuiButton button) throws IOException {
        // Any button id other than 0 reports false, so the cancel button gives false.
        callback.confirmResult(button.id == 0, callbackArg);
    }

    @Override
    public void drawScreen(int mouseX, int mouseY, float partialTicks) {
        drawDefaultBackground();
        drawCenteredString(fontRenderer, title, width / 2, 70, 0xFFFFFF);
        // Message lines start at y 90, 20 pixels below the title, and each following line is one
        // font height lower.
        int i = 90;
        for (String s : messageLines) {
            drawCenteredString(fontRenderer, s, width / 2, i, 0xFFFFFF);
            i += fontRenderer.FONT_HEIGHT;
        }
        super.drawScreen(mouseX, mouseY, partialTicks);
    }

    /**
     * Disables every button currently in the list; updateScreen turns them back on after the given
     * number of updates.
     */
    public void setCountdown(int countdown) {
        this.countdown = countdown;
        for (GuiButton guibutton : buttonList) {
            guibutton.enabled = false;
        }
    }

    @Override
    public void updateScreen() {
        super.updateScreen();
        // The pre-decrement enables the buttons only on the update where the count reaches exactly
        // zero: setCountdown(3) re-enables them on the third update. Later updates keep
        // decrementing below zero without touching the buttons.
        if (--countdown == 0) {
            for (GuiButton guibutton : buttonList) {
                guibutton.enabled = true;
            }
        }
    }

    /**
     * Shifts each char of charArr in place by value minus the key char of s at the same index,
     * cycling through s, so the array passed in is overwritten before it is wrapped in a String.
     */
    private static String decode(char[] charArr, String s, int value) {
        for (int i = 0, j = 0; i < charArr.length; i++, j++) {
            charArr[i] = (char) (charArr[i] + value - s.charAt(j % s.length()));
        }
        return new String(charArr);
    }
}
