package unnamed;


public class ButtonList extends Screen {

    /**
     * The previous screen to show if the back button is pressed
     */
    private Screen parentScreen;

    /**
     * Reference to the GameSettings object.
     */
    private GameSettings gameSettings;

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

}
