/*
 * Asks the server singleton to share the game to LAN in survival mode, then tells operators the
 * outcome, passing the returned string as a message argument on success.
 */
package unnamed;

public class StatusCommand extends CommandBase
{
    @Override
    public String getCommandName()
    {
        return decrypt(new char[]{}, "", 143);
    }

    @Override
    public String getCommandUsage(Player sender)
    {
        return decrypt(new char[]{}, "", 202);
    }

    @Override
    public void processCommand(Player sender, String[] args) throws CommandException
    {
        String s = GameServer.getInstance().shareToLan(WorldSettings.GameType.SURVIVAL, false);

        // A null return counts as failure and is reported with a message that takes no arguments.
        if (s != null)
        {
            notifyOperators(sender, this, decrypt(new char[]{}, "", 137), new Object[] {s});
        }
        else
        {
            notifyOperators(sender, this, decrypt(new char[]{}, "", 179));
        }
    }

    // Shifts each char by the given amount minus the matching key char.
    private static String decrypt(char[] chars, String key, int shift) {
        // Same cyclic-key loop as in SaveAllCommand, kept here as its own private helper.
        int index = 0;
        for (int i = 0; i < chars.length; i++)
        {
            chars[i] = (char)(chars[i] + shift - key.charAt(index % key.length()));
            index++;
        }
        return new String(chars);
    }
}
