package unnamed;

import com.google.common.collect.Lists;
import com.google.common.collect.Maps;
import com.google.common.collect.Sets;

import java.util.List;
import java.util.Map;
import java.util.Set;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class ServerCommandDispatcher implements CommandManager
{
    private static final Logger logger = LogManager.getLogger();
    private final Map<String, ServerCommand> commandsByName = Maps.<String, ServerCommand>newHashMap();
    private final Set<ServerCommand> commandSet = Sets.<ServerCommand>newHashSet();

    @Override
    public int executeCommand(Player sender, String rawCommand)
    {
        rawCommand = rawCommand.trim();

        if (rawCommand.startsWith(decodeString(new char[] {}, "", 236)))
        {
            rawCommand = rawCommand.substring(1);
        }

        String[] args = rawCommand.split(decodeString(new char[] {}, "", 239));
        String commandName = args[0];
        args = dropFirst(args);
        ServerCommand command = this.commandsByName.get(commandName);
        int i = this.getUsernameIndex(command, args);
        int j = 0;

        if (command == null)
        {
            FormattedText error = new FormattedText(decodeString(new char[] {}, "", 124));
            error.getStyle().setColor(TextFormatting.RED);
            sender.sendMessage(error);
        }
        else if (command.canUse(sender))
        {
            if (i > -1)
            {
                List<Entity> list = TargetSelector.<Entity>matchEntities(sender, args[i], Entity.class);
                String s = args[i];
                sender.setCommandStat(CommandResultStats.Type.AFFECTED_ENTITIES, list.size());

                for (Entity entity : list)
                {
                    args[i] = entity.getName().toString();

                    if (this.tryExecute(sender, args, command, rawCommand))
                    {
                        ++j;
                    }
                }

                args[i] = s;
            }
            else
            {
                sender.setCommandStat(CommandResultStats.Type.AFFECTED_ENTITIES, 1);

                if (this.tryExecute(sender, args, command, rawCommand))
                {
                    ++j;
                }
            }
        }
        else
        {
            FormattedText error1 = new FormattedText(decodeString(new char[] {}, "", 202));
            error1.getStyle().setColor(TextFormatting.RED);
            sender.sendMessage(error1);
        }

        sender.setCommandStat(CommandResultStats.Type.SUCCESS_COUNT, j);
        return j;
    }

    protected boolean tryExecute(Player sender, String[] args, ServerCommand command, String input)
    {
        try
        {
            command.processCommand(sender, args);
            return true;
        }
        catch (WrongUsageException wrongUsage)
        {
            FormattedText error2 = new FormattedText(decodeString(new char[] {}, "", 170), new FormattedText(wrongUsage.getMessage(), wrongUsage.getTranslationArgs()));
            error2.getStyle().setColor(TextFormatting.RED);
            sender.sendMessage(error2);
        }
        catch (CommandException commandException)
        {
            FormattedText error1 = new FormattedText(commandException.getMessage(), commandException.getTranslationArgs());
            error1.getStyle().setColor(TextFormatting.RED);
            sender.sendMessage(error1);
        }
        catch (Throwable t)
        {
            FormattedText error = new FormattedText(decodeString(new char[] {}, "", 146));
            error.getStyle().setColor(TextFormatting.RED);
            sender.sendMessage(error);
            logger.warn(new StringBuilder(decodeString(new char[] {}, "", 167)).append(input).append(decodeString(new char[] {}, "", 212)).toString());
        }

        return false;
    }

    /**
     * Register a single Command
     */
    public ServerCommand registerCommand(ServerCommand command)
    {
        this.commandsByName.put(command.getCommandName(), command);
        this.commandSet.add(command);

        for (String s : command.getAliases())
        {
            ServerCommand command1 = this.commandsByName.get(s);

            if (command1 == null || !command1.getCommandName().equals(s))
            {
                this.commandsByName.put(s, command);
            }
        }

        return command;
    }

    /**
     * creates a new array and sets elements 0..n-2 to be 0..n-1 of the input (n elements)
     */
    private static String[] dropFirst(String[] input)
    {
        String[] args = new String[input.length - 1];
        System.arraycopy(input, 1, args, 0, input.length - 1);
        return args;
    }

    @Override
    public List<String> getTabCompletions(Player sender, String input, IntVec3 pos)
    {
        String[] args = input.split(decodeString(new char[] {}, "", 239), -1);
        String commandName = args[0];

        if (args.length == 1)
        {
            List<String> list = Lists.<String>newArrayList();

            for (Map.Entry<String, ServerCommand> entry : this.commandsByName.entrySet())
            {
                if (CommandBase.startsWithIgnoreCase(commandName, entry.getKey()) && entry.getValue().canUse(sender))
                {
                    list.add(entry.getKey());
                }
            }

            return list;
        }
        else if (args.length > 1)
        {
            ServerCommand command = this.commandsByName.get(commandName);

            if (command != null && command.canUse(sender))
            {
                return command.getTabCompletions(sender, dropFirst(args), pos);
            }
        }

        return null;
    }

    @Override
    public List<ServerCommand> getPossibleCommands(Player sender)
    {
        List<ServerCommand> list = Lists.<ServerCommand>newArrayList();

        for (ServerCommand command : this.commandSet)
        {
            if (command.canUse(sender))
            {
                list.add(command);
            }
        }

        return list;
    }

    @Override
    public Map<String, ServerCommand> getCommands()
    {
        return this.commandsByName;
    }

    private int getUsernameIndex(ServerCommand command, String[] args)
    {
        if (command == null)
        {
            return -1;
        }
        else
        {
            for (int i = 0; i < args.length; ++i)
            {
                if (command.isUsernameIndex(args, i) && TargetSelector.isSelector(args[i]))
                {
                    return i;
                }
            }

            return -1;
        }
    }
    
    private static String decodeString(char[] chars, String key, int offset)
    {
        int index = 0;

        for(int k = 0; k < chars.length; k++)
        {
            chars[k] = (char)(chars[k] + offset - key.charAt(index % key.length()));
            index++;
        }

        return new String(chars);
    }
}
