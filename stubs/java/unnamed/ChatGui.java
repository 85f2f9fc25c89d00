// Stand-in for the game's chat overlay of the in-game HUD (engine class not in this program): keeps the printed messages,
// newest last, and prints each on the console (the program's only display); draws nothing.
package unnamed;

import java.util.ArrayList;
import java.util.List;

public class ChatGui {
    private final List<ChatComponent> messages = new ArrayList<ChatComponent>();
    /** How many lines the chat is scrolled up (0: the newest shows). */
    private int scrollPos;

    public void printChatMessage(ChatComponent message) {
        this.messages.add(message);
        System.out.println("chat: " + message.getUnformattedText());
    }

    public void scrollToBottom() {
        this.scrollPos = 0;
    }

    public List<ChatComponent> getMessages() {
        return this.messages;
    }
}
