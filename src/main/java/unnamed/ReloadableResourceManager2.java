package unnamed;

import java.util.List;

/**
 * Adds replacing the pack list and registering reload listeners to resource lookup.
 */
public interface ReloadableResourceManager2 extends ResourceManager2
{
    void reloadResourcePacks(List<ResourcePack> packs);

    void registerReloadListener(ResourceReloadListener2 reloadListener);
}
