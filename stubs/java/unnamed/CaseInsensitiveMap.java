// Stand-in for the game's case-insensitive string map (engine class not in this program): keys are kept in lower case.
package unnamed;

import java.util.HashMap;
import java.util.Locale;

public class CaseInsensitiveMap<V> extends HashMap<String, V> {
    @Override
    public V put(String key, V value) {
        return super.put(key.toLowerCase(Locale.ROOT), value);
    }

    @Override
    public V get(Object key) {
        return super.get(key.toString().toLowerCase(Locale.ROOT));
    }

    @Override
    public boolean containsKey(Object key) {
        return super.containsKey(key.toString().toLowerCase(Locale.ROOT));
    }
}
