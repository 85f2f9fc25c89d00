/*
 * Provides the shared base for server commands: a default permission level, aliases, tab
 * completion and use check, plus static helpers that turn raw argument strings into numbers,
 * booleans, coordinates, players, entities, items, blocks and chat text. Each parse helper either
 * returns a value or throws a checked exception that carries a message key from decryptString and
 * the values at fault, so a caller can parse its args in sequence and let the first failure stop
 * it. Coordinate helpers resolve relative input against a base such as the sender's position, and
 * the tab helpers build suggestion lists from the word being typed. The only shared state is the
 * static adminLogger, which notifyOperators reports through once setAdminLogger has been called.
 */
package unnamed;

import com.google.common.base.Functions;
import com.google.common.collect.Iterables;
import com.google.common.collect.Lists;
import com.google.common.primitives.Doubles;

import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.UUID;

public abstract class CommandBase implements ServerCommand
{
    /**
     * Static, so one logger serves every command; it stays null until setAdminLogger is called,
     * and notifyOperators does nothing while it is null.
     */
    private static AdminLogger adminLogger;

    /**
     * Default level passed to canUse; since the method is not final, a subclass can return a lower
     * level to open the command to more senders.
     */
    public int getRequiredPermissionLevel()
    {
        return 4;
    }

    /**
     * Gets the list of aliases for this command
     */
    @Override
    public List<String> getAliases()
    {
        return Collections.emptyList();
    }

    /**
     * The sender decides access from the required level and the command name, so overriding either
     * method changes who may run the command.
     */
    @Override
    public boolean canUse(Player sender)
    {
        return sender.canUseCommand(this.getRequiredPermissionLevel(), this.getCommandName());
    }

    /**
     * Return a list of options when the user types TAB
     */
    @Override
    public List<String> getTabCompletions(Player sender, String[] args, IntVec3 pos)
    {
        // Returns null, not an empty list, when a command offers no completions.
        return null;
    }

    /**
     * Parses an integer, throwing a ConfigMessageException if it can't.
     */
    public static int parseInt(String input) throws ConfigMessageException
    {
        // Any NumberFormatException, including overflow past the int range or an empty string, is
        // turned into a ConfigMessageException that carries the raw input.
        try
        {
            return Integer.parseInt(input);
        }
        catch (NumberFormatException e)
        {
            throw new ConfigMessageException(decryptString(new char[] {}, "", 168), input);
        }
    }

    /**
     * Parses an integer bounded inclusively below by min, throwing a ConfigMessageException if it can't.
     */
    public static int parseInt(String input, int min) throws ConfigMessageException
    {
        // Integer.MAX_VALUE as the upper bound means only the min check can fail here.
        return parseInt(input, min, Integer.MAX_VALUE);
    }

    /**
     * Parses an integer bounded inclusively within the given bounds, throwing a ConfigMessageException if it can't.
     */
    public static int parseInt(String input, int min, int max) throws ConfigMessageException
    {
        int i = parseInt(input);

        // Bounds are inclusive; for example, input "5" with min 1 and max 5 passes, while "6"
        // throws with the values 6 and 5.
        if (i < min)
        {
            throw new ConfigMessageException(decryptString(new char[] {}, "", 179), new Object[] {Integer.valueOf(i), Integer.valueOf(min)});
        }
        else if (i > max)
        {
            throw new ConfigMessageException(decryptString(new char[] {}, "", 126), new Object[] {Integer.valueOf(i), Integer.valueOf(max)});
        }
        else
        {
            return i;
        }
    }

    /**
     * Parses a long, throwing a ConfigMessageException if it can't.
     */
    public static long parseLong(String input) throws ConfigMessageException
    {
        // Same as parseInt(String), but over the long range.
        try
        {
            return Long.parseLong(input);
        }
        catch (NumberFormatException e)
        {
            throw new ConfigMessageException(decryptString(new char[] {}, "", 168), input);
        }
    }

