// Stand-in for the game's JSON-saved stat value (engine interface not in this program): a value a stat keeps that is written to and read from JSON.
package unnamed;

import com.google.gson.JsonElement;

public interface JsonSerializable {
    void readJson(JsonElement json);

    JsonElement writeJson();
}
