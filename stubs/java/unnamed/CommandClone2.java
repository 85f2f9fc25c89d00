// Stand-in for a game command whose class is not in this program (CommandRegistry registers it): a name and a usage line; running it shows the sender the usage.
package unnamed;

public class CommandClone2 extends CommandBase {
    @Override
    public String getCommandName() {
        return "clone";
    }

    @Override
    public String getCommandUsage(Player sender) {
        return "/clone";
    }

    @Override
    public void processCommand(Player sender, String[] args) throws CommandException {
        sender.sendMessage(new ChatComponentText2(this.getCommandUsage(sender)));
    }
}