    /**
     * Parses a long bounded inclusively within the given bounds, throwing a ConfigMessageException if it can't.
     */
    public static long parseLong(String input, long min, long max) throws ConfigMessageException
    {
        long i = parseLong(input);

        // Inclusive bounds; below min and above max each throw a different message key, with the
        // parsed value and the bound that was crossed.
        if (i < min)
        {
            throw new ConfigMessageException(decryptString(new char[] {}, "", 179), new Object[] {Long.valueOf(i), Long.valueOf(min)});
        }
        else if (i > max)
        {
            throw new ConfigMessageException(decryptString(new char[] {}, "", 126), new Object[] {Long.valueOf(i), Long.valueOf(max)});
        }
        else
        {
            return i;
        }
    }

    /**
     * Parses a block position from three arguments, relative to the sender's position
     */
    public static IntVec3 parseBlockPos(Player sender, String[] args, int startIndex, boolean centerBlock) throws ConfigMessageException
    {
        // The sender's own block position is the base, so each relative argument is measured from
        // where the sender stands.
        IntVec3 blockpos = sender.getPosition();
        // X and Z are checked against plus or minus 30000000 and may be centred; Y is checked
        // against 0 to 256 and is never centred, so a plain Y of 64 stays 64.0 while a plain X of
        // 10 with centerBlock becomes 10.5. The array must hold three args from startIndex on, or
        // indexing fails.
        return new IntVec3(parseDouble((double)blockpos.getX(), args[startIndex], -30000000, 30000000, centerBlock), parseDouble((double)blockpos.getY(), args[startIndex + 1], 0, 256, false), parseDouble((double)blockpos.getZ(), args[startIndex + 2], -30000000, 30000000, centerBlock));
    }

    /**
     * Parses a floating point number, throwing a ConfigMessageException when abnormalities are found (infinity, non-number).
     */
    public static double parseDouble(String input) throws ConfigMessageException
    {
        try
        {
            double d0 = Double.parseDouble(input);

            // Doubles.isFinite rejects both infinity and NaN, which Double.parseDouble accepts, so
            // input such as "NaN" gets the same error as text that is not a number.
            if (!Doubles.isFinite(d0))
            {
                throw new ConfigMessageException(decryptString(new char[] {}, "", 168), input);
            }
            else
            {
                return d0;
            }
        }
        catch (NumberFormatException e)
        {
            throw new ConfigMessageException(decryptString(new char[] {}, "", 168), input);
        }
    }

    /**
     * Parses a floating point number bounded inclusively below by min, throwing a ConfigMessageException if it can't.
     */
    public static double parseDouble(String input, double min) throws ConfigMessageException
    {
        // Because parseDouble(String) already rejects infinity, a max of Double.MAX_VALUE can
        // never be exceeded, and only the min check is live.
        return parseDouble(input, min, Double.MAX_VALUE);
    }

    /**
     * Parses a floating point number bounded inclusively within the given bounds, throwing a ConfigMessageException if it can't.
     */
    public static double parseDouble(String input, double min, double max) throws ConfigMessageException
    {
        double d0 = parseDouble(input);

        // The above-max branch uses a different message key (142) from the int and long versions
        // (126).
        if (d0 < min)
        {
            throw new ConfigMessageException(decryptString(new char[] {}, "", 179), new Object[] {Double.valueOf(d0), Double.valueOf(min)});
        }
        else if (d0 > max)
        {
            throw new ConfigMessageException(decryptString(new char[] {}, "", 142), new Object[] {Double.valueOf(d0), Double.valueOf(max)});
        }
        else
        {
            return d0;
        }
    }

