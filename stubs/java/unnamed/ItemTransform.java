// Stand-in for the game's item transform (engine class not in this program): how an item model is turned, moved and scaled in one view.
package unnamed;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;

import java.lang.reflect.Type;

import org.lwjgl.util.vector.Vector3f;

public class ItemTransform {
    /** No turn, no move, scale 1. */
    public static final ItemTransform DEFAULT = new ItemTransform(new Vector3f(), new Vector3f(), new Vector3f(1.0F, 1.0F, 1.0F));
    public final Vector3f rotation;
    public final Vector3f translation;
    public final Vector3f scale;

    public ItemTransform(Vector3f rotation, Vector3f translation, Vector3f scale) {
        this.rotation = rotation;
        this.translation = translation;
        this.scale = scale;
    }

    /** Reads the three vectors from the members named as the fields (three numbers each); a missing one keeps the default's. */
    public static class Deserializer implements JsonDeserializer<ItemTransform> {
        public ItemTransform deserialize(JsonElement json, Type type, JsonDeserializationContext context) throws JsonParseException {
            JsonObject object = json.getAsJsonObject();
            // The game divides the translation by 16 and clamps it and the scale; this stub keeps
            // the numbers as read.
            return new ItemTransform(vector(object, "rotation", DEFAULT.rotation), vector(object, "translation", DEFAULT.translation), vector(object, "scale", DEFAULT.scale));
        }

        private static Vector3f vector(JsonObject object, String name, Vector3f fallback) {
            float[] values = JsonUtils.parseFloatArray(object.get(name), 3, new float[] {fallback.x, fallback.y, fallback.z});
            return new Vector3f(values[0], values[1], values[2]);
        }
    }
}
