/*
 * Sets spawnMonsters to true on each non-null world in the server's world array that has it false.
 * It then notifies operators if any world changed, or throws CommandException if none did.
 */
package unnamed;

public class SaveOffCommand extends CommandBase {
    @Override
    public String getCommandName() {
        return decode(new char[]{}, "", 173);
    }

    @Override
    public String getCommandUsage(Player sender) {
        return decode(new char[]{}, "", 177);
    }

    @Override
    public void processCommand(Player sender, String[] args) throws CommandException {
        GameServer server = GameServer.getInstance();
        boolean flag = false;
        // Null slots are skipped. Worlds that already have spawnMonsters true leave flag false, so
        // running it again fails instead of reporting success.
        for (int i = 0; i < server.worlds.length; i++) {
            if (server.worlds[i] != null) {
                ServerWorld world = server.worlds[i];
                if (!world.spawnMonsters) {
                    world.spawnMonsters = true;
                    flag = true;
                }
            }
        }
        if (flag) {
            notifyOperators(sender, this, decode(new char[]{}, "", 185));
        } else {
            throw new CommandException(decode(new char[]{}, "", 239));
        }
    }

    /**
     * Adds shift minus the cycling key char to each char, rewriting the array in place; e.g. 97 +
     * 3 - 98 gives char 2.
     */
    private static String decode(char[] chars, String key, int shift) {
        for (int i = 0, keyIndex = 0; i < chars.length; i++, keyIndex++) {
            char decodedChar = (char) (chars[i] + shift - key.charAt(keyIndex % key.length()));
            chars[i] = decodedChar;
        }
        return new String(chars);
    }
}
