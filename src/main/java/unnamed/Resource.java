package unnamed;

import java.io.InputStream;

/**
 * A looked-up resource: its location, data stream, validity, typed metadata sections and source
 * pack name.
 */
public interface Resource
{
    ResourceLocation getLocation();

    InputStream getInputStream();

    boolean isValid();

    <T extends MetadataSection> T getMetadata(String sectionName);

    String getPackName();
}
