/*
 * Contract for running a sender's command, tab-completing input, and listing registered or usable
 * commands.
 */
package unnamed;

import java.util.List;
import java.util.Map;

public interface CommandManager {
    int executeCommand(Player sender, String command);

    List<String> getTabCompletions(Player sender, String input, IntVec3 pos);

    List<ServerCommand> getPossibleCommands(Player sender);

    Map<String, ServerCommand> getCommands();
}
