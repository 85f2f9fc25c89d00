/*
 * Turns a JSON object into an ItemCollection of Language values, one per entry, built from the
 * entry's key, two required non-empty strings and an optional boolean. The loop rejects an entry
 * whose strings are empty or whose Language equals one already collected, and any failure stops
 * the whole parse with a JsonParseException. deserialize only delegates to deserializeLanguages.
 * Every member name and error text comes from decrypt, and the section name reuses the same
 * arguments as the per-entry object lookup.
 */
package unnamed;

import com.google.common.collect.Sets;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;

import java.lang.reflect.Type;
import java.util.Map;
import java.util.Set;

public class RuleSetDeserializer extends AbstractMetadataSerializer<ItemCollection>
{
    public ItemCollection deserializeLanguages(JsonElement element, Type type, JsonDeserializationContext jsonDeserializationContext) throws JsonParseException
    {
        JsonObject root = element.getAsJsonObject();
        // Doubles as a duplicate check, since add returns false when an equal Language, by
        // Language's own equals, is already present.
        Set<Language> set = Sets.newHashSet();

        for (Map.Entry<String, JsonElement> entry : root.entrySet())
        {
            String key = entry.getKey();
            // Each entry's value must itself be a JSON object, looked up through JsonUtils.
            JsonObject entryObject = JsonUtils.getJsonObject(entry.getValue(), decrypt(new char[]{},"", 159));
            String firstText = JsonUtils.getString(entryObject, decrypt(new char[]{},"", 135));
            String secondText = JsonUtils.getString(entryObject, decrypt(new char[]{},"", 180));
            // An absent boolean member falls back to false rather than failing.
            boolean flag = JsonUtils.getBoolean(entryObject, decrypt(new char[]{},"", 220), false);

            if (firstText.isEmpty())
            {
                throw new JsonParseException(new StringBuilder(decrypt(new char[]{},"", 179)).append(key).append(decrypt(new char[]{},"", 202)).toString());
            }

            if (secondText.isEmpty())
            {
                throw new JsonParseException(new StringBuilder(decrypt(new char[]{},"", 179)).append(key).append(decrypt(new char[]{},"", 125)).toString());
            }

            // The set is checked and filled in one step, so the first of two equal entries wins
            // and the second aborts the parse.
            if (!set.add(new Language(key, firstText, secondText, flag)))
            {
                throw new JsonParseException(new StringBuilder(decrypt(new char[]{},"", 237)).append(key).append(decrypt(new char[]{},"", 199)).toString());
            }
        }

        return new ItemCollection(set);
    }

    @Override
    public String getMetadataSectionName()
    {
        return decrypt(new char[]{},"", 159);
    }

    public ItemCollection deserialize(JsonElement element, Type type, JsonDeserializationContext context) throws JsonParseException {
        return deserializeLanguages(element, type, context);
    }

    // Shifts each char by the offset minus the matching char of the repeating key.
    private static String decrypt(char[] chars, String key, int offset)
    {
        int keyIndex = 0;

        // Rewrites the passed array in place before copying it into the String; e.g. a char of 100
        // with offset 5 and key char 3 becomes 102.
        for (int index = 0; index < chars.length; ++index)
        {
            chars[index] = (char)(chars[index] + offset - key.charAt(keyIndex++ % key.length()));
        }

        return new String(chars);
    }
}
