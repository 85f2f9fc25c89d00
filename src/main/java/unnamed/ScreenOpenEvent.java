package unnamed;

/** Posted when the game client shows a screen (none: back to the game). */
public class ScreenOpenEvent implements Event {
    private final ChatOverlayScreen screen;

    public ScreenOpenEvent(ChatOverlayScreen screen) {
        this.screen = screen;
    }

    public ChatOverlayScreen getScreen() {
        return this.screen;
    }
}
