/*
 * Holds a map of config entries keyed by a string derived from each entry's value, and rewrites
 * the whole map to a JSON file after every put or remove. Subclasses decide how keys are derived
 * (getKey) and how entries are rebuilt from JSON (createEntry). The Gson instance routes every
 * ConfigValue through the inner adapter, so both directions go through those hooks. Reading
 * through get first drops any entry flagged optional.
 */
package unnamed;

import com.google.common.base.Charsets;
import com.google.common.collect.Lists;
import com.google.common.collect.Maps;
import com.google.common.io.Files;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;

import java.io.BufferedWriter;
import java.io.File;
import java.io.IOException;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.Collection;
import java.util.List;
import java.util.Map;

import org.apache.commons.io.IOUtils;
import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class JsonList<K, V extends ConfigValue<K>>
{
    /**
     * Serializing asks the value to fill a fresh JSON object; deserializing delegates to the
     * owning list's createEntry, and any non-object element yields null.
     */
    class ConfigValueAdapter implements JsonDeserializer<ConfigValue<K>>, JsonSerializer<ConfigValue<K>>
    {
        private ConfigValueAdapter()
        {
        }

        public JsonElement serialize(ConfigValue<K> value, Type type, JsonSerializationContext context)
        {
            JsonObject jsonobject = new JsonObject();
            value.writeTo(jsonobject);
            return jsonobject;
        }

        public ConfigValue<K> deserialize(JsonElement json, Type type, JsonDeserializationContext context) throws JsonParseException
        {
            if (json.isJsonObject())
            {
                JsonObject jsonobject = json.getAsJsonObject();
                return JsonList.this.createEntry(jsonobject);
            }
            else
            {
                return null;
            }
        }
    }

    protected static final Logger logger = LogManager.getLogger();
    protected final Gson gson;
    private final File file;
    /**
     * Keyed by getKey of the entry's value, so two entries whose values map to the same string
     * replace each other.
     */
    private final Map<String, V> entries = Maps.<String, V>newHashMap();
    /**
     * Nothing in this class reads it apart from isEnabled.
     */
    private boolean enabled = true;
    /**
     * Hand-built type describing List<ConfigValue>, with no owner type.
     */
    private static final ParameterizedType LIST_TYPE = new ParameterizedType()
    {
        public Type[] getActualTypeArguments()
        {
            return new Type[] {ConfigValue.class};
        }
        public Type getRawType()
        {
            return List.class;
        }
        public Type getOwnerType()
        {
            return null;
        }
    };

    public JsonList(File saveFile)
    {
        this.file = saveFile;
        GsonBuilder gsonbuilder = (new GsonBuilder()).setPrettyPrinting();
        // A type hierarchy adapter also catches subclasses of ConfigValue, so they skip Gson's
        // reflective field mapping.
        gsonbuilder.registerTypeHierarchyAdapter(ConfigValue.class, new JsonList.ConfigValueAdapter());
        this.gson = gsonbuilder.create();
    }

    public boolean isEnabled()
    {
        return this.enabled;
    }

    public void setEnabled(boolean state)
    {
        this.enabled = state;
    }

    public void put(V entry)
    {
        // A failed save is only logged, after which the in-memory map and the file can differ.
        this.entries.put(this.getKey(entry.getValue()), entry);

        try
        {
            this.save();
        }
        catch (IOException ioexception)
        {
            logger.warn(unscramble(new char[] {}, "", 208), (Throwable)ioexception);
        }
    }

    public V get(K obj)
    {
        // Purging first means an optional entry is never returned here; it is also dropped from
        // the map, though the file only changes at the next save.
        this.purgeOptional();
        return (V) this.entries.get(this.getKey(obj));
    }

    public void remove(K key)
    {
        this.entries.remove(this.getKey(key));

        try
        {
            this.save();
        }
        catch (IOException ioexception)
        {
            logger.warn(unscramble(new char[] {}, "", 211), (Throwable)ioexception);
        }
    }

    public String[] getKeys()
    {
        return this.entries.keySet().toArray(new String[this.entries.size()]);
    }

    protected String getKey(K obj)
    {
        return obj.toString();
    }

    protected boolean containsKey(K entry)
    {
        return this.entries.containsKey(this.getKey(entry));
    }

    private void purgeOptional()
    {
        List<K> list = Lists.<K>newArrayList();

        // Values are collected first and removed afterwards, because removing from the map while
        // iterating its values would throw ConcurrentModificationException.
        for (V v : this.entries.values())
        {
            if (v.isOptional())
            {
                list.add(v.getValue());
            }
        }

        for (K k1 : list)
        {
            this.entries.remove(this.getKey(k1));
        }
    }

    protected ConfigValue<K> createEntry(JsonObject entryData)
    {
        // The default entry has a null value; BanList overrides this to build typed entries.
        return new ConfigValue<K>((K) null, entryData);
    }

    protected Map<String, V> getValues()
    {
        return this.entries;
    }

    public void save() throws IOException
    {
        Collection<V> collection = this.entries.values();
        // All entries become one pretty-printed JSON array, and the file is overwritten whole.
        String s = this.gson.toJson(collection);
        BufferedWriter bufferedwriter = null;

        try
        {
            bufferedwriter = Files.newWriter(this.file, Charsets.UTF_8);
            bufferedwriter.write(s);
        }
        finally
        {
            // Runs even if opening the writer failed and it is still null; close errors are
            // swallowed, so a write error still propagates.
            IOUtils.closeQuietly(bufferedwriter);
        }
    }

    // Shifts each char by the given offset minus the matching key char.
    private static String unscramble(char[] chars, String key, int shift)
    {
        int keyIndex = 0;

        for (int index = 0; index < chars.length; ++index)
        {
            // The key index wraps by modulo, so a key shorter than the input repeats.
            chars[index] = (char)(chars[index] + shift - key.charAt(keyIndex % key.length()));
            ++keyIndex;
        }

        return new String(chars);
    }
}