    /**
     * Parses a boolean, throwing a CommandException if the input isn't recognised.
     */
    public static boolean parseBoolean(String input) throws CommandException
    {
        // Two exact, case-sensitive strings map to true and two others to false; any other input,
        // with its text, becomes a CommandException.
        if (!input.equals(decryptString(new char[] {}, "", 231)) && !input.equals(decryptString(new char[] {}, "", 173)))
        {
            if (!input.equals(decryptString(new char[] {}, "", 159)) && !input.equals(decryptString(new char[] {}, "", 151)))
            {
                throw new CommandException(decryptString(new char[] {}, "", 156), new Object[] {input});
            }
            else
            {
                return false;
            }
        }
        else
        {
            return true;
        }
    }

    /**
     * Succeeds only when the sender is itself a ServerPlayer; any other kind of sender makes the
     * command fail with a PermissionMessageException.
     */
    public static ServerPlayer getCommandSenderAsPlayer(Player sender) throws PermissionMessageException
    {
        if (sender instanceof ServerPlayer)
        {
            return (ServerPlayer)sender;
        }
        else
        {
            throw new PermissionMessageException(decryptString(new char[] {}, "", 175), new Object[0]);
        }
    }

    /**
     * Tries in order: the target selector, then a UUID lookup, then an exact username lookup, and
     * throws a bare PermissionMessageException if all three find no one.
     */
    public static ServerPlayer getPlayer(Player sender, String username) throws PermissionMessageException
    {
        ServerPlayer entityplayermp = TargetSelector.getPlayer(sender, username);

        if (entityplayermp == null)
        {
            // UUID.fromString throws IllegalArgumentException for text that is not a UUID, such as
            // a plain name, and that case just skips on to the name lookup.
            try
            {
                entityplayermp = GameServer.getInstance().getConfigManager().getPlayerByUUID(UUID.fromString(username));
            }
            catch (IllegalArgumentException ignored)
            {
                // not a UUID, fall back to the name lookup below
            }
        }

        if (entityplayermp == null)
        {
            entityplayermp = GameServer.getInstance().getConfigManager().getPlayerByUsername(username);
        }

        if (entityplayermp == null)
        {
            throw new PermissionMessageException();
        }
        else
        {
            return entityplayermp;
        }
    }

    /**
     * Using Entity.class as the wanted type means the type check in the general overload passes
     * for any entity found.
     */
    public static Entity getEntity(Player sender, String target) throws PlayerNotFoundException
    {
        return getEntity(sender, target, Entity.class);
    }

    public static <T extends Entity> T getEntity(Player commandSender, String target, Class <? extends T > targetClass) throws PlayerNotFoundException
    {
        // Lookup order is selector, then player username, then UUID; the UUID step first asks the
        // server for any entity and only then for a player.
        Entity entity = TargetSelector.getEntity(commandSender, target, targetClass);
        GameServer minecraftserver = GameServer.getInstance();

        if (entity == null)
        {
            entity = minecraftserver.getConfigManager().getPlayerByUsername(target);
        }

        if (entity == null)
        {
            try
            {
                UUID uuid = UUID.fromString(target);
                entity = minecraftserver.getEntityByUUID(uuid);

                if (entity == null)
                {
                    entity = minecraftserver.getConfigManager().getPlayerByUUID(uuid);
                }
            }
            catch (IllegalArgumentException e)
            {
                // Reached only when nothing matched by selector or name and the target is not a
                // UUID, so that case gets its own message key instead of the plain not-found
                // exception.
                throw new PlayerNotFoundException(decryptString(new char[] {}, "", 158), new Object[0]);
            }
        }

        // An entity was found but of the wrong class, or the UUID matched nothing; both end in the
        // same plain not-found exception.
        if (entity != null && targetClass.isAssignableFrom(entity.getClass()))
        {
            return (T)entity;
        }
        else
        {
            throw new PlayerNotFoundException();
        }
    }

    public static List<Entity> getEntityList(Player sender, String target) throws PlayerNotFoundException
    {
        // A selector may match many entities, or none, and returns them all; any other target goes
        // through getEntity, so it yields one entity or throws instead of returning an empty list.
        return TargetSelector.isSelector(target) ? TargetSelector.matchEntities(sender, target, Entity.class) : Lists.newArrayList(new Entity[] {getEntity(sender, target)});
    }

