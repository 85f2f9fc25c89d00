package unnamed;

import java.util.List;
import java.util.Map;

public interface CommandManager {
    int getPermissionLevel(Player sender, String command);

    List<String> tabComplete(Player sender, String input, BlockPos pos);

    List<Command> getPossibleCommands(Player sender);

    Map<String, Command> getCommands();
}
