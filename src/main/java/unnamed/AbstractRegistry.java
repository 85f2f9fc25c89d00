/*
 * Stores values under non-null keys in a map whose type subclasses choose by overriding createMap.
 * put logs at debug level when a key is already present and then replaces its value, get returns
 * null for an absent key, and iteration walks the values in the map's own order.
 */
package unnamed;

import com.google.common.collect.Maps;

import java.util.Collections;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

import org.apache.commons.lang3.Validate;
import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class AbstractRegistry<K,V> implements KeyValueStore<K,V> {
	private static final Logger logger = LogManager.getLogger();
	protected final Map<K, V> backingMap = createMap();

	/**
	 * Runs from the field initializer, before any subclass constructor body, so an override cannot
	 * rely on the subclass's own fields being set yet.
	 */
	protected Map<K, V> createMap() {
		return Maps.<K, V>newHashMap();
	}

	@Override
	public V get(K key) {
		return this.backingMap.get(key);
	}

	@Override
	public void put(K key, V value) {
		Validate.notNull(key);
		Validate.notNull(value);

		if (this.backingMap.containsKey(key))
        {
            logger.debug(new StringBuilder(decode(new char[] {}, "", 154)).append(key).append(decode(
                    new char[] {}, "", 130)).toString() );
        }

		this.backingMap.put(key, value);
	}

	public Set<K> getKeys() {
		// A read-only live view, so later puts show up in it, but callers cannot remove keys
		// through it.
		return Collections.<K>unmodifiableSet(this.backingMap.keySet());
	}

	public boolean containsKey(K key) {
		return this.backingMap.containsKey(key);
	}

	@Override
	public Iterator<V> iterator() {
		return this.backingMap.values().iterator();
	}

	// Decodes an obfuscated string by shifting each char against the key.
	private static String decode(char[] chars, String key, int shift) {
        int k = 0;
        for (int j = 0; j < chars.length; j++) {
            chars[j] = (char) (chars[j] + shift - key.charAt((k % key.length())));
            k++;
        }
        return new String(chars);
    }
}
