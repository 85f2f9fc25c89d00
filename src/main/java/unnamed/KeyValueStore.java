package unnamed;

public interface KeyValueStore<K, V> extends Iterable<V>
{
    /**
     * Get a value identified by the specified {@code key}.
     * @param key   Pointer to values.
     * @return
     *              Value of type {@code V}.
     */
    V get(K key);

    /**
     * Put the specified {@code value} in the store and associate that value with the specified {@code key}.
     * @param key
     *              Pointer to the {@code value}.
     * @param value
     *              Value to be stored.
     */
    void put(K key, V value);
}
