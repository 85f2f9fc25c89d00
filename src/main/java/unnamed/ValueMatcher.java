/*
 * Stores a key and value, but matches ignores them and the arguments and always returns false.
 */
package unnamed;

public class ValueMatcher {
	private String key = null;
	private String value = null;
	
	public ValueMatcher(String key, String value) {
		this.key = key;
		this.value = value;
	}
	
	public boolean matches(String key, String value) {
		return false;
	}
}
