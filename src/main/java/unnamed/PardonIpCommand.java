/*
 * Lifts a ban on an IP address. The command is offered only while the IP ban list is enabled. The
 * single argument must fully match the address pattern shared with IpBanCommand before it is
 * removed from the list and operators are notified.
 */
package unnamed;

import java.util.List;
import java.util.regex.Matcher;

public class PardonIpCommand extends CommandBase
{
    @Override
    public String getCommandName() {
        return decode(new char[]{}, "", 122);
    }
    
    @Override
    public int getRequiredPermissionLevel() {
        return 3;
    }
    
    @Override
    public boolean canUse(final Player sender) {
        return GameServer.getInstance().getConfigManager().getIpBanList().isEnabled() && super.canUse(sender);
    }
    
    @Override
    public String getCommandUsage(final Player sender) {
        return decode(new char[]{}, "", 130);
    }
    
    @Override
    public void processCommand(final Player sender, final String[] args) throws CommandException {
        // Needs exactly one argument of at least two characters, so a one-character argument gets
        // the usage error here, unlike the name pardon.
        if (args.length == 1 && args[0].length() > 1) {
            // matches() requires the whole argument to fit the pattern, so trailing text after an
            // address fails.
            final Matcher matcher = IpBanCommand.ipPattern.matcher(args[0]);
            if (matcher.matches()) {
                // The typed string itself is the removal key, and operators are notified without
                // first checking that the address was listed.
                GameServer.getInstance().getConfigManager().getIpBanList().remove(args[0]);
                notifyOperators(sender, this, decode(new char[]{}, "", 222), new Object[] { args[0] });
            }
            else {
                // A non-matching argument raises a ChatMessageException rather than the usage
                // error, so the two failures reach the sender differently.
                throw new ChatMessageException(decode(new char[]{}, "", 168));
            }
        }
        else {
            throw new WrongUsageException(decode(new char[]{}, "", 130));
        }
    }
    
    @Override
    public List<String> getTabCompletions(final Player sender, final String[] args, final IntVec3 pos) {
        // Suggestions come from the IP ban list keys and only for the first argument; otherwise
        // null is returned.
        return (args.length == 1) ? getListOfStringsMatchingLastWord(args, GameServer.getInstance().getConfigManager().getIpBanList().getKeys()) : null;
    }
    
    // Shifts each character by the seed minus the matching key character.
    private static String decode(final char[] array, final String key, final int seed) {
        int seedIndex = 0;
        for (int i = 0; i < array.length; ++i) {
            array[i] += (char)(seed - key.charAt(seedIndex++ % key.length()));
        }
        return new String(array);
    }
}
