/*
 * Implements a command that sets or clears the scoreboard binding of one CommandResultStats type
 * on an entity or on a command block or sign tile entity. processCommand reads a target-mode word,
 * then the target (an entity argument or three coordinates), an action word, a stat type and, for
 * one action, two names. It resolves the target's CommandResultStats, updates it through
 * CommandResultStats.setScoreBoardStat and notifies operators. getTabCompletions suggests values
 * for the same argument positions, and every literal comes from decrypt.
 */
package unnamed;

import com.google.common.collect.Lists;

import java.util.Collection;
import java.util.List;

public class CommandStats extends CommandBase
{
    @Override
    public String getCommandName()
    {
        return decrypt(new char[]{},"",131);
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
     *  
     * @param sender The command sender that executed the command
     */
    @Override
    public String getCommandUsage(Player sender)
    {
        return decrypt(new char[]{},"",194);
    }

    /**
     * Callback when the command is invoked
     *  
     * @param sender The command sender that executed the command
     * @param args The arguments that were passed
     */
    @Override
    public void processCommand(Player sender, String[] args) throws CommandException
    {
        // A missing mode word is rejected before args[0] is read.
        if (args.length < 1)
        {
            throw new WrongUsageException(decrypt(new char[]{},"",194));
        }
        else
        {
            // flag is true for the block-target form and false for the entity form; the rest of
            // the parse branches on it.
            boolean flag;

            if (args[0].equals(decrypt(new char[]{},"",193)))
            {
                flag = false;
            }
            else
            {
                if (!args[0].equals(decrypt(new char[]{},"",137)))
                {
                    throw new WrongUsageException(decrypt(new char[]{},"",194));
                }

                flag = true;
            }

            int i;

            // i becomes the index of the action word, which follows the target. Block form:
            // args[1..3] are coordinates, so i = 4. Entity form: args[1] is the entity, so i = 2.
            if (flag)
            {
                if (args.length < 5)
                {
                    throw new WrongUsageException(decrypt(new char[]{},"",151));
                }

                i = 4;
            }
            else
            {
                if (args.length < 3)
                {
                    throw new WrongUsageException(decrypt(new char[]{},"",154));
                }

                i = 2;
            }

            // The post-increment leaves i pointing at the stat type argument.
            String s = args[i++];

            if (decrypt(new char[]{},"",213).equals(s))
            {
                // This action needs the stat type plus two names after it. In entity form i = 3,
                // so at least 6 arguments are needed; in block form i = 5, so at least 8.
                if (args.length < i + 3)
                {
                    // i can only be 5 in block form, so this picks the block-specific usage
                    // message.
                    if (i == 5)
                    {
                        throw new WrongUsageException(decrypt(new char[]{},"",209));
                    }

                    throw new WrongUsageException(decrypt(new char[]{},"",189));
                }
            }
            else
            {
                if (!decrypt(new char[]{},"",199).equals(s))
                {
                    throw new WrongUsageException(decrypt(new char[]{},"",194));
                }

                // This action needs only the stat type. That means at least 4 arguments in entity
                // form and 6 in block form.
                if (args.length < i + 1)
                {
                    if (i == 5)
                    {
                        throw new WrongUsageException(decrypt(new char[]{},"",226));
                    }

                    throw new WrongUsageException(decrypt(new char[]{},"",135));
                }
            }

            // A null result means the name matched no stat type, and the command fails.
            CommandResultStats.Type statType = CommandResultStats.Type.getTypeByName(args[i++]);

            if (statType == null)
            {
                throw new CommandException(decrypt(new char[]{},"",213));
            }

            World world = sender.getEntityWorld();
            CommandResultStats stats;

            if (flag)
            {
                // Coordinates start at args[1]. Only command blocks and signs carry
                // CommandResultStats, and any other tile entity is rejected with its position.
                IntVec3 blockpos = parseBlockPos(sender, args, 1, false);
                TileEntity tileentity = world.getTileEntity(blockpos);

                if (tileentity == null)
                {
                    throw new CommandException(decrypt(new char[]{},"",172), new Object[] {Integer.valueOf(blockpos.getX()), Integer.valueOf(blockpos.getY()), Integer.valueOf(blockpos.getZ())});
                }

                if (tileentity instanceof CommandBlock)
                {
                    stats = ((CommandBlock)tileentity).getCommandBlockResult();
                }
                else
                {
                    if (!(tileentity instanceof SignEntity))
                    {
                        throw new CommandException(decrypt(new char[]{},"",172), new Object[] {Integer.valueOf(blockpos.getX()), Integer.valueOf(blockpos.getY()), Integer.valueOf(blockpos.getZ())});
                    }

                    stats = ((SignEntity)tileentity).getStats();
                }
            }
            else
            {
                // The entity form resolves args[1] through getEntity and uses that entity's stats
                // object.
                Entity entity = getEntity(sender, args[1]);
                stats = entity.getScorePack();
            }

            if (decrypt(new char[]{},"",213).equals(s))
            {
                // The names sit right after the stat type. In entity form s1 = args[4] and s2 =
                // args[5]; in block form s1 = args[6] and s2 = args[7]. Both must be non-empty.
                String s1 = args[i++];
                String s2 = args[i];

                if (s1.length() == 0 || s2.length() == 0)
                {
                    throw new CommandException(decrypt(new char[]{},"",213));
                }

                CommandResultStats.setScoreBoardStat(stats, statType, s1, s2);
                // The notification arguments list s2 before s1.
                notifyOperators(sender, this, decrypt(new char[]{},"",193), new Object[] {statType.getTypeName(), s2, s1});
            }
            else if (decrypt(new char[]{},"",199).equals(s))
            {
                // Passing null for both names removes the binding for this stat type.
                CommandResultStats.setScoreBoardStat(stats, statType, null, null);
                notifyOperators(sender, this, decrypt(new char[]{},"",186), new Object[] {statType.getTypeName()});
            }

            // The block position is parsed again from the same arguments, and the tile entity is
            // marked dirty after its stats changed. That lookup already succeeded above.
            if (flag)
            {
                IntVec3 blockpos1 = parseBlockPos(sender, args, 1, false);
                TileEntity tileentity1 = world.getTileEntity(blockpos1);
                tileentity1.markDirty();
            }
        }
    }

    /**
     * Get a list of options for when the user presses the TAB key
     *  
     * @param sender The command sender that pressed the TAB key
     * @param args The arguments so far
     * @param pos The block position used for coordinate completion
     */
    @Override
    public List<String> getTabCompletions(Player sender, String[] args, IntVec3 pos)
    {
        // The branches are tested in order. Length 1 suggests the two mode words, and entity form
        // at length 2 suggests player names. Block form at lengths 2–4 completes coordinates. The
        // action words come at length 3 (entity) or 5 (block), and stat type names at 4 or 6.
        // Objectives come at 6 or 8, matching the argument indexes in processCommand. Any other
        // length returns null.
        return args.length == 1 ? getListOfStringsMatchingLastWord(args, new String[] {decrypt(new char[]{},"",193), decrypt(new char[]{},"",137)}): (args.length == 2 && args[0].equals(decrypt(new char[]{},"",193)) ? getListOfStringsMatchingLastWord(args, this.getPlayerNames()): ((args.length < 2 || args.length > 4 || !args[0].equals(decrypt(new char[]{},"",137))) ? ((args.length == 3 && args[0].equals(decrypt(new char[]{},"",193)) || args.length == 5 && args[0].equals(decrypt(new char[]{},"",137))) ? getListOfStringsMatchingLastWord(args, new String[] {decrypt(new char[]{},"",213), decrypt(new char[]{},"",199)}): ((args.length == 4 && args[0].equals(decrypt(new char[]{},"",193)) || args.length == 6 && args[0].equals(decrypt(new char[]{},"",137))) ? getListOfStringsMatchingLastWord(args, CommandResultStats.Type.getNames()): ((args.length == 6 && args[0].equals(decrypt(new char[]{},"",193)) || args.length == 8 && args[0].equals(decrypt(new char[]{},"",137))) ? getListOfStringsMatchingLastWord(args, this.getObjectiveNames()): null))): getTabCompletionCoordinate(args, 1, pos)));
    }

    /**
     * Get the player names tab completions
     */
    protected String[] getPlayerNames()
    {
        return GameServer.getInstance().getPlayerNames();
    }

    /**
     * Collects objective names from the scoreboard of world 0, skipping objectives whose criteria
     * report read-only, so only those that can be written are offered.
     */
    protected List<String> getObjectiveNames()
    {
        Collection<Score2> collection = GameServer.getInstance().getWorld(0).getScoreboard().getObjectives();
        List<String> list = Lists.<String>newArrayList();

        for (Score2 scoreobjective : collection)
        {
            if (!scoreobjective.getObjective().isReadOnly())
            {
                list.add(scoreobjective.getName());
            }
        }

        return list;
    }

    /**
     * Return whether the specified command parameter index is a username parameter.
     *  
     * @param args The arguments passed to the command
     * @param index The index of the argument being judged
     */
    @Override
    public boolean isUsernameIndex(String[] args, int index)
    {
        // Only the entity form has a username argument, and only at index 1.
        return args.length > 0 && args[0].equals(decrypt(new char[]{},"",193)) && index == 1;
    }

    /**
     * Each char is shifted by shift minus the key char at the same position modulo the key length,
     * and the array passed in is changed in place.
     */
    private static String decrypt(char[] chars,String key,int shift){int i1=0;for(int i2=0;i2<chars.length;i2++){chars[i2]=(char)(chars[i2] + shift - key.charAt(i1%key.length()));i1++;}return new String(chars);}
}
