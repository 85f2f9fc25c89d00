/*
 * Implements a command that announces itself to operators only when the server's worlds are
 * present, then halts the server. Its name, usage and message text come from a private
 * character-shifting decoder.
 */
package unnamed;

public class ReloadCommand extends CommandBase
{

    @Override
    public String getCommandName()
    {
        return unscramble(new char[] { },
                          "",
                          120);
    }

    /**
     * Gets the usage string for the command.
     */
    @Override
    public String getCommandUsage(Player sender)
    {
        return unscramble(new char[] { },
                          "",
                          193);
    }

    /**
     * Callback when the command is invoked
     */
    @Override
    public void processCommand(Player sender,
                               String[] args) throws CommandException
    {
        // The notice is skipped when no worlds are loaded, but the halt below runs either way.
        if (GameServer.getInstance().worlds != null)
        {
            notifyOperators(sender,
                            this,
                            unscramble(new char[] { },
                                       "",
                                       198));
        }

        GameServer.getInstance().halt();
    }

    /**
     * Decodes a scrambled string by shifting each character against the key.
     */
    private static String unscramble(char[] chars, String key, int shift)
    {
        int index = 0;
        for (int i = 0; i < chars.length; i ++)
        {
            // Each character gains the shift and loses the key character at the same position,
            // with the key repeating through the modulo. For example, 'A' (65) with shift 120 and
            // key char 'x' (120) stays 65. The array passed in is overwritten.
            chars[i] = (char)(chars[i] + shift - key.charAt(index % key.length()));
            index ++;
        }
        return new String(chars);
    }
}
