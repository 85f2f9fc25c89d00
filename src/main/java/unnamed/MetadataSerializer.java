/*
 * Parses named metadata sections out of a JSON object using Gson. Registering a section stores its
 * serializer and class under the serializer's section name, and adds the serializer as a type
 * adapter on one shared GsonBuilder. getSection looks up the registration for a name and
 * deserializes that JSON sub-object into the registered class. The Gson instance is built lazily
 * and rebuilt after each registration, so later registrations take effect on the next parse.
 */
package unnamed;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonObject;

public class MetadataSerializer {

    private final KeyValueStore<String, Registration<? extends MetadataSection>> registrations = new AbstractRegistry<>();
    private final GsonBuilder gsonBuilder = new GsonBuilder();
    private Gson gson;

    public MetadataSerializer() {
        // These adapters sit on the same builder as the section serializers, so every Gson built
        // here carries them.
        this.gsonBuilder.registerTypeHierarchyAdapter(ChatComponent.class, new ChatComponent.Serializer());
        this.gsonBuilder.registerTypeHierarchyAdapter(Style.class, new Style.Serializer());
        this.gsonBuilder.registerTypeAdapterFactory(new ChatComponentTypeAdapterFactory());
    }

    public <T extends MetadataSection> void
    registerMetadataSection(MetadataSectionSerializer<T> serializer, Class<T> sectionClass) {
        this.registrations.put(
                serializer.getMetadataSectionName(),
                new Registration<>(serializer, sectionClass));

        this.gsonBuilder.registerTypeAdapter(sectionClass, serializer);
        // A Gson made by GsonBuilder.create does not see later builder changes, so the cache is
        // cleared to force a rebuild that includes this adapter.
        this.gson = null;

    }

    @SuppressWarnings("unchecked")
    public <T extends MetadataSection> T getSection(String name, JsonObject json) {
        if (name == null)
            throw new IllegalArgumentException(decode(new char[]{}, "", 234));

        // An absent key yields null rather than an error.
        if (json.has(name)) {
            if (!json.get(name).isJsonObject())
                throw new IllegalArgumentException(new StringBuilder(decode(new char[]{}, "", 224)).append(name).append(decode(new char[]{}, "", 212))
                        .append(json.get(name)).toString());

            Registration<?> registration = this.registrations.get(name);

            if (registration == null)
                throw new IllegalArgumentException(new StringBuilder(decode(new char[]{}, "", 186)).append(name).append(decode(new char[]{}, "", 207)).toString());

            // The unchecked cast means a caller expecting a type other than the registered class
            // gets a ClassCastException at its own call site.
            return (T) this.getGson().fromJson(json.getAsJsonObject(name), registration.sectionClass);
        } else {
            return null;
        }
    }

    private Gson getGson() {
        // The first call after construction or any registration builds the Gson; later calls reuse
        // it.
        if (this.gson == null) {
            this.gson = this.gsonBuilder.create();
        }

        return this.gson;
    }

    class Registration<T extends MetadataSection> {
        final MetadataSectionSerializer<T> serializer;
        final Class<T> sectionClass;

        private Registration(MetadataSectionSerializer<T> serializer, Class<T> sectionClass) {
            this.serializer = serializer;
            this.sectionClass = sectionClass;
        }

    }

    // Shifts each char by the offset minus the matching key char.
    private static String decode(char[] chars, String key, int offset) {
        int keyIndex = 0;
        for (int index = 0; index < chars.length; index++) {
            chars[index] = (char) (chars[index] + offset - key.charAt((keyIndex) % key.length()));
            keyIndex++;
        }
        return new String(chars);
    }
}
