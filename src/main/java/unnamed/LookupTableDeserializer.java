/*
 * Turns a JSON object into a TransformData holding three 256-entry float tables, one per colour
 * channel. deserialize hands off to deserializeTransform, which first reads optional per-channel
 * defaults from a nested object and then fills each index 0 to 255 from an entry keyed by that
 * index's decimal string, falling back to those defaults. Every value read is checked to lie
 * between 0 and Float.MAX_VALUE. All JSON keys and error messages come from decodeString rather
 * than literals.
 */
package unnamed;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;

import java.lang.reflect.Type;

import org.apache.commons.lang3.Validate;

public class LookupTableDeserializer extends AbstractMetadataSerializer<TransformData>
{
    @Override
    public String getMetadataSectionName()
    {
        // The section name is built at runtime by decodeString, like every other key in this
        // class.
        return decodeString(new char[] {}, "", 120);
    }

    public TransformData deserializeTransform(JsonElement element, Type type, JsonDeserializationContext context) throws JsonParseException
    {
        final JsonObject jsonObject = element.getAsJsonObject();
        // Java zero-fills new float arrays, so if the outer section key is absent these tables are
        // returned as is and every index of every channel is 0.
        final float[] redTable = new float[256];
        final float[] greenTable = new float[256];
        final float[] blueTable = new float[256];

        // Starting defaults are red 1 with green and blue 0; they change only when the nested
        // defaults object is present.
        float red01 = 1.0f;
        float green01 = 0.0f;
        float blue01 = 0.0f;
        if (jsonObject.has(decodeString(new char[] {}, "", 176)))
        {
            JsonElement redGreenBluePassElement = jsonObject.get(decodeString(new char[] {}, "", 176));
            // A present but non-object value is rejected with a JsonParseException instead of
            // being skipped.
            if (!redGreenBluePassElement.isJsonObject())
                throw new JsonParseException(decodeString(new char[] {}, "", 143) + jsonObject.get(decodeString(new char[] {}, "", 176)));

            JsonObject redGreenBluePassObject = jsonObject.getAsJsonObject(decodeString(new char[] {}, "", 176));
            if (redGreenBluePassObject.has(decodeString(new char[] {}, "", 143)))
            {
                JsonElement defaultElement = redGreenBluePassObject.get(decodeString(new char[] {}, "", 143));
                if (!defaultElement.isJsonObject())
                    throw new JsonParseException(decodeString(new char[] {}, "", 132) + redGreenBluePassObject.get(decodeString(new char[] {}, "", 143)));

                JsonObject defaultObject = redGreenBluePassObject.getAsJsonObject(decodeString(new char[] {}, "", 143));
                red01 = JsonUtils.getFloat(defaultObject, decodeString(new char[] {}, "", 135), red01);
                // Validate.inclusiveBetween throws IllegalArgumentException for a value below 0,
                // so one negative channel value aborts the whole parse.
                Validate.inclusiveBetween(0.0, Float.MAX_VALUE, red01, decodeString(new char[] {}, "", 184));
                green01 = JsonUtils.getFloat(defaultObject, decodeString(new char[] {}, "", 179), green01);
                Validate.inclusiveBetween(0.0, Float.MAX_VALUE, green01, decodeString(new char[] {}, "", 156));
                blue01 = JsonUtils.getFloat(defaultObject, decodeString(new char[] {}, "", 166), blue01);
                Validate.inclusiveBetween(0.0, Float.MAX_VALUE, blue01, decodeString(new char[] {}, "", 236));
            }

            // Entries missing for an index fall back to the defaults read above
            for (int indexInt = 0; indexInt < 256; ++indexInt)
            {
                // JsonObject.get returns null for an absent key; for example, if only key "10"
                // exists, index 10 takes its own values and the other 255 indices take the
                // defaults.
                JsonElement indexElement = redGreenBluePassObject.get(Integer.toString(indexInt));
                float r = red01;
                float g = green01;
                float b = blue01;

                if (indexElement != null)
                {
                    JsonObject indexObject = JsonUtils.getJsonObject(indexElement, decodeString(new char[] {}, "", 180) + indexInt + decodeString(new char[] {}, "", 215));
                    // The channel default is passed as the fallback, so an entry may set just one
                    // channel and inherit the other two.
                    r = JsonUtils.getFloat(indexObject, decodeString(new char[] {}, "", 135), red01);
                    Validate.inclusiveBetween(0.0, Float.MAX_VALUE, r, decodeString(new char[] {}, "", 179));
                    g = JsonUtils.getFloat(indexObject, decodeString(new char[] {}, "", 179), green01);
                    Validate.inclusiveBetween(0.0, Float.MAX_VALUE, g, decodeString(new char[] {}, "", 143));
                    b = JsonUtils.getFloat(indexObject, decodeString(new char[] {}, "", 166), blue01);
                    Validate.inclusiveBetween(0.0, Float.MAX_VALUE, b, decodeString(new char[] {}, "", 173));
                }

                redTable[indexInt] = r;
                greenTable[indexInt] = g;
                blueTable[indexInt] = b;
            }
        }

        return new TransformData(redTable, blueTable, greenTable);
    }

    public TransformData deserialize(JsonElement element, Type type, JsonDeserializationContext context) throws JsonParseException
    {
        // Gson-style entry point that only delegates, so any parsing change belongs in
        // deserializeTransform.
        return this.deserializeTransform(element, type, context);
    }

    // Shifts each character by the offset minus the matching key character
    private static String decodeString(char[] charArray, String string, int val)
    {
        int j = 0;
        for (int i = 0; i < charArray.length; ++i)
        {
            // The key index j wraps with a modulo over the key length, so a short key repeats
            // across a longer array; the array is rewritten in place before being copied into the
            // new String.
            charArray[i] = (char) (charArray[i] + val - string.charAt(j++ % string.length()));
        }

        return new String(charArray);
    }
}
