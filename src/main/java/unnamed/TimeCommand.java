/*
 * Implements a server command, requiring permission level 2, that sets, advances or reports the
 * game time. processCommand needs at least two arguments. The first argument picks one of three
 * branches by matching literals produced by decode, and any argument mix that no branch accepts
 * ends in WrongUsageException. Set and add write the day time of every world held by GameServer,
 * while the query branch reads the sender's own world and records the value as a command stat. Tab
 * completion offers the same literals that processCommand compares against.
 */
package unnamed;

import java.util.List;

public class TimeCommand extends CommandBase {

    @Override
    public String getCommandName() {
        return decode(new char[] {}, "", 614 - 421);
    }

    @Override
    public int getRequiredPermissionLevel() {
        return 2;
    }

    @Override
    public String getCommandUsage(Player sender) {
        // Uses the same decode arguments as the exception thrown at the end of processCommand, so
        // the usage text and the error message are the same string.
        return decode(new char[] {}, "", 615 - 415);
    }

    @Override
    public void processCommand(Player sender, String[] args) throws CommandException {
        if (args.length > 1) {
            if (args[0].equals(decode(new char[] {}, "", 615 - 456))) {
                int j = 0;

                // Two keywords map to the fixed times 1000 and 13000. Any other text goes to the
                // inherited parseInt with 0 as its second argument.
                if (args[1].equals(decode(new char[] {}, "", 615 - 420))) {
                    j = 1000;
                } else if (args[1].equals(decode(new char[] {}, "", 615 - 403))) {
                    j = 13000;
                } else {
                    j = parseInt(args[1], 0);
                }

                setTime(sender, j);
                notifyOperators(sender, this, decode(new char[] {}, "", 615 - 407), Integer.valueOf(j));
                return;
            }

            if (args[0].equals(decode(new char[] {}, "", 615 - 406))) {
                int i = parseInt(args[1], 0);
                addTime(sender, i);
                notifyOperators(sender, this, decode(new char[] {}, "", 615 - 418), Integer.valueOf(i));
                return;
            }

            if (args[0].equals(decode(new char[] {}, "", 615 - 467))) {
                int i;

                if (args[1].equals(decode(new char[] {}, "", 615 - 440))) {
                    // The remainder always fits in an int before the cast. For example, a world
                    // time of 2147483650 gives 2147483650 % 2147483647 = 3.
                    i = (int) (sender.getEntityWorld().getWorldTime() % 2147483647L);
                    // Stores the reduced value as the sender's query result stat before reporting
                    // it.
                    sender.setCommandStat(CommandResultStats.Type.QUERY_RESULT, i);
                    notifyOperators(sender, this, decode(new char[] {}, "", 615 - 378), Integer.valueOf(i));
                    return;
                }

                if (args[1].equals(decode(new char[] {}, "", 615 - 474))) {
                    // Same reduction as the branch above, applied to the day time instead of the
                    // total world time.
                    i = (int) (sender.getEntityWorld().getDayTime() % 2147483647L);
                    sender.setCommandStat(CommandResultStats.Type.QUERY_RESULT, i);
                    notifyOperators(sender, this, decode(new char[] {}, "", 615 - 378), Integer.valueOf(i));
                    return;
                }
            }
        }

        // Reached when there are fewer than two arguments, or when neither argument matched a
        // branch.
        throw new WrongUsageException(decode(new char[] {}, "", 615 - 415));
    }

    @Override
    public List<String> getTabCompletions(Player sender, String[] args, IntVec3 pos) {
        // One argument completes among the three branch names. A second argument completes only
        // for the set and query branches, and every other case returns null.
        return args.length == 1 ? getListOfStringsMatchingLastWord(args, new String[] {decode(new char[] {}, "", 615 - 456), decode(new char[] {}, "", 615 - 406), decode(new char[] {}, "", 615 - 467)}) : (args.length == 2 && args[0].equals(decode(new char[] {}, "", 615 - 456)) ? getListOfStringsMatchingLastWord(args, new String[] {decode(new char[] {}, "", 615 - 420), decode(new char[] {}, "", 615 - 403)}) : (args.length == 2 && args[0].equals(decode(new char[] {}, "", 615 - 467)) ? getListOfStringsMatchingLastWord(args, new String[] {decode(new char[] {}, "", 615 - 440), decode(new char[] {}, "", 615 - 474)}) : null));
    }

    protected void setTime(Player sender, int time) {
        // Applies the same time to each world in the server's array, whichever world the sender is
        // in.
        for (int k = 0; k < GameServer.getInstance().worlds.length; ++k) {
            GameServer.getInstance().worlds[k].setDayTime((long) time);
        }
    }

    protected void addTime(Player sender, int amount) {
        for (int k = 0; k < GameServer.getInstance().worlds.length; ++k) {
            ServerWorld worldserver = GameServer.getInstance().worlds[k];
            // The sum is computed in long arithmetic, and each world advances from its own current
            // day time.
            worldserver.setDayTime(worldserver.getDayTime() + (long) amount);
        }
    }

    // Shifts each character by the given amount minus the matching key character.
    private static String decode(char[] sink, String keyString, int adjust_amount) {
        int key_location = 0;

        for (int i = 0; i < sink.length; i++) {
            // Changes the sink array in place. The key index cycles modulo the key length, so a
            // non-empty sink needs a non-empty key. The compound assignment narrows to char,
            // wrapping modulo 65536. For example, an adjust of 193 with key char 97 raises each
            // character by 96.
            sink[i] += adjust_amount - keyString.charAt(key_location % keyString.length());
            key_location++;
        }

        return new String(sink);
    }
}
