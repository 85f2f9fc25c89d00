/*
 * Holds one resource's data stream together with an optional metadata stream from a named pack.
 * The first getMetadata call parses the metadata stream into a JSON object, and every later
 * section lookup reuses that JSON. Equality and hashing use only the location and the pack name.
 */
package unnamed;

import com.google.common.collect.Maps;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.Map;

import org.apache.commons.io.IOUtils;

public class SimpleResource implements Resource {
    /**
     * Checked first by getMetadata, and a miss falls back to the serializer.
     */
    private final Map<String, MetadataSection> metadataSections = Maps.newHashMap();
    private final String resourcePackName;
    private final ResourceLocation location;
    private final InputStream inputStream;
    private final InputStream mcmetaInputStream;
    private final MetadataSerializer metadataSerializer;
    private boolean mcmetaParsed;
    private JsonObject metadataJson;

    public SimpleResource(String resourcePackNameIn, ResourceLocation srResourceLocationIn, InputStream resourceInputStreamIn,
                          InputStream mcmetaInputStreamIn, MetadataSerializer srMetadataSerializerIn) {
        resourcePackName = resourcePackNameIn;
        location = srResourceLocationIn;
        inputStream = resourceInputStreamIn;
        mcmetaInputStream = mcmetaInputStreamIn;
        metadataSerializer = srMetadataSerializerIn;
    }

    @Override
    public ResourceLocation getLocation() {
        return location;
    }

    @Override
    public InputStream getInputStream() {
        return inputStream;
    }

    @Override
    public boolean isValid() {
        // A resource with no metadata stream counts as invalid, and getMetadata then returns null.
        return mcmetaInputStream != null;
    }

    @Override
    public <T extends MetadataSection> T getMetadata(String sectionName) {
        if (!this.isValid()) {
            return (T) null;
        } else {
            if (metadataJson == null && !mcmetaParsed) {
                // The flag is set before parsing, so a parse that throws is not retried, and later
                // calls pass null JSON to the serializer.
                mcmetaParsed = true;
                BufferedReader reader = null;
                try {
                    reader = new BufferedReader(new InputStreamReader(mcmetaInputStream));
                    // getAsJsonObject throws when the top-level JSON value is not an object.
                    metadataJson = new JsonParser().parse(reader).getAsJsonObject();
                } finally {
                    // Closing the reader also closes the metadata stream, which therefore is read
                    // only this once, and closeQuietly tolerates a null reader.
                    IOUtils.closeQuietly(reader);
                }
            }

            T section = (T) metadataSections.get(sectionName);

            if (section == null) {
                // The result is not put into the map, so each call for the same name runs the
                // serializer again on the cached JSON.
                section = metadataSerializer.getSection(sectionName, metadataJson);
            }

            return section;
        }
    }

    @Override
    public String getPackName() {
        return resourcePackName;
    }

    @Override
    public boolean equals(Object other) {
        // Streams and metadata are ignored, so two resources opened separately for the same
        // location and pack are equal.
        if (this == other) return true;
        else if (!(other instanceof SimpleResource)) return false;
        else {
            SimpleResource simpleResource = (SimpleResource) other;

            if (location != null) {
                if (!location.equals(simpleResource.location)) return false;
            } else if (simpleResource.location != null) {
                return false;
            }

            if (resourcePackName != null) {
                if (!resourcePackName.equals(simpleResource.resourcePackName)) return false;
            } else if (simpleResource.resourcePackName != null) {
                return false;
            }

            return true;
        }
    }

    @Override
    public int hashCode() {
        int hash = resourcePackName != null ? resourcePackName.hashCode() : 0;
        // Uses the same two fields as equals, so equal resources hash alike; with a null pack name
        // the hash is just the location's hash.
        hash = 31 * hash + (location != null ? location.hashCode() : 0);
        return hash;
    }
}