    /**
     * When no player is found and the query is not a selector, the raw query text is returned as
     * the name, so only selectors can make this method fail.
     */
    public static String getPlayerName(Player sender, String query) throws PermissionMessageException
    {
        try
        {
            return getPlayer(sender, query).getName();
        }
        catch (PermissionMessageException playernotfoundexception)
        {
            if (TargetSelector.isSelector(query))
            {
                throw playernotfoundexception;
            }
            else
            {
                return query;
            }
        }
    }

    /**
     * Falls back from player name to the entity's display text, and then to the raw target; a
     * selector that matches nothing still throws.
     */
    public static String getEntityName(Player sender, String target) throws PlayerNotFoundException
    {
        try
        {
            return getPlayer(sender, target).getName();
        }
        catch (PermissionMessageException playerNotFound)
        {
            try
            {
                return getEntity(sender, target).getDisplayName().toString();
            }
            catch (PlayerNotFoundException entitynotfoundexception)
            {
                if (TargetSelector.isSelector(target))
                {
                    throw entitynotfoundexception;
                }
                else
                {
                    return target;
                }
            }
        }
    }

    public static ChatComponent getChatComponentFromNthArg(Player sender, String[] args, int index) throws CommandException, PermissionMessageException
    {
        return getChatComponentFromNthArg(sender, args, index, false);
    }

    /**
     * Joins args from index onward with a separator between each pair; if index is at or past
     * args.length the result is an empty component.
     */
    public static ChatComponent getChatComponentFromNthArg(Player sender, String[] args, int index, boolean resolveSelectors) throws PermissionMessageException
    {
        ChatComponent ichatcomponent = new ChatComponentText2("");

        for (int i = index; i < args.length; ++i)
        {
            if (i > index)
            {
                ichatcomponent.appendText(decryptString(new char[] {}, "",  191));
            }

            ChatComponent ichatcomponent1 = new ChatComponentText2(args[i]);

            // With resolveSelectors, each arg the selector can turn into a component is replaced
            // by it; an arg it cannot resolve stays literal text unless it looks like a selector,
            // which throws.
            if (resolveSelectors)
            {
                ChatComponent ichatcomponent2 = TargetSelector.getChatComponent(sender, args[i]);

                if (ichatcomponent2 == null)
                {
                    if (TargetSelector.isSelector(args[i]))
                    {
                        throw new PermissionMessageException();
                    }
                }
                else
                {
                    ichatcomponent1 = ichatcomponent2;
                }
            }

            ichatcomponent.appendSibling(ichatcomponent1);
        }

        return ichatcomponent;
    }

    /**
     * Same joining as getChatComponentFromNthArg, with the same separator, but plain text with no
     * selector handling; for example args {"a","b","c"} from startPos 1 give "b", the separator,
     * then "c".
     */
    public static String buildString(String[] args, int startPos)
    {
        StringBuilder stringbuilder = new StringBuilder();

        for (int i = startPos; i < args.length; ++i)
        {
            if (i > startPos)
            {
                stringbuilder.append(decryptString(new char[] {}, "", 191));
            }

            String s = args[i];
            stringbuilder.append(s);
        }

        return stringbuilder.toString();
    }

    /**
     * Parses a world coordinate that may be relative to the given base
     */
    public static ParsedCoordinate parseCoordinate(double base, String input, boolean centerBlock) throws ConfigMessageException
    {
        return parseCoordinate(base, input, -30000000, 30000000, centerBlock);
    }

