// Stand-in for the game's saved-list entry base (engine class not in this program): one value of a list kept in a JSON file, and the JSON it writes for it.
package unnamed;

import com.google.gson.JsonObject;

public class ConfigValue<T> {
    private final T value;

    public ConfigValue(T value) {
        this.value = value;
    }

    protected ConfigValue(T value, JsonObject data) {
        this.value = value;
    }

    public T getValue() {
        return this.value;
    }

    /** True when the entry has run out and the list drops it; a plain entry never does. */
    boolean isOptional() {
        return false;
    }

    /** Writes what the entry holds besides its value; a plain entry holds nothing more. */
    protected void serialize(JsonObject data) {
    }

    public void writeTo(JsonObject data) {
        this.serialize(data);
    }
}
