package unnamed;

import com.google.common.collect.BiMap;
import com.google.common.collect.HashBiMap;

import java.util.Iterator;
import java.util.Map;

public class BiRegistry<K, V> extends AbstractRegistry<K, V> implements TypedIterable<V>
{
    protected final IdentityRegistry idMap = new IdentityRegistry();
    protected final Map<V, K> inverseMap;

    public BiRegistry()
    {
        this.inverseMap = ((BiMap)this.backingMap).inverse();
    }

    /**
     * Register a new object on this registry
     */
    public void register(int id, K key, V value)
    {
        this.idMap.put(value, id);
        this.put(key, value);
    }

    protected Map<K, V> createMap()
    {
        return HashBiMap.create();
    }

    /**
     * Gets the objects identified by the given key
     */
    public V get(K name)
    {
        return super.get(name);
    }

    /**
     * Gets the key identifying the given value
     */
    public K getKey(V value)
    {
        return this.inverseMap.get(value);
    }

    public boolean containsKey(K key)
    {
        return super.containsKey(key);
    }

    /**
     * Gets the id for the given object.
     */
    public int getId(V value)
    {
        return this.idMap.get(value);
    }

    public V getById(int id)
    {
        return (V)this.idMap.getByIndex(id);
    }

    public Iterator<V> iterator()
    {
        return this.idMap.iterator();
    }
}
