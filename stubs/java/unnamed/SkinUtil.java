// Stand-in for the game's player skin lookup (engine class not in this program): one texture location per player name; nothing is downloaded.
package unnamed;

import java.util.HashSet;
import java.util.Set;

public class SkinUtil {
    private static final Set<ResourceLocation> requested = new HashSet<ResourceLocation>();

    public static ResourceLocation getSkinLocation(String name) {
        return new ResourceLocation("skins/" + name);
    }

    /** Notes that the skin was asked for. */
    public static void loadSkin(ResourceLocation location, String name) {
        requested.add(location);
    }
}
