// Stand-in for the window's mouse (a device this machine lacks): button state from the console's mouse lines.
package org.lwjgl.input;

import unnamed.ConsoleMouse;

public class Mouse {
    /** True when the current mouse event is a press. */
    public static boolean getEventButtonState() {
        return ConsoleMouse.pressed;
    }

    public static boolean isButtonDown(int button) {
        // Only one button can be down at a time here.
        return ConsoleMouse.pressed && ConsoleMouse.button == button;
    }
}
