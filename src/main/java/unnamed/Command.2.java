package unnamed;

import java.util.List;

public interface Command extends Comparable<Command> {
    String getCommandName();

    String getUsage(Player sender);

    List<String> getAliases();

    void execute(Player sender, String[] args) throws CommandException;

    boolean canUse(Player sender);

    List<String> tabComplete(Player sender, String[] args, BlockPos pos);

    boolean isUsernameIndex(String[] args, int index);
}