    /**
     * The returned ParsedCoordinate keeps the base-free offset apart from the final value, so
     * callers can tell how much was typed and whether it was relative.
     */
    public static ParsedCoordinate parseCoordinate(double base, String input, int min, int max, boolean centerBlock) throws ConfigMessageException
    {
        // A leading prefix marks the coordinate as relative to base; a relative coordinate needs a
        // real base, so a NaN base is refused.
        boolean flag = input.startsWith(decryptString(new char[] {}, "", 167));

        if (flag && Double.isNaN(base))
        {
            throw new ConfigMessageException(decryptString(new char[] {}, "", 168), new Object[] {Double.valueOf(base)});
        }
        else
        {
            double d0 = 0.0D;

            // A relative input that is only the prefix skips parsing and leaves the offset at 0.0,
            // so the coordinate equals base; for example base 64.0 gives 64.0.
            if (!flag || input.length() > 1)
            {
                boolean flag1 = input.contains(decryptString(new char[] {}, "", 224));

                // The prefix is cut off before parsing, so the text after it is read as a signed
                // offset.
                if (flag)
                {
                    input = input.substring(1);
                }

                d0 += parseDouble(input);

                // Half a block is added only to absolute input without the second marker and only
                // when centerBlock is set; an absolute input without either marker that parses to
                // 10 gives 10.5.
                if (!flag1 && !flag && centerBlock)
                {
                    d0 += 0.5D;
                }
            }

            // A min and max both of 0 turn off range checks. Here the check runs on the offset
            // before base is added, so a relative value is limited by the size of its offset, not
            // by where it ends up.
            if (min != 0 || max != 0)
            {
                if (d0 < (double)min)
                {
                    throw new ConfigMessageException(decryptString(new char[] {}, "", 179), new Object[] {Double.valueOf(d0), Integer.valueOf(min)});
                }

                if (d0 > (double)max)
                {
                    throw new ConfigMessageException(decryptString(new char[] {}, "", 142), new Object[] {Double.valueOf(d0), Integer.valueOf(max)});
                }
            }

            return new ParsedCoordinate(d0 + (flag ? base : 0.0D), d0, flag);
        }
    }

    public static double parseDouble(double base, String input, boolean centerBlock) throws ConfigMessageException
    {
        return parseDouble(base, input, -30000000, 30000000, centerBlock);
    }

    /**
     * Unlike parseCoordinate, d0 starts from base when the input is relative, so the range check
     * below applies to the final position; for example base 100.0 plus a relative offset of 5
     * gives 105.0, and that is the value compared with min and max.
     */
    public static double parseDouble(double base, String input, int min, int max, boolean centerBlock) throws ConfigMessageException
    {
        boolean flag = input.startsWith(decryptString(new char[] {}, "", 167));

        if (flag && Double.isNaN(base))
        {
            throw new ConfigMessageException(decryptString(new char[] {}, "", 168), new Object[] {Double.valueOf(base)});
        }
        else
        {
            double d0 = flag ? base : 0.0D;

            if (!flag || input.length() > 1)
            {
                boolean flag1 = input.contains(decryptString(new char[] {}, "", 224));

                if (flag)
                {
                    input = input.substring(1);
                }

                d0 += parseDouble(input);

                if (!flag1 && !flag && centerBlock)
                {
                    d0 += 0.5D;
                }
            }

            if (min != 0 || max != 0)
            {
                if (d0 < (double)min)
                {
                    throw new ConfigMessageException(decryptString(new char[] {}, "", 179), new Object[] {Double.valueOf(d0), Integer.valueOf(min)});
                }

                if (d0 > (double)max)
                {
                    throw new ConfigMessageException(decryptString(new char[] {}, "", 142), new Object[] {Double.valueOf(d0), Integer.valueOf(max)});
                }
            }

            return d0;
        }
    }

    /**
     * Gets an Item by its resource id
     */
    public static Item getItemByText(Player sender, String id) throws ConfigMessageException
    {
        // Looks up the registry by resource id; an id with no item is reported with the parsed
        // ResourceLocation, not the raw text.
        ResourceLocation resourcelocation = new ResourceLocation(id);
        Item item = (Item)Item.REGISTRY.get(resourcelocation);

        if (item == null)
        {
            throw new ConfigMessageException(decryptString(new char[] {}, "", 167), new Object[] {resourcelocation});
        }
        else
        {
            return item;
        }
    }

