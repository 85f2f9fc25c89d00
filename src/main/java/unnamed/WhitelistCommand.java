/*
 * Implements a server command that turns the player whitelist on or off, lists it, adds or removes
 * a player, or reloads it, all through the server's config manager. processCommand picks a branch
 * by comparing the first argument with subcommand names built by decrypt. Each branch that changes
 * state reports to operators through notifyOperators. Tab completion offers the same subcommand
 * names for the first argument and player names for the second argument of add and remove.
 */
package unnamed;

import com.mojang.authlib.GameProfile;

import java.util.List;

public class WhitelistCommand extends CommandBase
{
    /**
     * Gets the name of the command
     */
    @Override
    public String getCommandName()
    {
        return decrypt(new char[] { }, 
"", 167);
    }

    /**
     * Return the required permission level for this command.
     */
    @Override
    public int getRequiredPermissionLevel()
    {
        return 3;
    }

    /**
     * Gets the usage string for the command.
     */
    @Override
    public String getCommandUsage(Player sender)
    {
        return decrypt(new char[] { }, 
"", 182);
    }

    @Override
    public void processCommand(Player sender, String[] args) throws CommandException
    {
        // With no arguments there is no subcommand to dispatch on, so the usage text is thrown; it
        // is built with the same offset (182) as getCommandUsage.
        if(args.length < 1)
        {
            throw new WrongUsageException(decrypt(new char[] { }, 
"", 182));
        }
        else
        {
            // The server instance is fetched once and shared by all branches below.
            GameServer server = GameServer.getInstance();

            // Matching uses equals, so it is exact and case-sensitive; a first argument that
            // matches no branch falls through silently, with no error and no message.
            if(args[0].equals(decrypt(new char[] { }, 
"", 125)))
            {
                server.getConfigManager().setWhitelistEnabled(true);
                notifyOperators(sender, this, decrypt(new char[] { }, 
"", 129));
            }
            else if(args[0].equals(decrypt(new char[] { }, 
"", 163)))
            {
                server.getConfigManager().setWhitelistEnabled(false);
                notifyOperators(sender, this, decrypt(new char[] { }, 
"", 149));
            }
            else if(args[0].equals(decrypt(new char[] { }, 
"", 178)))
            {
                // The message gets two counts as format arguments, whitelisted names first and
                // available player names second; the names themselves follow as a separate
                // message.
                sender.sendMessage(new FormattedText(decrypt(new char[] { }, 
"", 133), new Object[] {Integer.valueOf(server.getConfigManager().getWhitelistedNames().length), Integer.valueOf(server.getConfigManager().getAvailablePlayerNames().length)}));
                String[] names = server.getConfigManager().getWhitelistedNames();
                // joinNiceString merges the array into a single line of chat text.
                sender.sendMessage(new ChatComponentText2(joinNiceString(names)));
            }
            else if(args[0].equals(decrypt(new char[] { }, 
"", 189)))
            {
                // Add needs the player name in args[1]; any arguments after it are ignored.
                if(args.length < 2)
                {
                    throw new WrongUsageException(decrypt(new char[] { }, 
"", 122));
                }

                // Add resolves the name through the server's user cache, while remove looks it up
                // in the config manager's profile source, so the two can differ on which names
                // they accept.
                GameProfile profile = server.getUserCache().getProfile(args[1]);

                // An unknown name fails with a CommandException that carries args[1] as its format
                // argument, and the whitelist is left unchanged.
                if(profile == null)
                {
                    throw new CommandException(decrypt(new char[] { }, 
"", 155), new Object[] {args[1]});
                }

                server.getConfigManager().addToWhitelist(profile);
                notifyOperators(sender, this, decrypt(new char[] { }, 
"", 236), new Object[] {args[1]});
            }
            else if(args[0].equals(decrypt(new char[] { }, 
"", 146)))
            {
                if(args.length < 2)
                {
                    throw new WrongUsageException(decrypt(new char[] { }, 
"", 204));
                }

                // Remove resolves the name through the config manager's profile source rather than
                // the user cache.
                GameProfile profile = server.getConfigManager().getPlayerProfileSource().getByUsername(args[1]);

                if(profile == null)
                {
                    throw new CommandException(decrypt(new char[] { }, 
"", 155), new Object[] {args[1]});
                }

                server.getConfigManager().removeFromWhitelist(profile);
                notifyOperators(sender, this, decrypt(new char[] { }, 
"", 181), new Object[] {args[1]});
            }
            else if(args[0].equals(decrypt(new char[] { }, 
"", 178)))
            {
                server.getConfigManager().reloadWhitelist();
                notifyOperators(sender, this, decrypt(new char[] { }, 
"", 152));
            }
        }
    }

    /**
     * Returns the tab completion options for the given arguments.
     *  
     * @param pos The position where the current command being written is located
     */
    @Override
    public List<String> getTabCompletions(Player sender, String[] args, IntVec3 pos)
    {
        // The first argument completes to the subcommand names, filtered by what has been typed so
        // far.
        if(args.length == 1)
        {
            return getListOfStringsMatchingLastWord(args, new String[] {decrypt(new char[] { }, 
"", 125), decrypt(new char[] { }, 
"", 163), decrypt(new char[] { }, 
"", 178), decrypt(new char[] { }, 
"", 189), decrypt(new char[] { }, 
"", 146), decrypt(new char[] { }, 
"", 178)});
        }
        else
        {
            if(args.length == 2)
            {
                // Remove suggests only names already on the whitelist, while add suggests every
                // name in the user cache.
                if(args[0].equals(decrypt(new char[] { }, 
"", 146)))
                {
                    return getListOfStringsMatchingLastWord(args, GameServer.getInstance().getConfigManager().getWhitelistedNames());
                }

                if(args[0].equals(decrypt(new char[] { }, 
"", 189)))
                {
                    return getListOfStringsMatchingLastWord(args, GameServer.getInstance().getUserCache().getUsernames());
                }
            }

            // Any other argument position, or another subcommand, gives null instead of an empty
            // list.
            return null;
        }
    }

    // Shifts each character by the offset minus the matching key character, in place.
    private static String decrypt(char[] chars, String key, int offset) {
        // Each character is shifted by offset minus the key character at keyIndex modulo key
        // length, so the key repeats. For example, chars {'a'}, key "b" and offset 1 give
        // 97+1-98=96, which is '`'. The array is changed in place, and every caller passes a new
        // array literal.
        int keyIndex = 0;
        for (int i = 0; i < chars.length; i++) {
            chars[i] = (char) (chars[i] + offset - key.charAt(keyIndex % key.length()));
            keyIndex++;
        }
        return new String(chars);
    }
}
