/*
 * Converts animation metadata between Gson JSON trees and AnimationMetadata objects. Reading takes
 * an optional default frame time (1 if absent), an optional frames array whose entries go through
 * parseFrame, optional width and height (-1 if absent) and a boolean (false if absent). Writing
 * mirrors this, leaving out width and height when they are -1 and the array when there are no
 * frames. The Gson serialize and deserialize entry points only forward to the metadata methods.
 */
package unnamed;

import com.google.common.collect.Lists;
import com.google.gson.JsonArray;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonPrimitive;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;

import java.lang.reflect.Type;
import java.util.List;

import org.apache.commons.lang3.Validate;

public class AnimationMetadataSectionSerializer extends AbstractMetadataSerializer<AnimationMetadata> implements JsonSerializer<AnimationMetadata>
{
    public AnimationMetadata deserializeMetadata(JsonElement json, Type type, JsonDeserializationContext context) throws JsonParseException
    {
        List<AnimationFrame> frames = Lists.<AnimationFrame>newArrayList();
        JsonObject jsonObject = JsonUtils.getJsonObject(json, decode(new char[]{},"", 172));
        // When the key is missing the value is 1, and only a value other than 1 is range-checked,
        // so an explicit 0 throws IllegalArgumentException.
        int defaultFrameTime = JsonUtils.getInt(jsonObject, decode(new char[]{},"", 208), 1);

        if (defaultFrameTime != 1)
        {
            Validate.inclusiveBetween(1L, 2147483647L, defaultFrameTime, decode(new char[]{},"", 125));
        }

        // Without a frames array the frame list stays empty.
        if (jsonObject.has(decode(new char[]{},"", 213)))
        {
            try
            {
                JsonArray framesArray = JsonUtils.getJsonArray(jsonObject, decode(new char[]{},"", 213));

                for (int index = 0; index < framesArray.size(); ++index)
                {
                    JsonElement element = framesArray.get(index);
                    AnimationFrame frame = this.parseFrame(index, element);

                    // parseFrame returns null for entries that are neither primitives nor objects,
                    // and those are dropped, so [3, [], 5] yields two frames and later list
                    // positions no longer match JSON positions.
                    if (frame != null)
                    {
                        frames.add(frame);
                    }
                }
            }
            catch (ClassCastException exception)
            {
                // A ClassCastException from reading the array or its entries is rethrown as
                // JsonParseException with the raw frames value appended.
                throw new JsonParseException(decode(new char[]{},"", 197) + jsonObject.get(decode(new char[]{},"", 213)), exception);
            }
        }

        int frameWidth = JsonUtils.getInt(jsonObject, decode(new char[]{},"", 143), -1);
        int frameHeight = JsonUtils.getInt(jsonObject, decode(new char[]{},"", 231), -1);

        // -1 means not given, so an explicit -1 passes just like an absent key, while 0 or any
        // other negative value fails.
        if (frameWidth != -1)
        {
            Validate.inclusiveBetween(1L, 2147483647L, frameWidth, decode(new char[]{},"", 222));
        }

        if (frameHeight != -1)
        {
            Validate.inclusiveBetween(1L, 2147483647L, frameHeight, decode(new char[]{},"", 216));
        }

        boolean animationFlag = JsonUtils.getBoolean(jsonObject, decode(new char[]{},"", 238), false);
        return new AnimationMetadata(frames, frameWidth, frameHeight, defaultFrameTime, animationFlag);
    }

    /**
     * A primitive entry is a bare frame index. An object entry needs an index and may have its own
     * time, which is -1 when absent.
     */
    private AnimationFrame parseFrame(int index, JsonElement element)
    {
        if (element.isJsonPrimitive())
        {
            return new AnimationFrame(JsonUtils.getInt(element, decode(new char[]{},"", 174) + index + decode(new char[]{},"", 151)));
        }
        else if (element.isJsonObject())
        {
            JsonObject frameObject = JsonUtils.getJsonObject(element, decode(new char[]{},"", 174) + index + decode(new char[]{},"", 151));
            int frameTime = JsonUtils.getInt(frameObject, decode(new char[]{},"", 140), -1);

            // Presence is tested with has() rather than against -1, so an explicit -1 time is
            // rejected, unlike width and height.
            if (frameObject.has(decode(new char[]{},"", 140)))
            {
                Validate.inclusiveBetween(1L, 2147483647L, frameTime, decode(new char[]{},"", 181));
            }

            int frameIndex = JsonUtils.getInt(frameObject, decode(new char[]{},"", 209));
            // Frame indices may be 0, while times and sizes must be at least 1.
            Validate.inclusiveBetween(0L, 2147483647L, frameIndex, decode(new char[]{},"", 156));
            return new AnimationFrame(frameIndex, frameTime);
        }
        else
        {
            return null;
        }
    }

    public JsonElement serializeMetadata(AnimationMetadata metadata, Type type, JsonSerializationContext context)
    {
        JsonObject jsonObject = new JsonObject();
        // The default frame time is always written, even when it is 1.
        jsonObject.addProperty(decode(new char[]{},"", 208), Integer.valueOf(metadata.getDefaultFrameTime()));
        if (metadata.getFrameWidth() != -1)
        {
            jsonObject.addProperty(decode(new char[]{},"", 143), Integer.valueOf(metadata.getFrameWidth()));
        }

        if (metadata.getFrameHeight() != -1)
        {
            jsonObject.addProperty(decode(new char[]{},"", 231), Integer.valueOf(metadata.getFrameHeight()));
        }

        if (metadata.getFrameCount() > 0)
        {
            JsonArray framesArray = new JsonArray();

            for (int index = 0; index < metadata.getFrameCount(); ++index)
            {
                // A frame with its own time becomes an object holding index and time, and any
                // other frame becomes a bare integer. These are the two forms parseFrame accepts.
                if (metadata.hasFrameTime(index))
                {
                    JsonObject frameObject = new JsonObject();
                    frameObject.addProperty(decode(new char[]{},"", 209), Integer.valueOf(metadata.getFrameIndex(index)));
                    frameObject.addProperty(decode(new char[]{},"", 140), Integer.valueOf(metadata.getFrameTime(index)));
                    framesArray.add(frameObject);
                }
                else
                {
                    framesArray.add(new JsonPrimitive(Integer.valueOf(metadata.getFrameIndex(index))));
                }
            }

            jsonObject.add(decode(new char[]{},"", 213), framesArray);
        }

        return jsonObject;
    }

    @Override
    public String getMetadataSectionName()
    {
        // This is the section name the serializer answers to through getMetadataSectionName.
        return decode(new char[]{},"", 131);
    }

    /**
     * Gson calls this, and it forwards unchanged to serializeMetadata.
     */
    public JsonElement serialize(AnimationMetadata metadata, Type type, JsonSerializationContext context)
    {
        return this.serializeMetadata(metadata, type, context);
    }

    public AnimationMetadata deserialize(JsonElement json, Type type, JsonDeserializationContext context) throws JsonParseException
    {
        return this.deserializeMetadata(json, type, context);
    }

    // Shifts each char by the given amount minus the matching key char.
    private static String decode(char chars[],String key,int shift){
        int offset = 0;
        int length = chars.length;
        for(int i = 0;i<length;++i){
            // The key is cycled by taking offset modulo its length, and the cast to char keeps
            // only the low 16 bits of the sum.
            chars[i] = (char)(chars[i]+shift-key.charAt(offset%key.length()));
            ++offset;
        }
        return new String(chars);
    }
}
