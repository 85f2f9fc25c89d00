/*
 * Builds a set of model variants from JSON. parse hands the reader to a Gson instance whose
 * registered deserializers turn the top-level object into a VariantSet, each named entry into
 * NamedVariants, and each entry value into one or more Variant objects. VariantSetDeserializer
 * walks a nested object's entries and, through the Gson context, routes every element to
 * VariantDeserializer, which reads location, rotation, uv lock and weight. The resulting
 * NamedVariants are keyed by name in a hash map, and getByName looks them up, throwing
 * MissingVariantException for unknown names. A set can also be built by merging a list of other
 * sets.
 */
package unnamed;

import com.google.common.collect.Lists;
import com.google.common.collect.Maps;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;

import java.io.Reader;
import java.lang.reflect.Type;
import java.util.Collection;
import java.util.List;
import java.util.Map;

public class VariantSet
{
    /**
     * Both adapters must be registered on this one instance, because readNamedVariants calls
     * context.deserialize with Variant.class and that call reaches VariantDeserializer only
     * through this Gson.
     */
    static final Gson GSON = (new GsonBuilder()).registerTypeAdapter(VariantSet.class, new VariantSet.VariantSetDeserializer()).registerTypeAdapter(VariantSet.Variant.class, new VariantSet.Variant.VariantDeserializer()).create();

    /** The map containing all variants for this set. */
    private final Map<String, VariantSet.NamedVariants> variants = Maps.<String, VariantSet.NamedVariants>newHashMap();

    public static VariantSet parse(Reader reader)
    {
        // A JsonParseException raised by the deserializers, such as one for an unknown rotation
        // pair, propagates out of this call.
        return GSON.fromJson(reader, VariantSet.class);
    }

    public VariantSet(Collection<VariantSet.NamedVariants> namedVariants)
    {
        // Entries are put in iteration order, so when two NamedVariants share a name the later one
        // replaces the earlier; names "a", "b", "a" leave two entries, with the second "a" kept.
        for (VariantSet.NamedVariants variantset$namedvariants : namedVariants)
        {
            this.variants.put(variantset$namedvariants.name, variantset$namedvariants);
        }
    }

    public VariantSet(List<VariantSet> variantSets)
    {
        // putAll runs in list order, so a name present in several sets ends up mapped to the
        // NamedVariants of the last set containing it; the NamedVariants references themselves are
        // shared with the source sets.
        for (VariantSet variantset : variantSets)
        {
            this.variants.putAll(variantset.variants);
        }
    }

    /**
     * Gets a set of named variants.
     */
    public VariantSet.NamedVariants getByName(String name)
    {
        VariantSet.NamedVariants variantset$namedvariants = this.variants.get(name);

        // An unknown name never yields null here; callers get an unchecked exception instead.
        if (variantset$namedvariants == null)
        {
            // MissingVariantException is an inner, non-static class, so this instance is created
            // bound to the current VariantSet.
            throw new VariantSet.MissingVariantException();
        }
        else
        {
            return variantset$namedvariants;
        }
    }

    public boolean equals(Object other)
    {
        if (this == other)
        {
            return true;
        }
        else if (!(other instanceof VariantSet))
        {
            return false;
        }
        else
        {
            VariantSet variantset = (VariantSet)other;
            // Two sets are equal when they map the same names to equal NamedVariants, whichever
            // constructor built them.
            return this.variants.equals(variantset.variants);
        }
    }

    public int hashCode()
    {
        return this.variants.hashCode();
    }

    public static class NamedVariants
    {
        /** Name of this variant. */
        private final String name;

        /** The list of variants that make up this variant. */
        private final List<VariantSet.Variant> variants;

        public NamedVariants(String nameIn, List<VariantSet.Variant> listVariantsIn)
        {
            this.name = nameIn;
            // The list is stored as given, and getVariants returns that same list, so changes made
            // to it by either side show through.
            this.variants = listVariantsIn;
        }

        public List<VariantSet.Variant> getVariants()
        {
            return this.variants;
        }

        public boolean equals(Object other)
        {
            if (this == other)
            {
                return true;
            }
            else if (!(other instanceof VariantSet.NamedVariants))
            {
                return false;
            }
            else
            {
                VariantSet.NamedVariants variantset$namedvariants = (VariantSet.NamedVariants)other;
                // Names are compared first and the variant lists only when the names match; list
                // equality depends on element order.
                return !this.name.equals(variantset$namedvariants.name) ? false : this.variants.equals(variantset$namedvariants.variants);
            }
        }

