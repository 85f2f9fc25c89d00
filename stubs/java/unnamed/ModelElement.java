// Stand-in for the game's block model element (engine class not in this program): one box of a model, from one corner to the other (0..16; the whole block by default), with its faces by side.
package unnamed;

import com.google.common.collect.Maps;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;

import java.lang.reflect.Type;
import java.util.Map;

import org.lwjgl.util.vector.Vector3f;

public class ModelElement {
    public final Vector3f from;
    public final Vector3f to;
    public final Map<EnumFacing, BlockFace> faces;
    public final boolean shade;

    public ModelElement(Vector3f from, Vector3f to, Map<EnumFacing, BlockFace> faces, boolean shade) {
        this.from = from;
        this.to = to;
        this.faces = faces;
        this.shade = shade;
    }

    /** Reads the members named as the fields: from and to (three numbers each), faces (an object by facing name) and shade (true by default). */
    public static class Deserializer implements JsonDeserializer<ModelElement> {
        public ModelElement deserialize(JsonElement json, Type type, JsonDeserializationContext context) throws JsonParseException {
            JsonObject object = json.getAsJsonObject();
            // The game's reader requires from and to and checks that they lie within -16..32; no
            // such check is made here.
            float[] from = JsonUtils.parseFloatArray(object.get("from"), 3, new float[3]);
            float[] to = JsonUtils.parseFloatArray(object.get("to"), 3, new float[] {16.0F, 16.0F, 16.0F});
            Map<EnumFacing, BlockFace> faces = Maps.newEnumMap(EnumFacing.class);
            if (object.has("faces")) {
                JsonObject facesJson = object.getAsJsonObject("faces");
                for (EnumFacing facing : EnumFacing.values()) {
                    if (facesJson.has(facing.getName())) {
                        faces.put(facing, (BlockFace) context.deserialize(facesJson.get(facing.getName()), BlockFace.class));
                    }
                }
            }
            return new ModelElement(new Vector3f(from[0], from[1], from[2]), new Vector3f(to[0], to[1], to[2]), faces, JsonUtils.getBoolean(object, "shade", true));
        }
    }
}
