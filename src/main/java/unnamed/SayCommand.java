/*
 * Broadcasts a message from the sender: processCommand builds a chat component from the arguments
 * and hands it, with the sender's name, to the config manager as formatted text. Tab completion
 * matches the last word against the server's player names.
 */
package unnamed;

import java.util.List;

public class SayCommand extends CommandBase
{
    @Override
    public String getCommandName()
    {
        return decode(new char[]{}, "", 171);
    }

    @Override
    public int getRequiredPermissionLevel()
    {
        return 0;
    }

    @Override
    public String getCommandUsage(Player sender)
    {
        return decode(new char[]{}, "", 200);
    }

    /**
     * Callback for when the command is executed
     */
    @Override
    public void processCommand(Player sender, String[] args) throws CommandException
    {
        // An array length is never negative, so this rejects only an empty argument list.
        if (args.length <= 0)
        {
            throw new WrongUsageException(decode(new char[]{}, "", 200));
        }
        else
        {
            // Starts from argument 0 and passes true as the last flag only when the sender is not
            // an EntityPlayer.
            ChatComponent chat = getChatComponentFromNthArg(sender, args, 0, !(sender instanceof EntityPlayer));
            GameServer.getInstance().getConfigManager().sendMessage(new FormattedText(decode(new char[]{}, "", 201), sender.getName(), chat));
        }
    }

    /**
     * Return a list of options when the user types TAB
     */
    @Override
    public List<String> getTabCompletions(Player sender, String[] args, IntVec3 pos)
    {
        // Completion applies at every argument position, unlike the op command's
        // first-argument-only rule.
        return getListOfStringsMatchingLastWord(args, GameServer.getInstance().getPlayerNames());
    }

    /**
     * Same in-place char shift as the op command's helper.
     */
    private static String decode(char[] e,String k,int m){for(int i=0;i<e.length;i++){e[i] = (char)(e[i] + m - k.charAt(i % k.length()));}return new String(e);}
}
