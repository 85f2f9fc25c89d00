package unnamed;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class CommandHelp extends CommandBase {
	@Override
	public String getCommandName() {
		return decode(new char[]{}, "", 160);
	}

	/**
	 * Возвращает допустимый минимальный уровень разрешения
	 */
	@Override
	public int getRequiredPermissionLevel() {
		return 0;
	}

	/**
	 * Возвращает правильное использование команды
	 */
	@Override
	public String getCommandUsage(ICommandSender sender) {
		return decode(new char[]{}, "", 214);
	}

	@Override
	public List<String> getAliases() {
		return Arrays.asList(new String[]{decode(new char[]{}, "", 143)});
	}

	/**
	 * Вызывается всякий раз, когда пользователь вводит эту команду
	 */
	@Override
	public void processCommand(ICommandSender sender, String[] args) throws CommandException {
		List<Command> commands = getSortedPossibleCommands(sender);
		int commandsPerPage = 7;
		int maxPage = (commands.size() - 1) / commandsPerPage;
		int page = 0;

		try {
			page = args.length == 0 ? 0 : parseInt(args[0], 1, maxPage + 1) - 1;
		} catch (NumberInvalidException numberinvalidexception) {
			Map<String, Command> commandMap = getCommandMap();
			Command command = commandMap.get(args[0]);

			if (command != null) {
				throw new WrongUsageException(command.getCommandUsage(sender));
			}

			if (MathUtil.parseIntOrDefault(args[0], -1) != -1) {
				throw numberinvalidexception;
			}
			throw new UsageException();
		}

		int maxCommand = Math.min((page + 1) * commandsPerPage, commands.size());
		ChatComponentTranslation header = new ChatComponentTranslation(decode(new char[]{}, "", 203), page + 1, maxPage + 1);
		header.getStyle().setColor(ChatFormatting.YELLOW);
		sender.sendMessage(header);

		for (int commandIndex = page * commandsPerPage; commandIndex < maxCommand; ++commandIndex) {
			Command itemStatus = commands.get(commandIndex);
			ChatComponentTranslation message = new ChatComponentTranslation(itemStatus.getCommandUsage(sender));
			message.getStyle().setClickEvent(new ClickEvent(ClickEvent.Action.SUGGEST_COMMAND,
					decode(new char[]{}, "", 186) + itemStatus.getCommandName() + decode(new char[]{}, "", 198)));
			sender.sendMessage(message);
		}

		if (page == 0 && (sender instanceof EntityPlayer)) {
			ChatComponentTranslation footer = new ChatComponentTranslation(decode(new char[]{}, "", 180));
			footer.getStyle().setColor(ChatFormatting.RED);
			sender.sendMessage(footer);
		}
	}

	/**
	 * Возвращает отсортированный список команд, которые может использовать отправитель
	 */
	protected List<Command> getSortedPossibleCommands(ICommandSender sender) {
		List<Command> list = MinecraftServer.getInstance().getCommandManager().getPossibleCommands(sender);
		Collections.sort(list);
		return list;
	}

	/**
	 * Возвращает зарегистрированные команды по их именам
	 */
	protected Map<String, Command> getCommandMap() {
		return MinecraftServer.getInstance().getCommandManager().getCommandMap();
	}

	/**
	 * Запрашивает список всех самозавершающихся строк.
	 */
	@Override
	public List<String> getTabCompletions(ICommandSender sender, String[] args, BlockPos pos) {
		if (args.length == 1) {
			Set<String> set = getCommandMap().keySet();
			return getListOfStringsMatchingLastWord(args, set.toArray(new String[set.size()]));
		} else {
			return null;
		}
	}

	/**
	 * Декодирует строку: сдвигает каждый символ на i минус соответствующий символ ключа s
	 */
	private static String decode(char[] cs, String s, int i) {
		int i1 = 0;
		for (int i2 = 0; i2 < cs.length; i2++) {
			cs[i2] = (char) (cs[i2] + i - s.charAt(i1 % s.length()));
			i1++;
		}
		return new String(cs);
	}
}
