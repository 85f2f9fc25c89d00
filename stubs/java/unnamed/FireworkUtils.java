// Stand-in for the game's firework explosion description (engine class not in this program): one tooltip line per value an explosion tag holds.
package unnamed;

import java.util.List;

public class FireworkUtils {
    public static void addDetails(CompoundTag explosion, List<String> lines) {
        for (String key : explosion.getAllKeys()) {
            lines.add(key + ": " + explosion.get(key));
        }
    }
}
