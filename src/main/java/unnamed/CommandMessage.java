/*
 * Sends a chat message, given as JSON text, to one named player. processCommand resolves the first
 * argument to a player, builds the JSON text from the remaining arguments and parses it into a
 * ChatComponent. The component is formatted with both the sender and the target before delivery,
 * and a parse failure is reported with its root cause's message. The command name and usage text
 * come from the local decrypt helper.
 */
package unnamed;

import com.google.gson.JsonParseException;

import java.util.List;

import org.apache.commons.lang3.exception.ExceptionUtils;

public class CommandMessage extends CommandBase
{
    /**
     * Gets the name of the command
     */
    @Override
	public String getCommandName()
    {
        return decrypt(new char[] {}, "", 234);
    }

    /**
     * Return the required permission level for this command.
     */
    @Override
	public int getRequiredPermissionLevel()
    {
        return 2;
    }

    /**
     * Gets the usage string for the command.
     */
    @Override
	public String getCommandUsage(Player sender)
    {
        return decrypt(new char[] {}, "", 202);
    }

    @Override
	public void processCommand(Player sender, String[] args) throws CommandException
    {
        // A target plus at least one JSON argument are required; anything shorter reports the
        // usage text.
        if (args.length < 2)
        {
            throw new WrongUsageException(decrypt(new char[] {}, "", 202));
        }
        else
        {
            EntityPlayer entityplayermp = getPlayer(sender, args[0]);
            // The message text is built from the arguments starting at index 1, so index 0 stays
            // reserved for the target name.
            String s = buildString(args, 1);

            try
            {
                ChatComponent chatbasecomponent = ChatComponent.Serializer.fromJson(s);
                entityplayermp.sendMessage(ChatUtils.formatMessage(sender, chatbasecomponent, entityplayermp));
            }
            catch (JsonParseException jsonparseexception)
            {
                // The root cause is used so the reported detail comes from the underlying parser
                // error; when there is none, an empty detail is passed.
                Throwable throwable = ExceptionUtils.getRootCause(jsonparseexception);
                throw new ChatMessageException(decrypt(new char[] {}, "", 177), throwable == null ? "" : throwable.getMessage());
            }
        }
    }

    @Override
	public List<String> getTabCompletions(Player sender, String[] args, IntVec3 pos)
    {
        // Only the first position, the target name, is completed from the server's player names;
        // later positions return null.
        return args.length == 1 ? getListOfStringsMatchingLastWord(args, GameServer.getInstance().getPlayerNames()): null;
    }

    /**
     * Return whether the specified command parameter index is a username parameter.
     */
    @Override
	public boolean isUsernameIndex(String[] args, int index)
    {
        return index == 0;
    }

    /**
     * Shifts each character by the offset minus the matching key character.
     */
    private static String decrypt(char[] cs, String key, int offset)
    {
        int keyIndex = 0;

        for (int i = 0; i < cs.length; i++)
        {
            // The key repeats through the modulo and the array passed in is overwritten in place;
            // for example, a char of 100 with offset 5 and key char 97 becomes 8.
            cs[i] = (char) (cs[i] + offset - key.charAt(keyIndex % key.length()));
            keyIndex++;
        }

        return new String(cs);
    }
}
