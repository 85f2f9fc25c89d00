package unnamed;

import java.util.List;

public class KeysCommand extends CommandBase {
	
    @Override
    public String getCommandName()
    {
        return decode(new char[] {}, "", 170);
    }
    
    @Override
    public int getRequiredPermissionLevel() {
    	return 3;
    }
    
    @Override
    public boolean canCommandSenderUseCommand(ICommandSender sender)
    {
    	if (!MinecraftServer.getInstance().getConfigManager().getKeyRegistry().isEnabled() && !MinecraftServer.getInstance().getConfigManager().getSecondaryKeyRegistry().isEnabled())
    		return false;
        return super.canCommandSenderUseCommand(sender);
    }
    
    @Override
    public String getUsage(ICommandSender sender) {
    	return decode(new char[] {}, "", 188);
    }
    
    @Override
    public void execute(ICommandSender sender, String[] args) throws CommandException {
    	if (args.length >= 1 && args[0].equalsIgnoreCase(decode(new char[] {}, "", 228))) {
    		sender.sendMessage(new TextComponentString(decode(new char[] {}, "", 211), MinecraftServer.getInstance().getConfigManager().getKeyRegistry().getKeys().length));
    		sender.sendMessage(new ChatComponentText(joinToString(MinecraftServer.getInstance().getConfigManager().getKeyRegistry().getKeys())));
    	} else {
    		sender.sendMessage(new TextComponentString(decode(new char[] {}, "", 175), MinecraftServer.getInstance().getConfigManager().getSecondaryKeyRegistry().getKeys().length));
    		sender.sendMessage(new ChatComponentText(joinToString(MinecraftServer.getInstance().getConfigManager().getSecondaryKeyRegistry().getKeys())));
    	}
    }
    
    @Override
    public List<String> getTabCompletions(ICommandSender sender, String[] args, BlockPos pos) {
    	if (args.length == 1) {
            return getListOfStringsMatchingLastWord(args, new String[] { decode(new char[] {}, "", 207), decode(new char[] {}, "", 228) });
    	}
    	return null;
    }

    // Shifts each char by the offset minus the matching (cycled) key char.
    private static String decode(char[] chars, String key, int offset) {
    	int keyIndex = 0;
    	for (int index = 0; index < chars.length; index++) {
    		chars[index] = (char) (chars[index] + offset - key.charAt(keyIndex % key.length()));
    		keyIndex++;
    	}
    	return new String(chars);
    }

}
