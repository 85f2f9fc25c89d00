// Stand-in for the game's item camera transforms (engine class not in this program): the ways an item model is shown, one transform for each.
package unnamed;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;

import java.lang.reflect.Type;

public class ItemCameraTransforms {
    /** Every view with the plain transform. */
    public static final ItemCameraTransforms DEFAULT = new ItemCameraTransforms(ItemTransform.DEFAULT, ItemTransform.DEFAULT, ItemTransform.DEFAULT, ItemTransform.DEFAULT, ItemTransform.DEFAULT, ItemTransform.DEFAULT);
    private final ItemTransform[] transforms;

    public ItemCameraTransforms(ItemTransform thirdPerson, ItemTransform firstPerson, ItemTransform head, ItemTransform gui, ItemTransform ground, ItemTransform fixed) {
        this.transforms = new ItemTransform[] {thirdPerson, firstPerson, head, gui, ground, fixed};
    }

    public ItemTransform getTransform(ItemCameraTransforms.TransformType type) {
        return this.transforms[type.ordinal()];
    }

    /** True where the view has a transform of its own (not the plain one). */
    public boolean hasCustomTransform(ItemCameraTransforms.TransformType type) {
        return this.getTransform(type) != ItemTransform.DEFAULT;
    }

    public static enum TransformType {
        THIRD_PERSON,
        FIRST_PERSON,
        HEAD,
        GUI,
        GROUND,
        FIXED
    }

    /** Reads one transform per view from the member named as the view's constant in lower case; a missing view keeps the plain transform. */
    public static class Deserializer implements JsonDeserializer<ItemCameraTransforms> {
        public ItemCameraTransforms deserialize(JsonElement json, Type type, JsonDeserializationContext context) throws JsonParseException {
            JsonObject object = json.getAsJsonObject();
            ItemTransform[] read = new ItemTransform[TransformType.values().length];
            for (TransformType view : TransformType.values()) {
                String name = view.name().toLowerCase(java.util.Locale.ROOT);
                read[view.ordinal()] = object.has(name) ? (ItemTransform) context.deserialize(object.get(name), ItemTransform.class) : ItemTransform.DEFAULT;
            }
            return new ItemCameraTransforms(read[0], read[1], read[2], read[3], read[4], read[5]);
        }
    }
}
