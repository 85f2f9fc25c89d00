package unnamed;

import java.io.IOException;
import java.util.List;
import java.util.Set;

/**
 * Looks resources up by location, returning either one or every match, and lists the known
 * domains; both lookups may throw IOException.
 */
public interface ResourceManager2
{
    Set<String> getDomains();

    Resource getResource(ResourceLocation location) throws IOException;

    List<Resource> getAllResources(ResourceLocation location) throws IOException;
}
