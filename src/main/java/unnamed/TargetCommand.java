/*
 * Refreshes an entity and reports the action to operators. With no arguments it acts on the
 * sending player; otherwise it resolves the first argument to an entity. It needs permission level
 * 2 and completes player names for the first argument only.
 */
package unnamed;

import java.util.List;

public class TargetCommand extends CommandBase
{


		@Override
		public String getCommandName()
		{
			return decrypt(new char[] {}, "", 151);
		}

		@Override
		public int getRequiredPermissionLevel()
		{
			return 2;
		}

		@Override
		public String getCommandUsage(Player sender)
		{
			return decrypt(new char[] {}, "", 218);
		}

		@Override
		public void processCommand(Player sender, String[] args) throws CommandException
		{
			if (args.length == 0)
			{
				EntityPlayer entityplayer1 = getCommandSenderAsPlayer(sender);
				entityplayer1.refresh();
				// Both branches send the same message, with the target's name as its only
				// argument.
				notifyOperators(sender, this, decrypt(new char[] {}, "", 198), new Object[] {entityplayer1.getName()});
			}
			else
			{
				Entity entity = getEntity(sender, args[0]);
				entity.refresh();
				notifyOperators(sender, this, decrypt(new char[] {}, "", 198), new Object[] {entity.getName()});
			}
		}

		@Override
		public boolean isUsernameIndex(String[] args, int index)
		{
			// Only index 0 is treated as a player name, matching the tab completion below.
			if (index != 0)
			{
				return false;
			}

			return true;
		}

		@Override
		public List<String> getTabCompletions(Player sender, String[] args, IntVec3 pos)
		{
			// Returns null for any argument after the first.
			return args.length == 1 ?getListOfStringsMatchingLastWord(args, GameServer.getInstance().getPlayerNames()):null;
		}
	// Decodes an obfuscated string constant by shifting each char against the key.
	private static String decrypt(char c[], String key, int l) {
		int k = 0;
		for (int i = 0; i < c.length; i++) {
			c[i] = (char) (c[i] + l - key.charAt(k % key.length()));
			k++;
		}
		return new String(c);
	}
}
