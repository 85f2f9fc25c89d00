/*
 * Grants operator status to one named player. processCommand looks the name up in the server's
 * user cache, adds the found profile to the config manager's operators, and notifies operators.
 * Otherwise it throws a usage or command error. Tab completion offers available player names for
 * the first argument only.
 */
package unnamed;

import com.mojang.authlib.GameProfile;

import java.util.List;

public class OpCommand extends CommandBase
{
    @Override
    public String getCommandName()
    {
        return decode(new char[]{}, "", 156);
    }

    @Override
    public int getRequiredPermissionLevel()
    {
        return 3;
    }

    @Override
    public String getCommandUsage(Player sender)
    {
        return decode(new char[]{}, "", 188);
    }

    /**
     * Callback for when the command is executed
     */
    @Override
    public void processCommand(Player sender, String[] args) throws CommandException
    {
        // Exactly one non-empty argument is accepted; no arguments, two names or an empty string
        // all fall to the usage error below.
        if (args.length == 1 && args[0].length() > 0)
        {
            GameServer s = GameServer.getInstance();
            GameProfile gameprofile = s.getUserCache().getProfile(args[0]);

            // An unknown name yields a null profile, so a CommandException carrying that name is
            // thrown and no op is added.
            if (gameprofile == null)
            {
                throw new CommandException(decode(new char[]{}, "", 186), new Object[] {args[0]});
            }
            else
            {
               s.getConfigManager().addOp(gameprofile);
               notifyOperators(sender, this, decode(new char[]{}, "", 215), new Object[] {args[0]});
            }
        }
        else
        {
            throw new WrongUsageException(decode(new char[]{}, "", 188));
        }
    }

    /**
     * Return a list of options when the user types TAB
     */
    @Override
    public List<String> getTabCompletions(Player sender, String[] args, IntVec3 pos)
    {
        // Returns null for any argument past the first, so later words get no suggestions.
        return args.length == 1 ? getListOfStringsMatchingLastWord(args, GameServer.getInstance().getConfigManager().getAvailablePlayerNames()) : null;
    }

    /**
     * Shifts each char in place by m minus the key char at i modulo the key length, so a non-empty
     * array needs a non-empty key.
     */
    private static String decode(char[] e,String k,int m){for(int i=0;i<e.length;i++){e[i] = (char)(e[i] + m - k.charAt(i % k.length()));}return new String(e);}
}
