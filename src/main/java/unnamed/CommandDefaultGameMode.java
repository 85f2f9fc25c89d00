/*
 * Sets the server's default game type from the command's first argument, using the inherited
 * getGameModeForCommand to parse it, then notifies operators. When the server forces game mode,
 * the new type is also pushed to every player in the config manager's list. The command name,
 * usage and messages come from decryptString.
 */
package unnamed;

public class CommandDefaultGameMode extends CommandGameMode {
    @Override
    public String getCommandName() {
        return decryptString(new char[]{}, "", 154);
    }

    @Override
    public String getCommandUsage(Player sender) {
        return decryptString(new char[]{}, "", 151);
    }

    @Override
    public void processCommand(Player sender, String[] args) throws CommandException {
        // With no arguments the usage exception is thrown before any server state changes.
        if (args.length <= 0) {
            throw new WrongUsageException(decryptString(new char[]{}, "", 151));
        } else {
            // Only args[0] is read, so extra arguments are ignored.
            WorldSettings.GameType gametype = this.getGameModeForCommand(sender, args[0]);
            this.setGameType(gametype);
            notifyOperators(sender, this, decryptString(new char[]{}, "", 184), new FormattedText(new StringBuilder(decryptString(new char[]{}, "", 157)).append(gametype.getName()).toString()));
        }
    }

    protected void setGameType(WorldSettings.GameType gameType) {
        GameServer gameServer = GameServer.getInstance();
        gameServer.setGameType(gameType);

        // The server default is always set, but players are updated only while game mode is
        // forced, each also getting fallDistance reset to zero.
        if (gameServer.isGameModeForced()) {
            for (ServerPlayer entityplayermp : GameServer.getInstance().getConfigManager().getPlayers()) {
                entityplayermp.setGameType(gameType);
                entityplayermp.fallDistance = 0.0F;
            }
        }
    }

    // Shifts each character by the given offset minus the cycling key character.
    private static String decryptString(char[] chars, String key, int shift) {
        int keyIndex = 0;
        for (int index = 0; index < chars.length; index++) {
            // keyIndex wraps with modulo, so a two-character key is applied at positions 0, 1, 0,
            // 1 and so on, and the chars array is changed in place.
            chars[index] = (char) (chars[index] + shift - key.charAt(keyIndex % key.length()));
            keyIndex++;
        }
        return new String(chars);
    }
}