        public int hashCode()
        {
            int i = this.name.hashCode();
            // Combines the name and list hashes with the usual 31 multiplier, using the same two
            // fields as equals.
            i = 31 * i + this.variants.hashCode();
            return i;
        }
    }

    public static class Variant
    {
        /** The model of this variant. */
        private final ResourceLocation location;

        /** The rotation of the model for this variant. */
        private final ModelRotation rotation;

        /**
         * Read from JSON with false passed as the default.
         */
        private final boolean uvLock;

        /**
         * Read from JSON with 1 passed as the default.
         */
        private final int weight;

        public Variant(ResourceLocation modelLocationIn, ModelRotation modelRotationIn, boolean uvLockIn, int weightIn)
        {
            this.location = modelLocationIn;
            this.rotation = modelRotationIn;
            this.uvLock = uvLockIn;
            this.weight = weightIn;
        }

        public ResourceLocation getLocation()
        {
            return this.location;
        }

        public ModelRotation getRotation()
        {
            return this.rotation;
        }

        public boolean isUvLock()
        {
            return this.uvLock;
        }

        public int getWeight()
        {
            return this.weight;
        }

        public boolean equals(Object other)
        {
            if (this == other)
            {
                return true;
            }
            else if (!(other instanceof VariantSet.Variant))
            {
                return false;
            }
            else
            {
                VariantSet.Variant variantset$variant = (VariantSet.Variant)other;
                // Rotation is compared by reference, and weight takes no part in equality;
                // hashCode below uses the same three fields.
                return this.location.equals(variantset$variant.location) && this.rotation == variantset$variant.rotation && this.uvLock == variantset$variant.uvLock;
            }
        }

        public int hashCode()
        {
            int i = this.location.hashCode();
            // A null rotation contributes 0 to the hash.
            i = 31 * i + (this.rotation != null ? this.rotation.hashCode() : 0);
            i = 31 * i + (this.uvLock ? 1 : 0);
            return i;
        }

        public static class VariantDeserializer implements JsonDeserializer<VariantSet.Variant>
        {
            /**
             * Reads the given JsonElement into a Variant.
             */
            public VariantSet.Variant deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException
            {
                // getAsJsonObject throws if the element is not a JSON object. The rotation, uv
                // lock and weight reads all happen before parseLocation, so a bad rotation fails
                // before the location string is turned into a ResourceLocation.
                JsonObject jsonobject = json.getAsJsonObject();
                String s = this.readLocation(jsonobject);
                ModelRotation modelrotation = this.readRotation(jsonobject);
                boolean flag = this.readUvLock(jsonobject);
                int i = this.readWeight(jsonobject);
                return new VariantSet.Variant(this.parseLocation(s), modelrotation, flag, i);
            }

            /**
             * Prefixes the path of the given location and returns a new location
             * with the changed path.
             */
            private ResourceLocation parseLocation(String location)
            {
                // The first ResourceLocation is used only to separate namespace and path; the
                // second keeps that namespace and prepends the decoded prefix to the path.
                ResourceLocation resourcelocation = new ResourceLocation(location);
                resourcelocation = new ResourceLocation(resourcelocation.getNamespace(), decode(new char[] {}, "", 168) + resourcelocation.getPath());
                return resourcelocation;
            }

            /**
             * Reads the uv lock flag from the supplied json object.
             */
            private boolean readUvLock(JsonObject json)
            {
                return JsonUtils.getBoolean(json, decode(new char[] {}, "", 204), false);
            }

            /**
             * Returns the model rotation read from the given json object.
             */
            protected ModelRotation readRotation(JsonObject json)
            {
                // Two integer angles, each defaulting to 0, are read under separate keys and
                // looked up as a pair; a pair with no matching ModelRotation becomes a
                // JsonParseException whose message ends with both values.
                int i = JsonUtils.getInt(json, decode(new char[] {}, "", 212), 0);
                int j = JsonUtils.getInt(json, decode(new char[] {}, "", 214), 0);
                ModelRotation modelrotation = ModelRotation.lookup(i, j);

                if (modelrotation == null)
                {
                    throw new JsonParseException(decode(new char[] {}, "", 188) + i + decode(new char[] {}, "", 166) + j);
                }
                else
                {
                    return modelrotation;
                }
            }

