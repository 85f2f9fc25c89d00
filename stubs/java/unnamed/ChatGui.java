// Stand-in for the game's chat overlay of the in-game HUD (engine class not in this program): keeps the printed messages
// as chat lines, newest last, each with the HUD's tick it came in, and prints each on the console (the program's only
// display); draws nothing.
package unnamed;

import java.util.ArrayList;
import java.util.List;

public class ChatGui {
    private final InGameHud hud;
    private final List<ResourceHolder> lines = new ArrayList<ResourceHolder>();
    /** How many lines the chat is scrolled up (0: the newest shows). */
    private int scrollPos;

    public ChatGui(InGameHud hud) {
        this.hud = hud;
    }

    public void printChatMessage(ChatComponent message) {
        // No cap here; the game's chat keeps 100.
        this.lines.add(new ResourceHolder(this.hud.getUpdateCounter(), message, 0));
        System.out.println("chat: " + message.getUnformattedText());
    }

    public void scrollToBottom() {
        this.scrollPos = 0;
    }
}
