/*
 * Shows the keys of one of two ban lists. processCommand uses the IP ban list when the first
 * argument matches one decoded keyword, ignoring case, and the player ban list otherwise. It sends
 * a line with the key count and then a line with the keys joined together. canUse blocks the
 * command while both lists are disabled and only then defers to the base check, which requires
 * permission level 3. Tab completion offers two decoded keywords for the first argument only.
 */
package unnamed;

import java.util.List;

public class KeysCommand extends CommandBase {
	
    @Override
    public String getCommandName()
    {
        return decode(new char[] {}, "", 170);
    }
    
    @Override
    public int getRequiredPermissionLevel() {
    	return 3;
    }
    
    @Override
    public boolean canUse(Player sender)
    {
    	// Returning false here skips the base permission check, so no sender can use the command
    	// while neither list is enabled; one enabled list is enough.
    	if (!GameServer.getInstance().getConfigManager().getIpBanList().isEnabled() && !GameServer.getInstance().getConfigManager().getPlayerBanList().isEnabled())
    		return false;
        return super.canUse(sender);
    }
    
    @Override
    public String getCommandUsage(Player sender) {
    	return decode(new char[] {}, "", 188);
    }
    
    @Override
    public void processCommand(Player sender, String[] args) throws CommandException {
    	// No argument, or any other first argument, falls through to the player ban list;
    	// arguments after the first are ignored.
    	if (args.length >= 1 && args[0].equalsIgnoreCase(decode(new char[] {}, "", 228))) {
    		// getKeys() is called twice in each branch, once for the count and once for the joined
    		// listing.
    		sender.sendMessage(new FormattedText(decode(new char[] {}, "", 211), GameServer.getInstance().getConfigManager().getIpBanList().getKeys().length));
    		sender.sendMessage(new ChatComponentText2(joinNiceString(GameServer.getInstance().getConfigManager().getIpBanList().getKeys())));
    	} else {
    		sender.sendMessage(new FormattedText(decode(new char[] {}, "", 175), GameServer.getInstance().getConfigManager().getPlayerBanList().getKeys().length));
    		sender.sendMessage(new ChatComponentText2(joinNiceString(GameServer.getInstance().getConfigManager().getPlayerBanList().getKeys())));
    	}
    }
    
    @Override
    public List<String> getTabCompletions(Player sender, String[] args, IntVec3 pos) {
    	if (args.length == 1) {
            return getListOfStringsMatchingLastWord(args, new String[] { decode(new char[] {}, "", 207), decode(new char[] {}, "", 228) });
    	}
    	// Past the first argument no completions are offered and callers receive null, not an
    	// empty list.
    	return null;
    }

    // Shifts each char by the offset minus the matching (cycled) key char.
    private static String decode(char[] chars, String key, int offset) {
    	int keyIndex = 0;
    	for (int index = 0; index < chars.length; index++) {
    		chars[index] = (char) (chars[index] + offset - key.charAt(keyIndex % key.length()));
    		keyIndex++;
    	}
    	// The shifted values are written back into the array passed in before it is wrapped in a
    	// String.
    	return new String(chars);
    }

}