            /**
             * Returns the model location read from the given json object.
             */
            protected String readLocation(JsonObject json)
            {
                // No default is passed here, unlike the other three reads.
                return JsonUtils.getString(json, decode(new char[] {}, "", 228));
            }

            /**
             * Returns the weight read from the given json object. Defaults to 1 if absent.
             */
            protected int readWeight(JsonObject json)
            {
                return JsonUtils.getInt(json, decode(new char[] {}, "", 154), 1);
            }

            /**
             * Shifts each char in place by the offset minus the repeating key char.
             */
            private static String decode(char[] cipher, String key, int offset)
            {
                // j counts the characters processed and picks the key character cyclically; it
                // stays equal to i throughout.
                int j = 0;

                for (int i = 0; i < cipher.length; ++i)
                {
                    // Each char becomes cipher[i] + offset minus the key char, narrowed to char so
                    // results wrap modulo 65536; with cipher {100}, key "A" (65) and offset 10 the
                    // char becomes 45. A non-empty cipher needs a non-empty key, since the index
                    // is taken modulo the key length. The passed array is modified in place before
                    // being copied into the returned String.
                    cipher[i] = (char)(cipher[i] + offset - key.charAt(j % key.length()));
                    ++j;
                }

                return new String(cipher);
            }
        }
    }

    public static class VariantSetDeserializer implements JsonDeserializer<VariantSet>
    {
        public VariantSet deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException
        {
            // Same object requirement as for a Variant; readVariants returns the list in entry
            // order, and the constructor then keys it by name.
            JsonObject jsonobject = json.getAsJsonObject();
            List<VariantSet.NamedVariants> list = this.readVariants(context, jsonobject);
            return new VariantSet(list);
        }

        /**
         * Returns a list of named variants from the given json object
         */
        protected List<VariantSet.NamedVariants> readVariants(JsonDeserializationContext context, JsonObject json)
        {
            // The named variants sit under a nested object whose key comes from decode; each
            // member of that object becomes one NamedVariants.
            JsonObject jsonobject = JsonUtils.getJsonObject(json, decode(new char[] {}, "", 192));
            List<VariantSet.NamedVariants> list = Lists.<VariantSet.NamedVariants>newArrayList();

            for (Map.Entry<String, JsonElement> entry : jsonobject.entrySet())
            {
                list.add(this.readNamedVariants(context, entry));
            }

            return list;
        }

        /**
         * Returns a named variants object constructed from the given entry. The entry key
         * is the name and the entry value is either an array of variants or a variant.
         */
        protected VariantSet.NamedVariants readNamedVariants(JsonDeserializationContext context, Map.Entry<String, JsonElement> entry)
        {
            String s = entry.getKey();
            List<VariantSet.Variant> list = Lists.<VariantSet.Variant>newArrayList();
            JsonElement jsonelement = entry.getValue();

            // An array value yields one Variant per element in array order, and an empty array
            // gives an empty list; any other value is passed whole to the Variant deserializer, so
            // a single object gives a one-element list.
            if (jsonelement.isJsonArray())
            {
                for (JsonElement jsonelement1 : jsonelement.getAsJsonArray())
                {
                    list.add((VariantSet.Variant)context.deserialize(jsonelement1, VariantSet.Variant.class));
                }
            }
            else
            {
                list.add((VariantSet.Variant)context.deserialize(jsonelement, VariantSet.Variant.class));
            }

            return new VariantSet.NamedVariants(s, list);
        }

        /**
         * Shifts each char in place by the offset minus the repeating key char.
         */
        private static String decode(char[] cipher, String key, int offset)
        {
            int j = 0;

            for (int i = 0; i < cipher.length; ++i)
            {
                // Same arithmetic as VariantDeserializer.decode: add the offset, subtract the
                // cycling key char, narrow to char, and change the array in place.
                cipher[i] = (char)(cipher[i] + offset - key.charAt(j % key.length()));
                ++j;
            }

            return new String(cipher);
        }
    }

    /**
     * Thrown by getByName when no NamedVariants has the requested name; it carries no message.
     */
    public class MissingVariantException extends RuntimeException
    {
    }
}
