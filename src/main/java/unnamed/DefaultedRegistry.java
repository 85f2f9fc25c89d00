package unnamed;

public class DefaultedRegistry<K, V> extends AbstractRegistry<K, V>
{
    /**
     * Default object for this registry, returned when an object is not found.
     */
    private final V defaultObject;

    public DefaultedRegistry(V defaultObjectIn)
    {
        this.defaultObject = defaultObjectIn;
    }

    /**
     * Gets the object identified by the given key, or the default object if none exists.
     */
    public V get(K name)
    {
        V v = super.get(name);
        return (V)(v == null ? this.defaultObject : v);
    }
}