    public static Block getBlock(Player sender, String id) throws ConfigMessageException
    {
        ResourceLocation resourcelocation = new ResourceLocation(id);

        // Both a missing key and a null entry throw the same message, so a registry that returns a
        // default for an unknown key still cannot pass an unregistered id through.
        if (!Block.REGISTRY.containsKey(resourcelocation))
        {
            throw new ConfigMessageException(decryptString(new char[] {}, "", 159), new Object[] {resourcelocation});
        }
        else
        {
            Block block = (Block)Block.REGISTRY.get(resourcelocation);

            if (block == null)
            {
                throw new ConfigMessageException(decryptString(new char[] {}, "", 159), new Object[] {resourcelocation});
            }
            else
            {
                return block;
            }
        }
    }

    /**
     * Returns a formatted "nice" string from the given objects.
     */
    public static String joinNiceString(Object[] elements)
    {
        // Uses one separator before the last element and another between the others; with three
        // elements this gives e0, the first separator, e1, the last separator, e2. One element
        // gives no separator, and an empty array gives "".
        StringBuilder stringbuilder = new StringBuilder();

        for (int i = 0; i < elements.length; ++i)
        {
            String s = elements[i].toString();

            if (i > 0)
            {
                if (i == elements.length - 1)
                {
                    stringbuilder.append(decryptString(new char[] {}, "", 207));
                }
                else
                {
                    stringbuilder.append(decryptString(new char[] {}, "", 131));
                }
            }

            stringbuilder.append(s);
        }

        return stringbuilder.toString();
    }

    /**
     * Same separator rule as joinNiceString, but each part is appended as a chat sibling, so
     * styling on each component is kept.
     */
    public static ChatComponent combineChatComponents(List<ChatComponent> components)
    {
        ChatComponent ichatcomponent = new ChatComponentText2("");

        for (int i = 0; i < components.size(); ++i)
        {
            if (i > 0)
            {
                if (i == components.size() - 1)
                {
                    ichatcomponent.appendText(decryptString(new char[] {}, "", 207));
                }
                else if (i > 0)
                {
                    ichatcomponent.appendText(decryptString(new char[] {}, "", 131));
                }
            }

            ichatcomponent.appendSibling(components.get(i));
        }

        return ichatcomponent;
    }

    /**
     * Returns a formatted "nice" string from the given objects.
     */
    public static String joinNiceString(Collection<String> strings)
    {
        // The collection is copied to an array in its own iteration order, which then fixes where
        // the separators fall.
        return joinNiceString(strings.toArray(new String[strings.size()]));
    }

    /**
     * The index of the last arg is the word being typed; it is matched against argIndex, +1 and +2
     * to suggest X, Y or Z of pos. For example, with argIndex 1 and three args, the last index is
     * 2, so Y is suggested. Any other index, or a null pos, gives null.
     */
    public static List<String> getTabCompletionCoordinate(String[] args, int argIndex, IntVec3 pos)
    {
        if (pos == null)
        {
            return null;
        }
        else
        {
            int i = args.length - 1;
            String s;

            if (i == argIndex)
            {
                s = Integer.toString(pos.getX());
            }
            else if (i == argIndex + 1)
            {
                s = Integer.toString(pos.getY());
            }
            else
            {
                if (i != argIndex + 2)
                {
                    return null;
                }

                s = Integer.toString(pos.getZ());
            }

            return Lists.newArrayList(new String[] {s});
        }
    }

    /**
     * Same as getTabCompletionCoordinate but for two args, X then Z, with no Y slot.
     */
    public static List<String> getTabCompletionCoordinatesXZ(String[] args, int argIndex, IntVec3 pos)
    {
        if (pos == null)
        {
            return null;
        }
        else
        {
            int i = args.length - 1;
            String s;

            if (i == argIndex)
            {
                s = Integer.toString(pos.getX());
            }
            else
            {
                if (i != argIndex + 1)
                {
                    return null;
                }

                s = Integer.toString(pos.getZ());
            }

            return Lists.newArrayList(new String[] {s});
        }
    }

