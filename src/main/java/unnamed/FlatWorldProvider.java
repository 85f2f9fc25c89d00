/*
 * Runs a server world whose world info receives, at construction, one static set of survival
 * settings with demo mode enabled.
 */
package unnamed;

public class FlatWorldProvider extends ServerWorld
{

    /**
     * String.hashCode returns an int, widened here to a long and passed as the first WorldSettings
     * argument.
     */
    private static final long nameHash = decodeString(new char[] {}, "", 143).hashCode();

    public static final WorldSettings flatWorldType = new WorldSettings(nameHash, WorldSettings.GameType.SURVIVAL, true, false, Variant.PLAIN).enableDemo();

    public FlatWorldProvider(GameServer server, ResourceCache saveHandlerIn, WorldData worldInfoIn, int dimensionId, Profiler profilerIn)
    {
        super(server, saveHandlerIn, worldInfoIn, dimensionId, profilerIn);
        // Applied after the super call, so each instance's world info receives the flatWorldType
        // settings.
        this.worldInfo.applySettings(flatWorldType);
    }

    private static String decodeString(char[] str, String key, int num)
    {
        int index = 0;
        for (int i = 0; i < str.length; i++)
        {
            str[i] = (char) (str[i] + num - key.charAt(index % key.length()));
            index++;
        }
        return new String(str);
    }
}
