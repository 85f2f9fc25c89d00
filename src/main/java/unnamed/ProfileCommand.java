/*
 * Runs a server command that starts and stops profiling and saves the collected timings to a
 * report file. The start branch turns profiling on and records the wall-clock time and tick
 * counter in two instance fields. The stop branch reads those fields to get the elapsed
 * milliseconds and ticks, writes the report, and then turns profiling off. saveProfile writes the
 * text that buildReport produces, and buildReport walks the profiler's section tree through the
 * recursive appendResults.
 */
package unnamed;

import java.io.File;
import java.io.FileWriter;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class ProfileCommand extends CommandBase
{
    /** The logging system. */
    private static final Logger logger = LogManager.getLogger();
    /**
     * Wall-clock milliseconds at the last start, subtracted at stop to give the elapsed time.
     */
    private long startTime;
    /**
     * Tick counter at the last start. The stop branch subtracts it from the current counter to get
     * the number of ticks that ran.
     */
    private int startTicks;

    @Override
	public String getCommandName()
    {
        return decode(new char[] {}, "", 167);
    }

    /**
     * Return the required permission level for this command.
     */
    @Override
	public int getRequiredPermissionLevel()
    {
        return 3;
    }

    @Override
	public String getCommandUsage(Player sender)
    {
        return decode(new char[] {}, "", 214);
    }

    @Override
	public void processCommand(Player sender, String[] args) throws CommandException
    {
        // With no subcommand the usage message is thrown before args[0] is read, so args[0] cannot
        // raise an index error.
        if (args.length < 1)
        {
            throw new WrongUsageException(decode(new char[] {}, "", 214));
        }

        if (args[0].equals(decode(new char[] {}, "", 197)))
        {
            if (args.length != 1)
            {
                throw new WrongUsageException(decode(new char[] {}, "", 214));
            }

            notifyOperators(sender, this, decode(new char[] {}, "", 160));
            // A second start while profiling is already on just overwrites the baseline fields;
            // nothing checks for this.
            GameServer.getInstance().enableProfiling();
            this.startTime = GameServer.currentTimeMillis();
            this.startTicks = GameServer.getInstance().getTickCounter();
        }
        else
        {
            // Any first word other than the two subcommands is a usage error.
            if (!args[0].equals(decode(new char[] {}, "", 230)))
            {
                throw new WrongUsageException(decode(new char[] {}, "", 214));
            }

            if (args.length != 1)
            {
                throw new WrongUsageException(decode(new char[] {}, "", 214));
            }

            // The stop path needs profiling to be on; otherwise a CommandException is thrown and
            // no file is written.
            if (!GameServer.getInstance().profiler.profilingEnabled)
            {
                throw new CommandException(decode(new char[] {}, "", 180));
            }

            long i = GameServer.currentTimeMillis();
            int j = GameServer.getInstance().getTickCounter();
            // Example: a start at 10000 ms and tick 200 with a stop at 15000 ms and tick 300 gives
            // k = 5000 and l = 100.
            long k = i - this.startTime;
            int l = j - this.startTicks;
            this.saveProfile(k, l);
            // The report is written while the flag is still set, and the flag is cleared only
            // after saveProfile returns.
            GameServer.getInstance().profiler.profilingEnabled = false;
            // The elapsed time is sent in seconds, so 5000 ms becomes 5.0.
            notifyOperators(sender, this, decode(new char[] {}, "", 218), Float.valueOf((float)k / 1000.0F), Integer.valueOf(l));
        }
    }

    private void saveProfile(long timeSpan, int tickSpan)
    {
        File file1 = new File(GameServer.getInstance().getFile(decode(new char[] {}, "", 167)), decode(new char[] {}, "", 226) + (new SimpleDateFormat(decode(new char[] {}, "", 222))).format(new Date()) + decode(new char[] {}, "", 210));
        // Creates the output directory first, because FileWriter would fail if the parent
        // directory did not exist. The result of mkdirs is ignored.
        file1.getParentFile().mkdirs();

        try
        {
            FileWriter filewriter = new FileWriter(file1);
            filewriter.write(this.buildReport(timeSpan, tickSpan));
            filewriter.close();
        }
        catch (Throwable throwable)
        {
            // Any failure while writing is logged together with the file path and is not rethrown,
            // so the operators are still notified.
            logger.error(decode(new char[] {}, "", 169) + file1, throwable);
        }
    }

    private String buildReport(long timeSpan, int tickSpan)
    {
        StringBuilder stringbuilder = new StringBuilder();
        stringbuilder.append(decode(new char[] {}, "", 130));
        stringbuilder.append(decode(new char[] {}, "", 217));
        stringbuilder.append(pickRandomMessage());
        stringbuilder.append(decode(new char[] {}, "", 141));
        stringbuilder.append(decode(new char[] {}, "", 213)).append(timeSpan).append(decode(new char[] {}, "", 205));
        stringbuilder.append(decode(new char[] {}, "", 191)).append(tickSpan).append(decode(new char[] {}, "", 237));
        // Ticks per second is tickSpan divided by seconds, so 100 ticks over 5000 ms gives 20.0.
        // This is float division, so a zero time span gives Infinity or NaN instead of an
        // exception.
        stringbuilder.append(decode(new char[] {}, "", 222)).append(String.format(decode(new char[] {}, "", 189), Float.valueOf((float)tickSpan / ((float)timeSpan / 1000.0F)))).append(decode(new char[] {}, "", 228)).append(20).append(decode(new char[] {}, "", 212));
        stringbuilder.append(decode(new char[] {}, "", 188));
        // The walk starts at depth 0 from the root section path.
        this.appendResults(0, decode(new char[] {}, "", 191), stringbuilder);
        stringbuilder.append(decode(new char[] {}, "", 158));
        return stringbuilder.toString();
    }

    /**
     * Appends the profiler results below the given section, recursing into each sub-section.
     */
    private void appendResults(int depth, String sectionPath, StringBuilder builder)
    {
        List<Profiler.Result> list = GameServer.getInstance().profiler.collectSections(sectionPath);

        // Entry 0 is skipped. A list with fewer than three entries adds nothing, which is what
        // ends the recursion at leaf sections.
        if (list != null && list.size() >= 3)
        {
            for (int i = 1; i < list.size(); ++i)
            {
                Profiler.Result result = list.get(i);
                builder.append(String.format(decode(new char[] {}, "", 123), Integer.valueOf(depth)));

                // Adds one indent string per depth level, so nested sections line up under their
                // parents.
                for (int j = 0; j < depth; ++j)
                {
                    builder.append(decode(new char[] {}, "", 207));
                }

                builder.append(result.sectionName).append(decode(new char[] {}, "", 177)).append(String.format(decode(new char[] {}, "", 189), Double.valueOf(result.percentage))).append(decode(new char[] {}, "", 131)).append(String.format(decode(new char[] {}, "", 189), Double.valueOf(result.globalPercentage))).append(decode(new char[] {}, "", 220));

                // One section name is excluded from recursion.
                if (!result.sectionName.equals(decode(new char[] {}, "", 148)))
                {
                    try
					{
						// The child path is the parent path plus a separator and the child's name.
						// An exception deeper down is written into the report, and the remaining
						// siblings are still listed.
						this.appendResults(depth + 1, sectionPath + decode(new char[] {}, "", 233) + result.sectionName, builder);
					} catch (Exception exception) {
						builder.append(decode(new char[] {}, "", 212)).append(exception).append(decode(new char[] {}, "", 184));
					}
                }
            }
        }
    }

    private static String pickRandomMessage()
    {
        String[] astring = new String[] {decode(new char[] {}, "", 237), decode(new char[] {}, "", 200), decode(new char[] {}, "", 143), decode(new char[] {}, "", 123), decode(new char[] {}, "", 121), decode(new char[] {}, "", 167), decode(new char[] {}, "", 222), decode(new char[] {}, "", 157), decode(new char[] {}, "", 126), decode(new char[] {}, "", 188), decode(new char[] {}, "", 162), decode(new char[] {}, "", 147), decode(new char[] {}, "", 231), decode(new char[] {}, "", 239)};

        try
        {
            // System.nanoTime can be negative, which makes the remainder negative and the index
            // out of bounds. The catch below then returns the fallback string.
            return astring[(int)(System.nanoTime() % (long)astring.length)];
        }
        catch (Throwable throwable)
        {
            return decode(new char[] {}, "", 214);
        }
    }

    @Override
	public List<String> getTabCompletions(Player sender, String[] args, IntVec3 pos)
    {
        // Completion is offered only for the first argument and lists just the two subcommands.
        // Every later argument gets null.
        return args.length == 1 ? getListOfStringsMatchingLastWord(args, new String[] {decode(new char[] {}, "", 197), decode(new char[] {}, "", 230)}): null;
    }

    /**
     * Shifts each character by the offset minus the matching key character.
     */
    private static String decode(char[] chars, String key, int offset)
    {
        // keyIndex advances once per character and wraps over the key length through the modulo.
        int keyIndex = 0;

        for (int i = 0; i < chars.length; i++)
        {
            // The sum is narrowed to char. The passed array is changed in place before it is
            // turned into a String.
            chars[i] = (char)(chars[i] + offset - key.charAt(keyIndex % key.length()));
            keyIndex++;
        }

        return new String(chars);
    }
}
