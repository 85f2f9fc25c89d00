// Stand-in for the game's stat value kept as a set of names (engine class not in this program): written to and read from a JSON array.
package unnamed;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonPrimitive;

import java.util.LinkedHashSet;
import java.util.Set;

public class ToolClass implements JsonSerializable {
    private final Set<String> names = new LinkedHashSet<String>();

    public ToolClass() {
    }

    @Override
    public void readJson(JsonElement json) {
        this.names.clear();

        if (json.isJsonArray()) {
            for (JsonElement element : json.getAsJsonArray()) {
                this.names.add(element.getAsString());
            }
        }
    }

    @Override
    public JsonElement writeJson() {
        JsonArray array = new JsonArray();

        for (String name : this.names) {
            array.add(new JsonPrimitive(name));
        }

        return array;
    }
}
