/*
 * Lifts a ban by player name. The command is offered only while the player ban list is enabled.
 * processCommand looks the name up in the ban list, removes the matching GameProfile and notifies
 * operators. Tab completion suggests names from that same list.
 */
package unnamed;

import com.mojang.authlib.GameProfile;

import java.util.List;

public class PardonCommand extends CommandBase
{
    @Override
    public String getCommandName() {
        return decode(new char[]{}, "", 166);
    }
    
    @Override
    public int getRequiredPermissionLevel() {
        return 3;
    }
    
    @Override
    public String getCommandUsage(final Player sender) {
        return decode(new char[]{}, "", 226);
    }
    
    @Override
    public boolean canUse(final Player sender) {
        // When the ban list is disabled the command is unavailable whatever the sender's
        // permission, and the && stops super.canUse from being consulted at all.
        return GameServer.getInstance().getConfigManager().getPlayerBanList().isEnabled() && super.canUse(sender);
    }
    
    @Override
    public void processCommand(final Player sender, final String[] args) throws CommandException {
        // Exactly one non-empty argument is accepted. No arguments, two or more, or an empty name
        // all fall through to the usage error.
        if (args.length == 1 && args[0].length() > 0) {
            final GameServer gameServer = GameServer.getInstance();
            final GameProfile gameprofile = gameServer.getConfigManager().getPlayerBanList().getProfileByName(args[0]);
            // An unknown name raises a CommandException carrying the name as typed, so nothing is
            // removed and operators hear nothing.
            if (gameprofile == null) {
                throw new CommandException(decode(new char[]{}, "", 230), new Object[] { args[0] });
            }
            // Removal goes through the profile found by name rather than the raw string. The
            // notice then repeats the name as the sender typed it.
            gameServer.getConfigManager().getPlayerBanList().remove(gameprofile);
            notifyOperators(sender, this, decode(new char[]{}, "", 162), new Object[] { args[0] });
        }
        else {
            throw new WrongUsageException(decode(new char[]{}, "", 226), new Object[0]);
        }
    }
    
    @Override
    public List<String> getTabCompletions(final Player sender, final String[] args, final IntVec3 pos) {
        // Only the first argument gets suggestions, drawn from the ban list keys; any later
        // position returns null.
        return (args.length == 1) ? getListOfStringsMatchingLastWord(args, GameServer.getInstance().getConfigManager().getPlayerBanList().getKeys()) : null;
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
