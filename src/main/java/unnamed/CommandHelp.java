/*
 * Implements a paged help command. processCommand takes the commands the sender may use, sorted,
 * and shows seven per page under a yellow header. Each entry is clickable to suggest that command,
 * and players also get a red footer on the first page. An argument that is not a valid page but
 * names a registered command throws WrongUsageException with that command's usage instead. Both
 * helpers read from the GameServer singleton's command manager, which tab completion also uses to
 * offer command names.
 */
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
	public String getCommandUsage(Player sender) {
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
	public void processCommand(Player sender, String[] args) throws CommandException {
		List<ServerCommand> commands = getSortedPossibleCommands(sender);
		int commandsPerPage = 7;
		// Zero-based last page, for example 15 commands give 14 / 7 = 2, so pages 1 to 3; with no
		// commands, -1 / 7 truncates to 0, leaving one empty page.
		int maxPage = (commands.size() - 1) / commandsPerPage;
		int page = 0;

		try {
			// The user gives a 1-based page limited to 1 through maxPage + 1, converted here to a
			// zero-based index.
			page = args.length == 0 ? 0 : parseInt(args[0], 1, maxPage + 1) - 1;
		} catch (ConfigMessageException numberinvalidexception) {
			Map<String, ServerCommand> commandMap = getCommandMap();
			ServerCommand command = commandMap.get(args[0]);

			if (command != null) {
				throw new WrongUsageException(command.getCommandUsage(sender));
			}

			// A numeric but out-of-range page rethrows the parse error; because -1 is the default
			// marker, a literal -1 falls through to UsageException.
			if (MathHelper.parseIntOrDefault(args[0], -1) != -1) {
				throw numberinvalidexception;
			}
			throw new UsageException();
		}

		// Clamps the last page, for example page 2 of 15 gives min(21, 15) = 15, so only index 14
		// is shown.
		int maxCommand = Math.min((page + 1) * commandsPerPage, commands.size());
		FormattedText header = new FormattedText(decode(new char[]{}, "", 203), page + 1, maxPage + 1);
		header.getStyle().setColor(TextFormatting.YELLOW);
		sender.sendMessage(header);

		for (int commandIndex = page * commandsPerPage; commandIndex < maxCommand; ++commandIndex) {
			ServerCommand itemStatus = commands.get(commandIndex);
			FormattedText message = new FormattedText(itemStatus.getCommandUsage(sender));
			message.getStyle().setClickEvent(new ClickEvent(ClickEvent.Action.SUGGEST_COMMAND,
					decode(new char[]{}, "", 186) + itemStatus.getCommandName() + decode(new char[]{}, "", 198)));
			sender.sendMessage(message);
		}

		if (page == 0 && (sender instanceof EntityPlayer)) {
			FormattedText footer = new FormattedText(decode(new char[]{}, "", 180));
			footer.getStyle().setColor(TextFormatting.RED);
			sender.sendMessage(footer);
		}
	}

	/**
	 * Возвращает отсортированный список команд, которые может использовать отправитель
	 */
	protected List<ServerCommand> getSortedPossibleCommands(Player sender) {
		List<ServerCommand> list = GameServer.getInstance().getCommandManager().getPossibleCommands(sender);
		// Sorts the returned list in place by the commands' natural ordering.
		Collections.sort(list);
		return list;
	}

	/**
	 * Возвращает зарегистрированные команды по их именам
	 */
	protected Map<String, ServerCommand> getCommandMap() {
		return GameServer.getInstance().getCommandManager().getCommands();
	}

	/**
	 * Запрашивает список всех самозавершающихся строк.
	 */
	@Override
	public List<String> getTabCompletions(Player sender, String[] args, IntVec3 pos) {
		if (args.length == 1) {
			Set<String> set = getCommandMap().keySet();
			return getListOfStringsMatchingLastWord(args, set.toArray(new String[set.size()]));
		} else {
			// Only the first argument gets completions.
			return null;
		}
	}

	/**
	 * Декодирует строку: сдвигает каждый символ на i минус соответствующий символ ключа s
	 */
	private static String decode(char[] cs, String s, int i) {
		// Tracks the key position, wrapping modulo the key length, while the input array is
		// overwritten in place.
		int i1 = 0;
		for (int i2 = 0; i2 < cs.length; i2++) {
			cs[i2] = (char) (cs[i2] + i - s.charAt(i1 % s.length()));
			i1++;
		}
		return new String(cs);
	}
}
