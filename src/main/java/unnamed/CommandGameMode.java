/*
 * Implements a game-mode command. processCommand turns the first argument into a GameType through
 * getGameModeForCommand and picks the target, either the player named by a second argument or the
 * sender. It then applies the mode, may message the target and notifies operators. Tab completion
 * offers mode words at the first position and player names at the second, matching
 * isUsernameIndex. All literal text is built by decodeString.
 */
package unnamed;

import java.util.List;

import unnamed.WorldSettings.GameType;

public class CommandGameMode extends CommandBase {
	/**
	 * Return the required permission level for this command.
	 */
	@Override
	public int getRequiredPermissionLevel() {
		return 2;
	}

	@Override
	public String getCommandName() {
		final char[] chars = {};
		final String key = "";
		final int subtraction = 157;
		return decodeString(chars, key, subtraction);
	}

	/**
	 * Gets the usage string for the command.
	 */
	@Override
	public String getCommandUsage(final Player sender) {
		final char[] chars = {};
		final String key = "";
		final int subtraction = 161;
		return decodeString(chars, key, subtraction);
	}

	/**
	 * Callback when the command is invoked
	 */
	@Override
	public void processCommand(final Player sender, final String[] args) throws CommandException {
		// With no arguments a usage error is thrown before any player lookup happens.
		if (args.length <= 0) {
			throw new WrongUsageException(decodeString(new char[] {}, "", 161));
		} else {
			final GameType gametype = this.getGameModeForCommand(sender, args[0]);
			// Without a second argument the sender itself must be a player, or
			// getCommandSenderAsPlayer fails.
			final EntityPlayer entityplayer1 = args.length >= 2 ? getPlayer(sender, args[1])
					: getCommandSenderAsPlayer(sender);
			entityplayer1.setGameType(gametype);
			// Fall distance built up before the switch is cleared along with the mode change.
			entityplayer1.fallDistance = 0.0F;

			// The target gets a direct message only when this game rule reads true.
			if (sender.getEntityWorld().getGameRules().getBoolean(decodeString(new char[] {}, "", 206))) {
				entityplayer1.sendMessage(new FormattedText(decodeString(new char[] {}, "", 124)));
			}

			ChatComponent itextcomponent = new FormattedText(
					decodeString(new char[] {}, "", 233) + gametype.getName());

			// Reference comparison: a sender targeting itself takes the self form with only the
			// mode text, while anyone else takes the form that also carries the target's name.
			if (entityplayer1 != sender) {
				notifyOperators(sender, this, 1, decodeString(new char[] {}, "", 124),
						new Object[] { entityplayer1.getName(), itextcomponent });
			} else {
				notifyOperators(sender, this, 1, decodeString(new char[] {}, "", 154),
						new Object[] { itextcomponent });
			}
		}
	}

	/**
	 * Convert a plain text Game mode (survival, creative, ...) to it's game mode
	 * representation
	 */
	protected GameType getGameModeForCommand(final Player sender, final String throwable)
			throws CommandException, ConfigMessageException {
		// Checks survival, creative, adventure and spectator in that order, each against its name
		// or one alternate string, ignoring case. Input matching none of them is parsed as an
		// integer from 0 to values().length - 2 and looked up by id, so out-of-range or
		// non-numeric input throws.
		return !throwable.equalsIgnoreCase(GameType.SURVIVAL.getName())
				&& !throwable.equalsIgnoreCase(decodeString(new char[] {}, "", 181))
						? !throwable.equalsIgnoreCase(GameType.CREATIVE.getName())
								&& !throwable.equalsIgnoreCase(decodeString(new char[] {}, "", 148))
										? !throwable.equalsIgnoreCase(GameType.ADVENTURE.getName())
												&& !throwable.equalsIgnoreCase(decodeString(new char[] {}, "", 210))
														? !throwable.equalsIgnoreCase(GameType.SPECTATOR.getName())
																&& !throwable.equalsIgnoreCase(
																		decodeString(new char[] {}, "", 189))
																				? WorldSettings.getGameTypeById(
																						parseInt(throwable, 0,
																								GameType.values().length
																										- 2))
																				: GameType.SPECTATOR
														: GameType.ADVENTURE
										: GameType.CREATIVE
						: GameType.SURVIVAL;
	}

	@Override
	public List<String> getTabCompletions(final Player sender, final String[] args, final IntVec3 pos) {
		// Any argument position other than the first two gets null.
		return args.length == 1
				? getListOfStringsMatchingLastWord(args,
						new String[] { decodeString(new char[] {}, "", 172), decodeString(new char[] {}, "", 137),
								decodeString(new char[] {}, "", 190), decodeString(new char[] {}, "", 129) })
				: (args.length == 2 ? getListOfStringsMatchingLastWord(args, this.getAllUsernames()) : null);
	}

	protected String[] getAllUsernames() {
		return GameServer.getInstance().getPlayerNames();
	}

	/**
	 * Return whether the specified command parameter index is a username parameter.
	 */
	@Override
	public boolean isUsernameIndex(final String[] args, final int index) {
		// Index 1 is the optional target player argument.
		return index == 1;
	}

	/**
	 * Rewrites the given array in place and wraps it in a String, so callers pass a fresh array
	 * each time.
	 */
	private static String decodeString(char[] chars, String key, int shift) {
		int keyIndex = 0;
		for (int i = 0; i < chars.length; i++) {
			// Each char becomes c + shift - key char, with the key cycling by position; for
			// example 'a' (97) with shift 10 and key char 'b' (98) gives 9.
			chars[i] = (char) (chars[i] + shift - key.charAt(keyIndex % key.length()));
			keyIndex++;
		}
		return new String(chars);
	}
}
