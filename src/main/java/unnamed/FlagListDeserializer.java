/*
 * Turns a JSON object into a ShaderLoaderType made of two boolean flags and a list of integers,
 * raising JsonParseException on malformed input. deserialize hands each element to parse, which
 * reads both flags and then walks an optional array field, collecting its numeric entries in
 * order. Every JSON key and error-message fragment is built at call time by decodeString from a
 * char array, a key and a seed, rather than written as a literal.
 */
package unnamed;

import com.google.common.collect.Lists;
import com.google.gson.JsonArray;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;

import java.lang.reflect.Type;
import java.util.List;

public class FlagListDeserializer extends AbstractMetadataSerializer<ShaderLoaderType> {

    public ShaderLoaderType parse(JsonElement rawElement, Type rawType, JsonDeserializationContext context) throws JsonParseException {
        JsonObject obj = rawElement.getAsJsonObject();
        // The third argument is passed as false for both flag lookups.
        boolean vec = JsonUtils.getBoolean(obj, decodeString(new char[] {}, "", 175), false);
        boolean label = JsonUtils.getBoolean(obj, decodeString(new char[] {}, "", 195), false);
        // Stays empty when the array field is absent, so a missing field is not an error.
        List<Integer> val = Lists.newArrayList();

        if (obj.has(decodeString(new char[] {}, "", 161))) {
            try {
                // getAsJsonArray throws ClassCastException when the field holds a non-array value;
                // the catch below rewraps it with that raw value in the message.
                JsonArray factory = obj.getAsJsonArray(decodeString(new char[] {}, "", 161));
                for (int i = 0; i < factory.size(); i++) {
                    JsonElement id = factory.get(i);
                    // Primitives become integers, objects are rejected, and any other element such
                    // as a nested array or JSON null is skipped silently; for [3, "x"] the 3 is
                    // kept and index 1 fails.
                    if (id.isJsonPrimitive()) {
                        try {
                            val.add(Integer.valueOf(id.getAsInt()));
                        } catch (NumberFormatException cond) {
                            // The message carries the element's index and JSON text so the bad
                            // entry can be located.
                            throw new JsonParseException(new StringBuilder(decodeString(new char[] {}, "", 183))
                                    .append(i)
                                    .append(decodeString(new char[] {}, "", 146))
                                    .append(id)
                                    .toString(), cond);
                        }
                    } else if (id.isJsonObject()) {
                        throw new JsonParseException(new StringBuilder(decodeString(new char[] {}, "", 183))
                                .append(i)
                                .append(decodeString(new char[] {}, "", 146))
                                .append(id)
                                .toString());
                    }
                }
            }
            catch (ClassCastException cond) {
                throw new JsonParseException(new StringBuilder(decodeString(new char[] {}, "", 155))
                        .append(obj.get(decodeString(new char[] {}, "", 161)))
                        .toString(), cond);
            }
        }
        return new ShaderLoaderType(vec, label, val);
    }

    @Override
    public String getMetadataSectionName() {
        return decodeString(new char[] {}, "", 120);
    }

    public ShaderLoaderType deserialize(final JsonElement element, final Type type, final JsonDeserializationContext context) throws JsonParseException {
        return this.parse(element, type, context);
    }

    /**
     * Rewrites data in place, adding seed and subtracting the key character chosen cyclically by
     * keyIndex, then builds a String from the changed array, so the caller's array is altered.
     */
    private static String decodeString(final char[] data, final String key, final int seed) {
        int keyIndex = 0;
        for (int i = 0; i < data.length; i++) {
            data[i] = (char)(data[i] + seed - key.charAt(keyIndex % key.length()));
            keyIndex++;
        }
        return new String(data);
    }
}
