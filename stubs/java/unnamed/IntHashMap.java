// Stand-in for the game's int-keyed map (engine class not in this program): values by int key.
package unnamed;

import java.util.HashMap;
import java.util.Map;

public class IntHashMap<V> {
    private final Map<Integer, V> map = new HashMap<Integer, V>();

    public V get(int key) {
        return this.map.get(key);
    }

    public void put(int key, V value) {
        this.map.put(key, value);
    }

    public void clear() {
        this.map.clear();
    }
}
