// Stand-in for the game's reader of a pack's metadata file (engine class not in this program): one JSON object, a section by name.
package unnamed;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.InputStream;
import java.io.InputStreamReader;

import org.apache.commons.io.Charsets;
import org.apache.commons.io.IOUtils;

public class MetadataReader {
    public static <T extends MetadataSection> T readMetadata(MetadataSerializer serializer, InputStream stream, String sectionName) {
        try {
            JsonObject json = new JsonParser().parse(new InputStreamReader(stream, Charsets.UTF_8)).getAsJsonObject();
            return serializer.getSection(sectionName, json);
        } finally {
            IOUtils.closeQuietly(stream);
        }
    }
}
