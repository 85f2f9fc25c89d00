// Stand-in for the game's in-game overlay (engine class not in this program): its chat, the spectator's hotbar menu and the
// stream indicator, and its tick count; draws nothing.
package unnamed;

public class InGameHud {
    /** The chat lines shown over the game. */
    private final ChatGui chatGui = new ChatGui(this);
    private final SpectatorOverlay spectatorGui;
    private final PulseOverlay streamIndicator;
    /** The ticks the HUD has run in game. */
    private int updateCounter;

    public InGameHud(GameClient client) {
        this.spectatorGui = new SpectatorOverlay(client);
        this.streamIndicator = new PulseOverlay(client);
    }

    public ChatGui getChatGui() {
        return this.chatGui;
    }

    public SpectatorOverlay getSpectatorGui() {
        return this.spectatorGui;
    }

    public int getUpdateCounter() {
        return this.updateCounter;
    }

    /** A tick in game: the stream indicator fades on, the count goes up. */
    public void updateTick() {
        this.streamIndicator.updateFade();
        ++this.updateCounter;
    }

    /**
     * Draws nothing, where the game's fills the rectangle with the colour.
     */
    public static void drawRect(int left, int top, int right, int bottom, int color) {
    }
}
