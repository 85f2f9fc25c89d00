// Stand-in for the game's in-game overlay (engine class not in this program): draws nothing.
package unnamed;

public class InGameHud {
    /** The chat lines shown over the game. */
    private final ChatGui chatGui = new ChatGui();

    public ChatGui getChatGui() {
        return this.chatGui;
    }

    public static void drawRect(int left, int top, int right, int bottom, int color) {
    }
}
