/*
 * Implements an operator-level command that edits or reports the border of the server's first
 * world. processCommand fetches that border once, then branches on the first argument to one of
 * six actions: set an absolute size, change the size by a relative amount, move the centre, set
 * damage values, set warning values, or report the current diameter. Wrong argument counts raise
 * WrongUsageException before any change is made. Size changes either apply at once or start a
 * timed transition, and each change is reported through notifyOperators with new and old values.
 * getTabCompletions offers candidates for the same argument layout.
 */
package unnamed;

import java.util.List;

public class WorldBorderCommand extends CommandBase {

	@Override
	public String getCommandName() {
		return decode(new char[]{},"",186);
	}

	@Override
	public int getRequiredPermissionLevel() {
		return 2;
	}

	@Override
	public String getCommandUsage(Player sender) {
		return decode(new char[]{},"",176);
	}

	@Override
	public void processCommand(Player sender, String[] args) throws CommandException {
		if(args.length < 1) {
			throw new WrongUsageException(decode(new char[]{},"",176));
		} else {
			// The border is looked up before dispatch so every branch, including the query, works
			// on the same instance.
			WorldBorder worldborder = this.getWorldBorder();

			if(args[0].equals(decode(new char[]{},"",176))) {
				if(args.length != 2 && args.length != 3) {
					throw new WrongUsageException(decode(new char[]{},"",230));
				}

				double d0 = worldborder.getTargetSize();
				double d2 = parseDouble(args[1], 1.0D, 6.0E7D);
				// Seconds are capped at 9223372036854775 so that multiplying by 1000 stays under
				// Long.MAX_VALUE; an omitted time gives 0, which selects the immediate branch.
				long i = args.length > 2 ? parseLong(args[2], 0L, 9223372036854775L) * 1000L : 0L;
				
				if(i > 0L) {
					// The transition starts from the current target size. For example, target 100,
					// argument 50 and time 10 give setTransition(100, 50, 10000), and d0 > d2
					// picks the first message with "10" seconds.
					worldborder.setTransition(d0, d2, i);
					if(d0 > d2) {
						notifyOperators(sender, this, decode(new char[]{},"",122), new Object[]{String.format(decode(new char[]{},"",231),Double.valueOf(d2)), String.format(decode(new char[]{},"",231),Double.valueOf(d0)), Long.toString(i / 1000L)});
					} else {
						notifyOperators(sender, this, decode(new char[]{},"",169), new Object[]{String.format(decode(new char[]{},"",231),Double.valueOf(d2)), String.format(decode(new char[]{},"",231),Double.valueOf(d0)), Long.toString(i / 1000L)});
					}
				} else {
					worldborder.setSize(d2);
					notifyOperators(sender, this, decode(new char[]{},"",155), new Object[]{String.format(decode(new char[]{},"",231),Double.valueOf(d2)), String.format(decode(new char[]{},"",231),Double.valueOf(d0))});
				}
			} else if(args[0].equals(decode(new char[]{},"",207))) {
				if(args.length != 2 && args.length != 3) {
					throw new WrongUsageException(decode(new char[]{},"",150));
				}

				double d4 = worldborder.getDiameter();
				// The bounds keep the result in [0, 6.0E7]. For example, with a diameter of 200
				// the argument may range from -200 to 59999800, and -50 gives d8 = 150.
				double d8 = d4 + parseDouble(args[1], -d4, 6.0E7D - d4);
				// Added time extends any running transition. For example, 5000 ms remaining plus
				// 10 seconds gives 15000. With no time argument, a running transition still keeps
				// i1 above zero, so the timed branch is taken.
				long i1 = worldborder.getTimeUntilTarget() + (args.length > 2 ? parseLong(args[2], 0L, 9223372036854775L) * 1000L : 0L);
				
				if(i1 > 0L) {
					worldborder.setTransition(d4, d8, i1);
					if(d4 > d8) {
						notifyOperators(sender, this, decode(new char[]{},"",122), new Object[] { String.format(decode(new char[]{},"",231),Double.valueOf(d8)), String.format(decode(new char[]{},"",231),Double.valueOf(d4)), Long.toString(i1 / 1000L) });
					} else {
						notifyOperators(sender, this, decode(new char[]{},"",169), new Object[] { String.format(decode(new char[]{},"",231),Double.valueOf(d8)), String.format(decode(new char[]{},"",231),Double.valueOf(d4)), Long.toString(i1 / 1000L) });
					}
				} else {
					worldborder.setSize(d8);
					notifyOperators(sender, this, decode(new char[]{},"",155), new Object[] { String.format(decode(new char[]{},"",231),Double.valueOf(d8)), String.format(decode(new char[]{},"",231),Double.valueOf(d4)) });
				}
			} else if(args[0].equals(decode(new char[]{},"",162))) {
				if(args.length != 3) {
					throw new WrongUsageException(decode(new char[]{},"",127));
				}

				IntVec3 blockpos = sender.getPosition();
				// Each coordinate is parsed against the sender's block X or Z plus 0.5 as its
				// base.
				double d1 = parseDouble(blockpos.getX() + 0.5D, args[1], true);
				double d3 = parseDouble(blockpos.getZ() + 0.5D, args[2], true);
				worldborder.setCenter(d1, d3);
				notifyOperators(sender, this, decode(new char[]{},"",138), Double.valueOf(d1), Double.valueOf(d3));
			} else if(args[0].equals(decode(new char[]{},"",163))) {
				if(args.length < 2) {
					throw new WrongUsageException(decode(new char[]{},"",124));
				}

				// A second argument that matches neither literal leaves the border unchanged and
				// sends no message.
				if(args[1].equals(decode(new char[]{},"",135))) {
					if(args.length != 3) {
						throw new WrongUsageException(decode(new char[]{},"",207));
					}

					// The only bound is a minimum of 0.0, so the damage amount cannot be negative.
					double d5 = parseDouble(args[2], 0.0D);
					double d9 = worldborder.getDamageAmount();
					worldborder.setDamageAmount(d5);
					notifyOperators(sender, this, decode(new char[]{},"",120), new Object[] { String.format(decode(new char[]{},"",231),Double.valueOf(d5)), String.format(decode(new char[]{},"",231),Double.valueOf(d9)) });
				} else if(args[1].equals(decode(new char[]{},"",125))) {
					if(args.length != 3) {
						throw new WrongUsageException(decode(new char[]{},"",239));
					}

					double d6 = parseDouble(args[2], 0.0D);
					double d10 = worldborder.getDamageBuffer();
					worldborder.setDamageBuffer(d6);
					notifyOperators(sender, this, decode(new char[]{},"",200), new Object[] { String.format(decode(new char[]{},"",202),Double.valueOf(d6)), String.format(decode(new char[]{},"",202),Double.valueOf(d10)) });
				}
			} else if(args[0].equals(decode(new char[]{},"",157))) {
				if(args.length < 2) {
					throw new WrongUsageException(decode(new char[]{},"",130));
				}

				// The number is parsed, with a minimum of 0, before the sub-option is checked. A
				// bad number therefore fails first, and the default of 0 never reaches either
				// setter, because both require three arguments.
				int j = args.length > 2 ? parseInt(args[2], 0) : 0;

				if(args[1].equals(decode(new char[]{},"",239))) {
					if(args.length != 3) {
						throw new WrongUsageException(decode(new char[]{},"",160));
					}

					int k = worldborder.getWarningTime();
					worldborder.setWarningTime(j);
					notifyOperators(sender, this, decode(new char[]{},"",154), Integer.valueOf(j), Integer.valueOf(k));
				} else if(args[1].equals(decode(new char[]{},"",224))) {
					if(args.length != 3) {
						throw new WrongUsageException(decode(new char[]{},"",225));
					}

					int l = worldborder.getWarningDistance();
					worldborder.setWarningDistance(j);
					notifyOperators(sender, this, decode(new char[]{},"",217), Integer.valueOf(j), Integer.valueOf(l));
				}
			} else {
				if(!args[0].equals(decode(new char[]{},"",180))) {
					throw new WrongUsageException(decode(new char[]{},"",176));
				}

				double d7 = worldborder.getDiameter();
				// The query result is the diameter rounded half up: 99.5 floors from 100.0 to 100,
				// and 99.4 floors from 99.9 to 99.
				sender.setCommandStat(CommandResultStats.Type.QUERY_RESULT, MathHelper.floor(d7 + 0.5D));
				sender.sendMessage(new FormattedText(decode(new char[]{},"",201), String.format(decode(new char[]{},"",182), Double.valueOf(d7))));
			}
		}
	}
	
