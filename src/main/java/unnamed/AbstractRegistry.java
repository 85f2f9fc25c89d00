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

	protected Map<K, V> createMap() {
		return Maps.<K, V>newHashMap();
	}

	@Override
	public V get(K p_82594_1_) {
		return this.backingMap.get(p_82594_1_);
	}

	@Override
	public void put(K p_177775_1_, V p_177775_2_) {
		Validate.notNull(p_177775_1_);
		Validate.notNull(p_177775_2_);

		if (this.backingMap.containsKey(p_177775_1_))
        {
            logger.debug(new StringBuilder(decode(new char[] {}, "", 154)).append(p_177775_1_).append(decode(
                    new char[] {}, "", 130)).toString() );
        }

		this.backingMap.put(p_177775_1_, p_177775_2_);
	}

	public Set<K> getKeys() {
		return Collections.<K>unmodifiableSet(this.backingMap.keySet());
	}

	public boolean containsKey(K p_148741_1_) {
		return this.backingMap.containsKey(p_148741_1_);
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
