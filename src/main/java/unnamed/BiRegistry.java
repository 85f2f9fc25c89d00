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
    public void register(int id, K p_177775_2_, V p_177775_3_)
    {
        this.idMap.put(p_177775_3_, id);
        this.put(p_177775_2_, p_177775_3_);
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
        return (V)super.get(name);
    }

    /**
     * Gets the key identifying the given value
     */
    public K getKey(V p_177774_1_)
    {
        return this.inverseMap.get(p_177774_1_);
    }

    public boolean containsKey(K p_148741_1_)
    {
        return super.containsKey(p_148741_1_);
    }

    /**
     * Gets the id for the given object.
     */
    public int getId(V p_148757_1_)
    {
        return this.idMap.get(p_148757_1_);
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
