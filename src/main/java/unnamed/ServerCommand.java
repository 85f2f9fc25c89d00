package unnamed;

import java.util.List;

public interface ServerCommand extends Comparable {
    String getCommandName();

    String getCommandUsage(Player sender);

    List<String> getAliases();

    void processCommand(Player sender, String[] args) throws CommandException;

    boolean canUse(Player sender);

    List<String> getTabCompletions(Player sender, String[] args, IntVec3 pos);

    boolean isUsernameIndex(String[] args, int index);
}
