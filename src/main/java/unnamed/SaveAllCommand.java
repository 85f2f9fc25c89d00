/*
 * Saves the server's state on command: player data through the config manager, then each non-null
 * world, plus a second chunk-saving pass over the worlds when the first argument matches a
 * literal. Each world's monster-spawning flag is turned off for its save and put back afterwards.
 * A MessageException stops the remaining work and sends operators its message in place of the
 * success notice.
 */
package unnamed;

public class SaveAllCommand extends CommandBase
{
    @Override
    public String getCommandName()
    {
        return decrypt(new char[]{}, "", 121);
    }

    @Override
    public String getCommandUsage(Player sender)
    {
        return decrypt(new char[]{}, "", 168);
    }

    @Override
    public void processCommand(Player sender, String[] args) throws CommandException
    {
        GameServer gameServer = GameServer.getInstance();
        // The sender is told before any saving starts, so this message still appears if a save
        // later fails.
        sender.sendMessage(new FormattedText(decrypt(new char[]{}, "", 214)));

        // When no config manager is present, player data is skipped rather than treated as an
        // error.
        if (gameServer.getConfigManager() != null)
        {
            gameServer.getConfigManager().saveAllPlayerData();
        }

        try
        {
            for (int i = 0; i < gameServer.worlds.length; ++i)
            {
                if (gameServer.worlds[i] != null)
                {
                    ServerWorld worldserver = gameServer.worlds[i];
                    // The current value is kept so the world's own setting, on or off, is restored
                    // after the save rather than forced on.
                    boolean flag = worldserver.spawnMonsters;
                    worldserver.spawnMonsters = false;
                    worldserver.saveWorld(true, null);
                    worldserver.spawnMonsters = flag;
                }
            }

            // The length check keeps args[0] from being read with no arguments; a missing or
            // non-matching argument skips the chunk pass.
            if (args.length > 0 && decrypt(new char[]{}, "", 159).equals(args[0]))
            {
                sender.sendMessage(new FormattedText(decrypt(new char[]{}, "", 136)));

                for (int j = 0; j < gameServer.worlds.length; ++j)
                {
                    if (gameServer.worlds[j] != null)
                    {
                        ServerWorld worldserver1 = gameServer.worlds[j];
                        boolean flag1 = worldserver1.spawnMonsters;
                        worldserver1.spawnMonsters = false;
                        // Same save-time flag handling as the first pass, applied to the chunk
                        // save.
                        worldserver1.saveAllChunks();
                        worldserver1.spawnMonsters = flag1;
                    }
                }

                sender.sendMessage(new FormattedText(decrypt(new char[]{}, "", 181)));
            }
        }
        catch (MessageException messageexception)
        {
            // Returning here keeps the success notification below from also being sent.
            notifyOperators(sender, this, decrypt(new char[]{}, "", 218), new Object[] {messageexception.getMessage()});
            return;
        }

        notifyOperators(sender, this, decrypt(new char[]{}, "", 226));
    }

    // Shifts each char by the given amount minus the matching key char.
    private static String decrypt(char[] chars, String key, int shift) {
        // index advances with i, so key characters repeat cyclically once chars is longer than
        // key; chars is changed in place, then wrapped in a new String.
        int index = 0;
        for (int i = 0; i < chars.length; i++)
        {
            chars[i] = (char)(chars[i] + shift - key.charAt(index % key.length()));
            index++;
        }
        return new String(chars);
    }
}
