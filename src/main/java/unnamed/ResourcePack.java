/*
 * A single source of resources: streams and existence checks by location, the domains it provides,
 * typed pack metadata read through a MetadataSerializer, a pack image and a name.
 */
package unnamed;

import java.awt.image.BufferedImage;
import java.io.IOException;
import java.io.InputStream;
import java.util.Set;

public interface ResourcePack
{
    InputStream getInputStream(ResourceLocation location) throws IOException;

    boolean resourceExists(ResourceLocation location);

    Set<String> getDomains();

    <T extends MetadataSection> T getPackMetadata(MetadataSerializer metadataSerializer, String metadataSectionName) throws IOException;

	BufferedImage getPackImage() throws IOException;

    String getPackName();
}
