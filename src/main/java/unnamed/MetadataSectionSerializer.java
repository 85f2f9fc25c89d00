/*
 * Gson deserializer for one section type, identified by its section name.
 */
package unnamed;

import com.google.gson.JsonDeserializer;

public interface MetadataSectionSerializer<T extends MetadataSection> extends JsonDeserializer<T> {
    String getMetadataSectionName();
}
