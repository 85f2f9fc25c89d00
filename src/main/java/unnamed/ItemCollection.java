/*
 * Wraps a caller-supplied collection of Language values as a metadata section, storing the
 * reference directly.
 */
package unnamed;

import java.util.Collection;

public class ItemCollection implements MetadataSection {
    private final Collection<Language> items;

    public ItemCollection(Collection<Language> items) {
        this.items = items;
    }

    public Collection<Language> getItems() {
        return this.items;
    }
}
