// Stand-in for the game's chat text resolver (engine class not in this program): gives the text a command shows a player; with no selectors or scores to fill in here, a copy of the text as given.
package unnamed;

public class TitleHelper {
    public static ChatComponent createPacketData(Player sender, ChatComponent component, Entity target) throws CommandException {
        return component.createCopy();
    }
}
