// Stand-in for the window's mouse (engine input not in this program): the current mouse event, as the console gives it.
package unnamed;

public class ConsoleMouse {
    public static int x;
    public static int y;
    /** The button of the current event (0 left, 1 right), -1 for none. */
    public static int button = -1;
    /** True for a press, false for a release. */
    public static boolean pressed;

    public static void setEvent(int mouseX, int mouseY, int mouseButton, boolean buttonPressed) {
        x = mouseX;
        y = mouseY;
        button = mouseButton;
        pressed = buttonPressed;
    }
}
