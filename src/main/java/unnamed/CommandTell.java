package unnamed;

import java.util.Arrays;
import java.util.List;

public class CommandTell extends CommandBase
{
    @Override
    public List<String> getAliases()
    {
        return Arrays.asList(decode(new char[] {'\u02a9'}, "", 204), decode(new char[] {}, "", 201));
    }

    /**
     * Gets the name of the command
     */
    @Override
    public String getCommandName()
    {
        return decode(new char[] {}, "", 168);
    }

    /**
     * Return the required permission level for this command.
     */
    @Override
    public int getRequiredPermissionLevel()
    {
        return 0;
    }

    /**
     * Gets the usage string for the command.
     */
    @Override
    public String getCommandUsage(Player sender)
    {
        return decode(new char[] {}, "", 123);
    }

    /**
     * Callback for when the command is executed
     */
    @Override
    public void processCommand(Player sender, String[] args) throws CommandException
    {
        if (args.length < 2)
        {
            throw new WrongUsageException(decode(new char[] {}, "", 123), new Object[0]);
        }
        else
        {
            EntityPlayer entityplayer = getPlayer(sender, args[0]);

            if (entityplayer == sender)
            {
                throw new PlayerNotFoundException(decode(new char[] {}, "", 126), new Object[0]);
            }
            else
            {
                ChatComponent ichatcomponent = getChatComponentFromNthArg(sender, args, 1, !(sender instanceof EntityPlayer));
                FormattedText chatcomponenttranslation = new FormattedText(decode(new char[] {}, "", 120), new Object[] {sender.getName(), ichatcomponent.createCopy()});
                FormattedText chatcomponenttranslation1 = new FormattedText(decode(new char[] {}, "", 234), new Object[] {entityplayer.getName(), ichatcomponent.createCopy()});
                chatcomponenttranslation.getStyle().setColor(TextFormatting.GRAY).setBold(true);
                chatcomponenttranslation1.getStyle().setColor(TextFormatting.GRAY).setBold(true);
                entityplayer.sendMessage(chatcomponenttranslation);
                sender.sendMessage(chatcomponenttranslation1);
            }
        }
    }

    /**
     * Get a list of options for when the user presses the TAB key
     */
    @Override
    public List<String> getTabCompletions(Player sender, String[] args, IntVec3 pos)
    {
        return getListOfStringsMatchingLastWord(args, GameServer.getInstance().getPlayerNames());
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
    * Decodes a string by shifting each char by the offset minus the cycling key char.
    */
   private static String decode(char[] chars, String key, int offset)
   {
       for (int i = 0, j = 0; i < chars.length; i++)
       {
           chars[i] = (char) (chars[i] + offset - key.charAt(j++ % key.length()));
       }

       return new String(chars);
   }
}