	/**
	 * This is protected, so a subclass can point the command at a different border.
	 */
	protected WorldBorder getWorldBorder() {
		return GameServer.getInstance().worlds[0].getWorldBorder();
	}

	@Override
	public List<String> getTabCompletions(Player sender, String[] args, IntVec3 pos) {
		// The first argument completes to the six action literals. A second argument completes to
		// sub-options for the damage and warning actions. Arguments two and three of the centre
		// action get coordinate completion starting at index 1, and any other position returns
		// null.
		return args.length == 1 ? getListOfStringsMatchingLastWord(args, decode(new char[]{},"",176), decode(new char[]{},"",162), decode(new char[]{},"",163), decode(new char[]{},"",157), decode(new char[]{},"",207), decode(new char[]{},"",180)) : (args.length == 2 && args[0].equals(decode(new char[]{},"",163)) ? getListOfStringsMatchingLastWord(args, new String[] {decode(new char[]{},"",135), decode(new char[]{},"",125) }) : (args.length >= 2 && args.length <= 3 && args[0].equals(decode(new char[]{},"",162)) ? getTabCompletionCoordinate(args, 1, pos) : (args.length == 2 && args[0].equals(decode(new char[]{},"",157)) ? getListOfStringsMatchingLastWord(args, new String[] {decode(new char[]{},"",239), decode(new char[]{},"",224) }) : null)));
	}

	// Shifts each char by the offset minus the matching key char
	private static String decode(char[] chars,String key,int offset) {
		// index advances in step with i and wraps through the key by modulo, so a key shorter than
		// the data repeats.
		int index = 0;
		for(int i=0;i<chars.length;i++) {
			// The compound assignment narrows back to char, so the sum wraps modulo 65536. The
			// passed array is modified in place before being copied into the String.
			chars[i] += offset - key.charAt(index%key.length());
			index++;
		}
		return new String(chars);
	}
}
