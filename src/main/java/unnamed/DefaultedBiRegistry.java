package unnamed;

import org.apache.commons.lang3.Validate;

public class DefaultedBiRegistry<K, V> extends BiRegistry<K, V>
{
    /** An instance of the default key object for this registry. */
    private final K defaultKey;
    /** The actual default value for this registry. */
    private V defaultValue;

    public DefaultedBiRegistry(K defaultKeyIn)
    {
        this.defaultKey = defaultKeyIn;
    }

    /**
     * Register a new object on this registry
     */
    public void register(int id, K key, V value)
    {
        if (this.defaultKey.equals(key))
        {
            this.defaultValue = value;
        }

        super.register(id, key, value);
    }

    public void validateKey()
    {
        Validate.notNull(this.defaultKey);
    }

    /**
     * Gets the objects identified by the given key, or the default object if none is found.
     */
    public V get(K name)
    {
        V v = super.get(name);
        return (V)(v == null ? this.defaultValue : v);
    }

    public V getById(int id)
    {
        V v = super.getById(id);
        return (V)(v == null ? this.defaultValue : v);
    }
}
