/*
 * Grants operator status to the player named by the single argument. processCommand looks the name
 * up in the server's user cache, adds the resulting profile to the operator list through the
 * config manager and then notifies operators. An unknown name raises a CommandException, and any
 * other argument shape reports the usage text. Tab completion lists known profiles that are not
 * yet operators and whose names match the typed text ignoring case.
 */
package unnamed;

import com.google.common.collect.Lists;
import com.mojang.authlib.GameProfile;

import java.util.List;

public class CommandOp extends CommandBase
{
    /**
     * Gets the name of the command
     */
    @Override
	public String getCommandName()
    {
        return decrypt(new char[] {}, "", 174);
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
        return decrypt(new char[] {}, "", 228);
    }

    @Override
	public void processCommand(Player sender, String[] args) throws CommandException
    {
        // Exactly one non-empty name is accepted; no argument, several arguments or an empty
        // string fall through to the usage error.
        if (args.length == 1 && args[0].length() > 0)
        {
            GameServer gameServer = GameServer.getInstance();
            GameProfile gameprofile = gameServer.getUserCache().getProfile(args[0]);

            // A null profile means the cache gave nothing for this name, so the operator list is
            // left unchanged.
            if (gameprofile == null)
            {
                throw new CommandException(decrypt(new char[] {}, "", 190), args[0]);
            }
            else
            {
                gameServer.getConfigManager().addOp(gameprofile);
                // Operators are notified only after addOp returns, and the message carries the
                // name as typed rather than the profile's stored name.
                notifyOperators(sender, this, decrypt(new char[] {}, "", 230), new Object[] {args[0]});
            }
        }
        else
        {
            throw new WrongUsageException(decrypt(new char[] {}, "", 228));
        }
    }

    @Override
	public List<String> getTabCompletions(Player sender, String[] args, IntVec3 pos)
    {
        if (args.length == 1)
        {
            // With exactly one argument this is args[0], the partial name being completed.
            String s = args[args.length - 1];
            List<String> list = Lists.<String>newArrayList();
            GameProfile[] agameprofile;
            // The profile array is fetched once and reused for both the loop bound and the element
            // reads.
            int i = (agameprofile = GameServer.getInstance().getGameProfiles()).length;

            for (int j = 0; j < i; ++j)
            {
                GameProfile gameprofile = agameprofile[j];

                // Profiles that are already operators are left out, and the match ignores case, so
                // typed "ab" can match a profile named "ABC".
                if (!GameServer.getInstance().getConfigManager().isOp(gameprofile) && startsWithIgnoreCase(s, gameprofile.getName()))
                {
                    list.add(gameprofile.getName());
                }
            }

            return list;
        }
        else
        {
            // Only the first position gets suggestions; later positions return null.
            return null;
        }
    }

    /**
     * Shifts each character by the offset minus the matching key character.
     */
    private static String decrypt(char[] cs, String key, int offset)
    {
        int keyIndex = 0;

        for (int i = 0; i < cs.length; i++)
        {
            // The key is reused cyclically through the modulo, and the caller's array is changed
            // in place before being wrapped in a new String.
            cs[i] = (char) (cs[i] + offset - key.charAt(keyIndex % key.length()));
            keyIndex++;
        }

        return new String(cs);
    }
}
