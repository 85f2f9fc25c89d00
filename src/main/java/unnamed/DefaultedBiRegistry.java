package unnamed;

import org.apache.commons.lang3.Validate;

public class DefaultedBiRegistry<K, V> extends BiRegistry<K, V>
{
    /** An instance of the default key object for this registry. */
    private final K defaultKey;
    /** The actual default value for this registry. */
    private V defaultValue;

    public DefaultedBiRegistry(K p_i46017_1_)
    {
        this.defaultKey = p_i46017_1_;
    }

    /**
     * Register a new object on this registry
     */
    public void register(int id, K p_177775_2_, V p_177775_3_)
    {
        if (this.defaultKey.equals(p_177775_2_))
        {
            this.defaultValue = p_177775_3_;
        }

        super.register(id, p_177775_2_, p_177775_3_);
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
