// Stand-in for the game's block face texture coordinates (engine class not in this program): the four corner coordinates (0..16) and the turn in degrees.
package unnamed;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;

import java.lang.reflect.Type;

public class BlockFaceUV {
    public final float[] uvs;
    public final int rotation;

    public BlockFaceUV(float[] uvs, int rotation) {
        this.uvs = uvs;
        this.rotation = rotation;
    }

    /** Reads the members named as the fields: uvs (four numbers, the whole face by default) and rotation (0 by default). */
    public static class Deserializer implements JsonDeserializer<BlockFaceUV> {
        public BlockFaceUV deserialize(JsonElement json, Type type, JsonDeserializationContext context) throws JsonParseException {
            JsonObject object = json.getAsJsonObject();
            // This reads uvs, not the game's uv, and takes any rotation, where the game allows
            // only 0, 90, 180 or 270.
            return new BlockFaceUV(JsonUtils.parseFloatArray(object.get("uvs"), 4, new float[] {0.0F, 0.0F, 16.0F, 16.0F}), JsonUtils.getInt(object, "rotation", 0));
        }
    }
}
