/*
 * Implements a command that moves the world spawn point to either the sender's own position or
 * three parsed coordinates. It then sends the new spawn to every player and tells operators its X,
 * Y and Z. Text comes from a private character-shifting decoder, and tab completion suggests
 * coordinates.
 */
package unnamed;

import java.util.List;

public class TeleportCommand extends CommandBase
{
    @Override
    public String getCommandName()
    {
        return unscramble(new char[] { },
                          "",
                          220);
    }

    /**
     * Gets the required permission level for this command.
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
        return unscramble(new char[] { },
                          "",
                          170);
    }

    /**
     * Callback when the command is invoked
     */
    @Override
    public void processCommand(Player sender,
                               String[] args) throws CommandException
    {
        IntVec3 blockpos;

        // With no arguments, the sender must be usable as a player, and that player's current
        // position becomes the spawn.
        if (args.length == 0)
        {
            blockpos = getCommandSenderAsPlayer(sender).getPosition();
        }
        else
        {
            // Any argument count other than 0 or 3, or a sender without a world, gets the usage
            // text, decoded with the same shift as getCommandUsage.
            if (args.length != 3 || sender.getEntityWorld() == null)
            {
                throw new WrongUsageException(unscramble(new char[] { },
                                                         "",
                                                         170));
            }

            blockpos = parseBlockPos(sender,
                                     args,
                                     0,
                                     true);
        }

        // The world's spawn is set first, then the same position goes out in a spawn-position
        // packet to everyone, and the coordinates are boxed as Integers for the operator notice.
        sender.getEntityWorld().setSpawnPosition(blockpos);
        GameServer.getInstance().getConfigManager().sendToAll(new PacketSpawnPosition(blockpos));
        notifyOperators(sender,
                        this,
                        unscramble(new char[] { },
                                   "",
                                   233),
                        Integer.valueOf(blockpos.getX()), Integer.valueOf(blockpos.getY()), Integer.valueOf(blockpos.getZ()));
    }

    /**
     * Returns the tab completion options for the coordinate arguments.
     */
    @Override
    public List<String> getTabCompletions(Player sender,
                                          String[] args,
                                          IntVec3 pos)
    {
        // Coordinate completions start at argument index 0 and are offered only for one to three
        // arguments; any other count returns null.
        return args.length > 0 && args.length <= 3 ? getTabCompletionCoordinate(args,
                                                                              0,
                                                                              pos) : null;
    }

    /**
     * Decodes a scrambled string by shifting each character against the key.
     */
    private static String unscramble(char[] chars, String key, int shift)
    {
        int index = 0;
        for (int i = 0; i < chars.length; i ++)
        {
            // Same shift as the reload decoder: key characters are subtracted and the shift added,
            // in place in the given array.
            chars[i] = (char)(chars[i] + shift - key.charAt(index % key.length()));
            index ++;
        }
        return new String(chars);
    }
}
