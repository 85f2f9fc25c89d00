/*
 * Implements a permission-level-3 command that takes exactly one integer argument and passes it to
 * the game server as the idle timeout. It then notifies operators of the new value. The name,
 * usage text and notification key come from its own copy of decode.
 */
package unnamed;

public class SetDifficultyCommand extends CommandBase
{

    @Override
    public String getCommandName() {
        return decode(new char[]{},
                "",
                225);
    }

    @Override
    public int getRequiredPermissionLevel() {
        return 3;
    }

    @Override
    public String getCommandUsage(Player sender) {
        return decode(new char[]{},
                "",
                206);
    }

    @Override
    public void processCommand(Player sender, String[] args) throws CommandException
    {
        // Any argument count other than exactly one is treated as wrong usage.
        if (args.length == 1) {
            // An argument that is not a valid integer causes parseInt to throw, so the timeout is
            // left unchanged.
            int i = parseInt(args[0], 0);

            GameServer.getInstance().setIdleTimeout(i);
            // The parsed value is passed as the notification argument, so operators see the value
            // that was applied.
            notifyOperators(sender,
                    this,
                    decode(new char[]{},
                            "",
                            121),
                    i);
        } else {
            throw new WrongUsageException(decode(new char[]{},
                    "",
                    206));
        }
    }

    // Shifts each character by the offset minus the matching (cycled) key character.
    private static String decode(char[] chars, String key, int offset) {
        int keyIndex = 0;
        for (int index = 0; index < chars.length; index++) {
            chars[index] = (char) (chars[index] + offset - key.charAt(keyIndex % key.length()));
            keyIndex++;
        }
        return new String(chars);
    }
}
