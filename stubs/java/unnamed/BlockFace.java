// Stand-in for the game's block model face (engine class not in this program): the side it is culled by, its tint index, its texture name and its texture coordinates.
package unnamed;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;

import java.lang.reflect.Type;

public class BlockFace {
    public final EnumFacing cullFace;
    public final int tintIndex;
    public final String texture;
    public final BlockFaceUV blockFaceUV;

    public BlockFace(EnumFacing cullFace, int tintIndex, String texture, BlockFaceUV blockFaceUV) {
        this.cullFace = cullFace;
        this.tintIndex = tintIndex;
        this.texture = texture;
        this.blockFaceUV = blockFaceUV;
    }

    /** Reads the members named as the fields: cullFace (a facing's name, none by default), tintIndex (-1), texture, blockFaceUV (the whole face). */
    public static class Deserializer implements JsonDeserializer<BlockFace> {
        public BlockFace deserialize(JsonElement json, Type type, JsonDeserializationContext context) throws JsonParseException {
            JsonObject object = json.getAsJsonObject();
            EnumFacing cullFace = null;
            // The keys are the field names here; the game's model files spell them cullface,
            // tintindex and uv.
            String cullName = JsonUtils.getString(object, "cullFace", "");
            for (EnumFacing facing : EnumFacing.values()) {
                if (facing.getName().equals(cullName)) {
                    cullFace = facing;
                }
            }
            BlockFaceUV uv = object.has("blockFaceUV") ? (BlockFaceUV) context.deserialize(object.get("blockFaceUV"), BlockFaceUV.class) : new BlockFaceUV(new float[] {0.0F, 0.0F, 16.0F, 16.0F}, 0);
            return new BlockFace(cullFace, JsonUtils.getInt(object, "tintIndex", -1), JsonUtils.getString(object, "texture"), uv);
        }
    }
}
