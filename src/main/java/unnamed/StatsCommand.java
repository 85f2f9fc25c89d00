/*
 * Reports server population to any sender, since the required permission level is 0.
 * processCommand reads the player count once and sends it in a formatted line with the maximum
 * player count. It then sends the config manager's stats and records the same count as the
 * command's query result.
 */
package unnamed;

public class StatsCommand extends CommandBase {
	
    @Override
    public String getCommandName()
    {
        return decode(new char[] {}, "", 239);
    }
    
    @Override
    public int getRequiredPermissionLevel() {
    	return 0;
    }
    
    @Override
    public String getCommandUsage(Player sender) {
    	return decode(new char[] {}, "", 143);
    }
    
    @Override
    public void processCommand(Player sender, String[] args) throws CommandException {
    	// Read once so the message and the QUERY_RESULT stat report the same value.
    	int count = GameServer.getInstance().getPlayerCount();
    	sender.sendMessage(new FormattedText(decode(new char[] {}, "", 192), count, GameServer.getInstance().getMaxPlayers()));
    	// The length check runs first so a missing argument gives false instead of an index error;
    	// the boolean passed to getStats is true only for a case-insensitive keyword match.
    	sender.sendMessage(new ChatComponentText2(GameServer.getInstance().getConfigManager().getStats(args.length > 0 && decode(new char[] {}, "", 223).equalsIgnoreCase(args[0]))));
        sender.setCommandStat(CommandResultStats.Type.QUERY_RESULT, count);
    }

    // Shifts each char by the offset minus the matching (cycled) key char.
    private static String decode(char[] chars, String key, int offset) {
    	int keyIndex = 0;
    	for (int index = 0; index < chars.length; index++) {
    		chars[index] = (char) (chars[index] + offset - key.charAt(keyIndex % key.length()));
    		keyIndex++;
    	}
    	return new String(chars);
    }

}
