/*
 * Runs another command on behalf of a chosen entity at a given position, optionally only when a
 * given block is found at a second position. processCommand resolves the entity from the first
 * argument and parses coordinates against its position. It can then check the block, and joins the
 * remaining arguments into a command string. That string goes to the server's command manager with
 * a wrapper sender, which takes name, world and stats from the entity, position from the parsed
 * coordinates, and permissions and message output from the original sender.
 */
package unnamed;

import java.util.List;

public class SetBlockCommand extends CommandBase
{
    @Override
    public String getCommandName()
    {
        return decrypt(new char[] { }, "", 140);
    }

    @Override
    public int getRequiredPermissionLevel()
    {
        return 2;
    }

    @Override
    public String getCommandUsage(Player sender)
    {
        return decrypt(new char[] { }, "", 150);
    }

    @Override
    public void processCommand(final Player sender, String[] args) throws CommandException
    {
        // Five arguments are the minimum: the entity, three coordinates and at least one word of
        // the inner command.
        if (args.length < 5)
        {
            throw new WrongUsageException(decrypt(new char[] { }, "", 150));
        }
        else
        {
            final Entity entity = getEntity(sender, args[0], Entity.class);
            // Each coordinate is parsed with the entity's own coordinate on that axis as the base.
            final double xPos = parseDouble(entity.posX, args[1], false);
            final double yPos = parseDouble(entity.posY, args[2], false);
            final double zPos = parseDouble(entity.posZ, args[3], false);
            final IntVec3 blockpos = new IntVec3(xPos, yPos, zPos);
            // Index of the first argument of the inner command: 4 by default, moved to 10 when the
            // block-check form is used.
            int i = 4;

            // The block-check form needs more than ten arguments: the keyword at 4, coordinates at
            // 5 to 7 parsed against the execution position, block at 8, metadata at 9 and the
            // command from 10 onward.
            if (decrypt(new char[] { }, "", 235).equals(args[4]) && args.length > 10)
            {
                World world = entity.getEntityWorld();
                double d4 = parseDouble(xPos, args[5], false);
                double d5 = parseDouble(yPos, args[6], false);
                double d6 = parseDouble(zPos, args[7], false);
                Block block = getBlock(sender, args[8]);
                // Accepts -1 to 15; -1 skips the metadata comparison below, because that test only
                // runs when j is at least 0.
                int j = parseInt(args[9], -1, 15);
                IntVec3 blockpos1 = new IntVec3(d4, d5, d6);
                SortedCollections iblockstate = world.getBlockState(blockpos1);

                // Fails when the block differs, or when a metadata value was given and the block's
                // metadata differs from it.
                if (iblockstate.getBlock() != block || j >= 0 && iblockstate.getBlock().getMetaFromState(iblockstate) != j)
                {
                    throw new CommandException(decrypt(new char[] { }, "", 175), new Object[] {decrypt(new char[] { }, "", 235), entity.getName()});
                }

                i = 10;
            }

            // Joins the arguments from index i onward, so with eight arguments and i at 4,
            // arguments 4 to 7 form the inner command.
            String s = buildString(args, i);
            // Sender that runs the command as the entity, at the parsed position, and forwards messages to the original sender
            final Player profile = new Player()
            {
                @Override
                public String getName()
                {
                    return entity.getName();
                }
                @Override
                public ChatComponent getDisplayName()
                {
                    return entity.getDisplayName();
                }
                @Override
                public void sendMessage(ChatComponent component)
                {
                    sender.sendMessage(component);
                }
                @Override
                public boolean canUseCommand(int permLevel, String commandName)
                {
                    return sender.canUseCommand(permLevel, commandName);
                }
                @Override
                public IntVec3 getPosition()
                {
                    return blockpos;
                }
                @Override
                public Vector3d getLocation()
                {
                    return new Vector3d(xPos, yPos, zPos);
                }
                @Override
                public World getEntityWorld()
                {
                    return entity.worldObj;
                }
                @Override
                public Entity getCommandSenderEntity()
                {
                    return entity;
                }
                @Override
                public boolean isOnline()
                {
                    GameServer minecraftserver = GameServer.getInstance();
                    // Returns false only when a server instance exists and the named game rule is
                    // off in the first world; otherwise true.
                    if (minecraftserver != null && !minecraftserver.worlds[0].getGameRules().getBoolean(decrypt(new char[] { }, "", 187)))
                    {
                        return false;
                    }
                    return true;
                }
                @Override
                public void setCommandStat(CommandResultStats.Type type, int amount)
                {
                    entity.setCommandStat(type, amount);
                }
                // Shifts each character by shift minus the matching key character, cycling through
                // the key; the key is read only when chars is not empty.
                private String decrypt(char[] chars, String key, int shift) {
                    int j = 0;
                    for (int i = 0; i < chars.length; i++) {
                        chars[i] = (char) (chars[i] + shift - key.charAt(j % key.length()));
                        j++;
                    }
                    return new String(chars);
                }
            };
            CommandManager icommandmanager = GameServer.getInstance().getCommandManager();
            try
            {
                int k = icommandmanager.executeCommand(profile, s);

                // The command manager's return value below 1 is treated as failure.
                if (k < 1)
                {
                    throw new CommandException(decrypt(new char[] { }, "", 124), new Object[] { s});
                }
            }
            catch (Throwable throwable)
            {
                // This catch also receives the CommandException thrown just above, so the caller
                // sees this message with the command text and entity name instead.
                throw new CommandException(decrypt(new char[] { }, "", 175), new Object[] {s, entity.getName()});
            }
        }
    }

    /**
     * Return a list of options when the user types TAB
     */
    @Override
    public List<String> getTabCompletions(Player sender, String[] args, IntVec3 pos)
    {
        // With one argument, suggests player names; two to four, coordinates from index 1; six to
        // eight after the keyword, coordinates from index 5; nine after the keyword, block
        // registry keys; otherwise null.
        return args.length == 1 ? getListOfStringsMatchingLastWord(args, GameServer.getInstance().getPlayerNames()): (args.length > 1 && args.length <= 4 ? getTabCompletionCoordinate(args, 1, pos) : (args.length > 5 && args.length <= 8 && decrypt(new char[] { }, "", 235 ).equals(args[4]) ? getTabCompletionCoordinate(args, 5, pos) : (args.length == 9 && decrypt(new char[] { }, "", 235 ).equals(args[4]) ? getListOfStringsMatchingLastWord(args, Block.REGISTRY.getKeys()) : null)));
    }

    @Override
    public boolean isUsernameIndex(String[] args, int index)
    {
        // Only the first argument is treated as a username.
        if (index == 0)
        {
            return true;
        }
        else
        {
            return false;
        }
    }
    /**
     * Same character shift as the sender's helper, applied in place to the given array.
     */
    private static String decrypt(char[] chars, String key, int shift) {
        int j = 0;
        for (int i = 0; i < chars.length;) {
            chars[i] = (char) ((int)(chars[i] + shift - key.charAt(j % key.length())));
            i++;
            j++;
        }
        return new String(chars);
    }
}
