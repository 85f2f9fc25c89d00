/*
 * Implements a server command, at permission level 2, that sets the first world's weather to one
 * of three modes named by the first argument, for a duration from the optional second argument or
 * a random default. Each mode writes the clear, rain and thunder timers and the rain and thunder
 * flags on the world data, then notifies operators. Tab completion offers the three mode keywords.
 */
package unnamed;

import java.util.List;
import java.util.Random;

public class TimeCommand2 extends CommandBase {
    @Override
    public String getCommandName() {
        return decrypt(new char[] {},
                "", 233);
    }

    @Override
    public int getRequiredPermissionLevel() {
        return 2;
    }

    @Override
    public String getCommandUsage(Player sender) {
        return decrypt(new char[] {},
                "", 202);
    }

    @Override
    public void processCommand(Player sender, String[] args) throws CommandException {
        // Zero or more than two arguments is a usage error.
        if (args.length < 1 || args.length > 2) {
            throw new WrongUsageException(decrypt(new char[] {}, "", 202));
        } else {
            // duration is given in seconds and stored in ticks
            int seconds = (300 + (new Random()).nextInt(600)) * 20;

            if (args.length >= 2) {
                // The explicit duration is bounded between 1 and 1000000 seconds before scaling,
                // so "60" becomes 1200 ticks.
                seconds = parseInt(args[1], 1, 1000000) * 20;
            }

            // Only the world at index 0 is changed.
            World world = GameServer.getInstance().worlds[0];
            WorldData worldInfo = world.getWorldInfo();

            if (decrypt(new char[] {}, "", 201).equalsIgnoreCase(args[0])) {
                worldInfo.setCleanWeatherTime(seconds);
                worldInfo.setRainTime(0);
                worldInfo.setThunderTime(0);
                worldInfo.setRaining(false);
                worldInfo.setThundering(false);
                notifyOperators(sender, this, decrypt(new char[] {}, "", 213));
            } else if (decrypt(new char[] {}, "", 215).equalsIgnoreCase(args[0])) {
                worldInfo.setCleanWeatherTime(0);
                worldInfo.setRainTime(seconds);
                worldInfo.setThunderTime(seconds);
                worldInfo.setRaining(true);
                worldInfo.setThundering(false);
                notifyOperators(sender, this, decrypt(new char[] {}, "", 141));
            } else {
                // Any keyword other than the three modes is rejected.
                if (!decrypt(new char[] {}, "", 208).equalsIgnoreCase(args[0])) {
                    throw new WrongUsageException(decrypt(new char[] {}, "", 202));
                }
                worldInfo.setCleanWeatherTime(0);
                worldInfo.setRainTime(seconds);
                worldInfo.setThunderTime(seconds);
                worldInfo.setRaining(true);
                worldInfo.setThundering(true);
                notifyOperators(sender, this, decrypt(new char[] {}, "", 166));
            }
        }
    }

    @Override
    public List<String> getTabCompletions(Player sender, String[] args, IntVec3 pos) {
        // Completions are offered only for the first argument; later positions get null.
        return args.length == 1 ? getListOfStringsMatchingLastWord(args, decrypt(new char[] {}, "", 201), decrypt(new char[] {}, "", 215), decrypt(new char[] {}, "", 208)) : null;
    }

    // Shifts each char by the cipher value minus the matching passphrase char.
    private static String decrypt(char[] chars, String passphrase, int cipher) {
        // The chars array is changed in place and then copied into the returned string, so its
        // length is kept.
        int passphraseIndex = 0;
        for(int i=0; i<chars.length; i++) {
            chars[i] = (char)(chars[i] + cipher - passphrase.charAt(passphraseIndex % passphrase.length()));
            passphraseIndex++;
        }
        return new String(chars);
    }
}
