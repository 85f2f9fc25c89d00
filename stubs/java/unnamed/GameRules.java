// Stand-in for the game's rule table (engine class not in this program): rule values by name, kept as text.
package unnamed;

import java.util.Map;
import java.util.TreeMap;

public class GameRules {
    private final Map<String, String> rules = new TreeMap<String, String>();

    public void setOrCreateGameRule(String name, String value) {
        this.rules.put(name, value);
    }

    public String getString(String name) {
        String value = this.rules.get(name);
        // There are no defaults here, whereas the game starts with its rules set.
        return value == null ? "" : value;
    }

    /** A rule not set reads as false. */
    public boolean getBoolean(String name) {
        return Boolean.parseBoolean(this.rules.get(name));
    }

    public CompoundTag write() {
        CompoundTag tag = new CompoundTag();
        for (Map.Entry<String, String> entry : this.rules.entrySet()) {
            tag.setString(entry.getKey(), entry.getValue());
        }
        return tag;
    }

    public void read(CompoundTag tag) {
        for (String name : tag.getAllKeys()) {
            this.setOrCreateGameRule(name, tag.getString(name));
        }
    }
}
