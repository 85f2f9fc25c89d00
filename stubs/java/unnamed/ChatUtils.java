// Stand-in for the game's chat component helper (engine class not in this program): a selector message becomes the names it picks for the sender; other messages are copied as they are.
package unnamed;

public class ChatUtils {
    public static ChatComponent formatMessage(Player sender, ChatComponent component, Entity entity) {
        if (component instanceof SelectorComponent) {
            ChatComponent picked = TargetSelector.getChatComponent(sender, ((SelectorComponent) component).getSelector());
            return picked == null ? new ChatComponentText2("") : picked;
        }
        // Siblings unprocessed, unlike the game.
        return component.createCopy();
    }
}