    /**
     * True when region begins with original, ignoring case; for example original "ab" and region
     * "ABC" give true, a region shorter than original gives false, and an empty original matches
     * any region.
     */
    public static boolean startsWithIgnoreCase(String original, String region)
    {
        return region.regionMatches(true, 0, original, 0, original.length());
    }

    public static List<String> getListOfStringsMatchingLastWord(String[] args, String... possibilities)
    {
        return getListOfStringsMatchingLastWord(args, Arrays.<String>asList(possibilities));
    }

    /**
     * The last arg is used as the prefix, so args must not be empty. Each option is matched
     * through its string form; only if none match does a second pass match ResourceLocation paths
     * alone, still adding the full string form.
     */
    public static List<String> getListOfStringsMatchingLastWord(String[] args, Collection<?> possibilities)
    {
        String s = args[args.length - 1];
        List<String> list = Lists.<String>newArrayList();

        if (!possibilities.isEmpty())
        {
            for (String s1 : Iterables.transform(possibilities, Functions.toStringFunction()))
            {
                if (startsWithIgnoreCase(s, s1))
                {
                    list.add(s1);
                }
            }

            if (list.isEmpty())
            {
                for (Object object : possibilities)
                {
                    if (object instanceof ResourceLocation && startsWithIgnoreCase(s, ((ResourceLocation)object).getPath()))
                    {
                        list.add(String.valueOf(object));
                    }
                }
                return list;
            }
            return list;
        }
        return list;
    }

    @Override
    public boolean isUsernameIndex(String[] args, int index)
    {
        return false;
    }

    public static void notifyOperators(Player sender, ServerCommand command, String msgFormat, Object... msgParams)
    {
        notifyOperators(sender, command, 0, msgFormat, msgParams);
    }

    /**
     * Sends the command and its message format to the static logger; without one set, the call is
     * silently dropped.
     */
    public static void notifyOperators(Player sender, ServerCommand command, int flags, String msgFormat, Object... msgParams)
    {
        if (adminLogger != null)
        {
            adminLogger.logCommand(sender, command, flags, msgFormat, msgParams);
        }
    }

    public static void setAdminLogger(AdminLogger command)
    {
        adminLogger = command;
    }

    /**
     * Orders commands by name with String.compareTo, so the order is case-sensitive.
     */
    public int compareTo(ServerCommand command)
    {
        return this.getCommandName().compareTo(command.getCommandName());
    }

    /**
     * Casts before comparing, so comparing with something that is not a ServerCommand throws
     * ClassCastException.
     */
    @Override
    public int compareTo(Object o)
    {
        return this.compareTo((ServerCommand)o);
    }

    /**
     * Result of parseCoordinate: coordinate is the final value, offset is the parsed part without
     * base, and relative tells whether base was added.
     */
    public static class ParsedCoordinate
    {
        private final double coordinate;
        private final double offset;
        private final boolean relative;

        protected ParsedCoordinate(double coordinate, double offset, boolean relative)
        {
            this.coordinate = coordinate;
            this.offset = offset;
            this.relative = relative;
        }

        public double getCoordinate()
        {
            return this.coordinate;
        }

        public double getOffset()
        {
            return this.offset;
        }

        public boolean isRelative()
        {
            return this.relative;
        }
    }

    /**
     * Writes into cs in place and returns it as a new String: each char is shifted by i minus the
     * key char at the same position, with the key repeating over its length.
     */
    private static String decryptString(char[] cs, String s, int i) {
        int keyIndex = 0;
        for (int index = 0;index < cs.length;index++) {
            cs[index] = (char) (cs[index] + i - s.charAt(keyIndex % s.length()));
            keyIndex++;
        }
        return new String(cs);
    }
}
