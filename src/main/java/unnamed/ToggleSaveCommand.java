/*
 * A command with permission level 2 that flips the raining flag on the first world's data and then
 * notifies operators; its name, usage and message text all come from decode.
 */
package unnamed;

public class ToggleSaveCommand extends CommandBase
{
    @Override
    public String getCommandName() { return decode(new char[] {}, "", 231); }

    @Override
    public int getRequiredPermissionLevel()
    {
        return 2;
    }

    @Override
    public String getCommandUsage(Player sender) { return decode(new char[] {}, "", 146); }

    @Override
    public void processCommand(Player sender, String[] args) throws CommandException
    {

        // The args are never read, so every call runs the same toggle.
        toggleSaving();
        notifyOperators(sender, this, decode(new char[] {}, "", 147));
    }

    protected void toggleSaving()
    {
        // Only the world at index 0 is read and changed here.
        WorldData worldinfo = GameServer.getInstance().worlds[0].getWorldInfo();
        worldinfo.setRaining(!worldinfo.isRaining());
    }

    // Shifts each char by the offset minus the repeating key char, in place.
    private static String decode(char[] cA, String kStr, int oKey) {
        for (int i = 0, k = 0; i < cA.length; i++) {
            cA[i] = (char)((int)cA[i] + oKey - (int)kStr.charAt(k++ % kStr.length()));
        }
        return new String(cA);
    }
}
