/*
 * Routes resource lookups to one SimpleResourceManager per namespace, built from the resource
 * packs it is given. addResourcePack files each pack under every domain the pack declares, and
 * lookups choose a manager by the location's namespace. reloadResourcePacks wipes the domain map
 * and set, logs the pack names, re-adds the packs in list order and then calls every registered
 * listener. A listener is called once when it registers and again after each reload. The domain
 * map and set are shared mutable state with no synchronization.
 */
package unnamed;

import com.google.common.collect.Iterables;
import com.google.common.collect.Lists;
import com.google.common.collect.Maps;
import com.google.common.collect.Sets;
import com.google.common.base.Joiner;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class ReloadableResourceManager implements ReloadableResourceManager2 {
    private static final Logger logger = LogManager.getLogger();
    /**
     * Used only to join pack names for the reload log line.
     */
    private static final Joiner resourcePackJoiner = Joiner.on(decode(new char[]{}, "", 137));
    /**
     * Filled lazily by addResourcePack, and any namespace missing here makes a lookup throw
     * FileNotFoundException.
     */
    private final Map<String, SimpleResourceManager> domainResourceManagers = Maps.newHashMap();
    private final List<ResourceReloadListener2> reloadListeners = Lists.newArrayList();
    /**
     * A linked set keeps namespaces in first-seen order and drops repeats when several packs share
     * one.
     */
    private final Set<String> domains = Sets.newLinkedHashSet();
    private final MetadataSerializer metadataSerializer;

    public ReloadableResourceManager(MetadataSerializer metadataSerializer) {
        this.metadataSerializer = metadataSerializer;
    }

    public void addResourcePack(ResourcePack resourcePack) {
        for (String domain : resourcePack.getDomains()) {
            domains.add(domain);
            SimpleResourceManager domainResourceManager = domainResourceManagers.get(domain);

            // The first pack naming a domain creates its manager, and later packs for that domain
            // are appended to the same manager.
            if (domainResourceManager == null) {
                domainResourceManager = new SimpleResourceManager(metadataSerializer);
                domainResourceManagers.put(domain, domainResourceManager);
            }

            domainResourceManager.addResourcePack(resourcePack);
        }
    }

    @Override
    public Set<String> getDomains() {
        // Returns the live set, so callers also see later additions and the clear done by a
        // reload.
        return domains;
    }

    @Override
    public Resource getResource(ResourceLocation location) throws IOException {
        // Only the namespace picks the manager, and the full location is passed on for it to
        // resolve.
        ResourceManager2 resourceManager = domainResourceManagers.get(location.getNamespace());
        if (resourceManager != null) return resourceManager.getResource(location);
        else throw new FileNotFoundException(location.toString());
    }

    @Override
    public List<Resource> getAllResources(ResourceLocation location) throws IOException {
        ResourceManager2 resourceManager = domainResourceManagers.get(location.getNamespace());
        if (resourceManager != null) return resourceManager.getAllResources(location);
        else throw new FileNotFoundException(location.toString());
    }

    private void clear() {
        domainResourceManagers.clear();
        domains.clear();
    }

    @Override
    public void reloadResourcePacks(List<ResourcePack> resourcePacks) {
        // Clears stale domains from the previous pack list, while registered listeners are kept.
        clear();
        logger.info(new StringBuilder(decode(new char[]{}, "", 212))
                .append(resourcePackJoiner.join(Iterables.transform(resourcePacks, ResourcePack::getPackName))).toString());

        for (ResourcePack resourcePack : resourcePacks) addResourcePack(resourcePack);

        // Runs after every pack is added, so listeners see the complete set of namespaces.
        notifyReloadListeners();
    }

    @Override
    public void registerReloadListener(ResourceReloadListener2 reloadListener) {
        reloadListeners.add(reloadListener);
        // Called at once so a listener added after a reload still receives the current state.
        reloadListener.onResourceManagerReload(this);
    }

    private void notifyReloadListeners() {
        for (ResourceReloadListener2 reloadListener : reloadListeners) {
            reloadListener.onResourceManagerReload(this);
        }
    }

    // Shifts each char by the offset minus the matching key char.
    private static String decode(char[] chars, String key, int offset) {
        int keyIndex = 0;
        for (int i = 0; i < chars.length; i++) {
            // The key is reused cyclically through the modulo, and the array is changed in place
            // before being wrapped.
            chars[i] = (char) (chars[i] + offset - key.charAt(keyIndex % key.length()));
            keyIndex++;
        }
        return new String(chars);
    }
}
