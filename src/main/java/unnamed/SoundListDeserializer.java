/*
 * Converts a JSON object into a SoundList for Gson by reading a replace flag, a category and an
 * optional array of sound entries. Each array element is either a bare string, used as the entry's
 * name, or an object that must carry a name and may carry type, volume, pitch, weight and stream
 * settings. Every lookup text is produced by decodeKey. A failed Validate check throws, so one bad
 * entry aborts the whole list rather than being skipped.
 */
package unnamed;

import com.google.gson.JsonArray;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;

import java.lang.reflect.Type;

import org.apache.commons.lang3.Validate;

public class SoundListDeserializer implements JsonDeserializer<SoundList> {
    public SoundList deserialize(JsonElement element, Type type, JsonDeserializationContext context) throws JsonParseException {
        // The input must be an object, and every top-level field below is read from it.
        JsonObject jsonObject = JsonUtils.getJsonObject(element, decodeKey(new char[]{}, "", 208));
        SoundList soundList = new SoundList();
        // When the replace flag is absent it defaults to false.
        soundList.setReplace(JsonUtils.getBoolean(jsonObject, decodeKey(new char[]{}, "", 181), false));
        // When the category is absent, DEFAULT's own name is passed to getByName, which maps it
        // back to that category.
        SoundCategory soundCategory = SoundCategory.getByName(JsonUtils.getString(jsonObject, decodeKey(new char[]{}, "", 126), SoundCategory.DEFAULT.getName()));
        soundList.setCategory(soundCategory);
        // An unknown category name makes getByName return null, and this check then throws a
        // NullPointerException.
        Validate.notNull(soundCategory, decodeKey(new char[]{}, "", 123));
        // Without the array, the list is returned with its flags set and no entries.
        if (jsonObject.has(decodeKey(new char[]{}, "", 224))) {
            JsonArray jsonArray = JsonUtils.getJsonArray(jsonObject, decodeKey(new char[]{}, "", 224));
            for (int i = 0; i < jsonArray.size(); ++i) {
                JsonElement element1 = jsonArray.get(i);
                SoundList.SoundEntry soundList$SoundEntry = new SoundList.SoundEntry();
                // A string element sets only the name, so the other settings keep SoundEntry's
                // defaults.
                if (JsonUtils.isString(element1)) {
                    soundList$SoundEntry.setName(JsonUtils.getString(element1, decodeKey(new char[]{}, "", 127)));
                } else {
                    JsonObject jsonObject2 = JsonUtils.getJsonObject(element1, decodeKey(new char[]{}, "", 127));
                    soundList$SoundEntry.setName(JsonUtils.getString(jsonObject2, decodeKey(new char[]{}, "", 120)));
                    if (jsonObject2.has(decodeKey(new char[]{}, "", 201))) {
                        SoundList.SoundEntry.SoundEntryType soundList$SoundEntry$SoundEntryType = SoundList.SoundEntry.SoundEntryType.fromName(JsonUtils.getString(jsonObject2, decodeKey(new char[]{}, "", 201)));
                        // fromName yields null for an unrecognised type, and that null is rejected
                        // here.
                        Validate.notNull(soundList$SoundEntry$SoundEntryType, decodeKey(new char[]{}, "", 173));
                        soundList$SoundEntry.setType(soundList$SoundEntry$SoundEntryType);
                    }
                    if (jsonObject2.has(decodeKey(new char[]{}, "", 145))) {
                        float float1 = JsonUtils.getFloat(jsonObject2, decodeKey(new char[]{}, "", 145));
                        // The value must be strictly positive: 0.0 fails and 0.5 passes.
                        Validate.isTrue(float1 > 0.0f, decodeKey(new char[]{}, "", 208));
                        soundList$SoundEntry.setVolume(float1);
                    }
                    if (jsonObject2.has(decodeKey(new char[]{}, "", 212))) {
                        float float1 = JsonUtils.getFloat(jsonObject2, decodeKey(new char[]{}, "", 212));
                        Validate.isTrue(float1 > 0.0f, decodeKey(new char[]{}, "", 144));
                        soundList$SoundEntry.setPitch(float1);
                    }
                    if (jsonObject2.has(decodeKey(new char[]{}, "", 212))) {
                        int int1 = JsonUtils.getInt(jsonObject2, decodeKey(new char[]{}, "", 212));
                        // Only whole numbers of 1 or more pass.
                        Validate.isTrue(int1 > 0, decodeKey(new char[]{}, "", 175));
                        soundList$SoundEntry.setWeight(int1);
                    }
                    if (jsonObject2.has(decodeKey(new char[]{}, "", 146))) {
                        soundList$SoundEntry.setStream(JsonUtils.getBoolean(jsonObject2, decodeKey(new char[]{}, "", 146)));
                    }
                }
                // Entries are appended in the array's order.
                soundList.getSoundList().add(soundList$SoundEntry);
            }
            return soundList;
        }
        return soundList;
    }

    // Shifts each char by the given amount minus the matching char of the repeating key.
    private static String decodeKey(final char[] chars, final String key, final int shift) {
        int index = 0;
        for (int i = 0; i < chars.length; ++i) {
            // The array is overwritten in place, and the modulo makes the key repeat. The cast
            // keeps only the low 16 bits, so a sum above 65535 wraps.
            chars[i] = (char) (chars[i] + shift - key.charAt(index % key.length()));
            ++index;
        }
        return new String(chars);
    }
}
