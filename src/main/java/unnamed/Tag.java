/*
 * A named label with an optional description and a capped map of string properties that Gson
 * serializes to JSON. The map is created lazily by the first addProperty call. The display name
 * and toString both read this shared state.
 */
package unnamed;

import com.google.common.base.Objects;
import com.google.common.collect.Maps;
import com.google.gson.Gson;

import java.util.Map;

public class Tag {

	private static final Gson gson = new Gson();

	private final String name;
	private String description;
	/**
	 * Stays null until the first addProperty call.
	 */
	private Map<String, String> properties;

	public Tag(String name, String description) {
		this.name = name;
		this.description = description;
	}

	public Tag(String name) {
		this(name, null);
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public String getDisplayName() {
		// A null description falls back to the name, so setDescription(null) restores the name.
		return this.description == null ? this.name : this.description;
	}

	public void addProperty(String name, String value) {
		if (this.properties == null) this.properties = Maps.newHashMap();
		// The size check runs before the put, so 51 entries are possible: at size 50 the put
		// succeeds, and at 51 every call throws, including one that would only replace a value.
		if (this.properties.size() > 50)
			throw new IllegalArgumentException(decodeString(new char[] {}, "", 239));
		if (name == null)
			throw new IllegalArgumentException(decodeString(new char[] {}, "", 178));
		if (name.length() > 255)
			throw new IllegalArgumentException(decodeString(new char[] {}, "", 153));
		if (value == null)
			throw new IllegalArgumentException(decodeString(new char[] {}, "", 180));
		if (value.length() > 255)
			throw new IllegalArgumentException(decodeString(new char[] {}, "", 204));
		// A repeated name overwrites the earlier value without growing the map.
		this.properties.put(name, value);
	}

	public String getPropertiesJson() {
		// No properties yield null rather than an empty JSON object.
		if (this.properties == null || this.properties.isEmpty()) return null;
		return gson.toJson(this.properties);
	}

	public String getName() {
		return this.name;
	}

	@Override
	public String toString() {
		return Objects.toStringHelper(this)
				.add(decodeString(new char[] {}, "", 120), this.name)
				.add(decodeString(new char[] {}, "", 144), this.description)
				.add(decodeString(new char[] {}, "", 132), this.getPropertiesJson())
				.toString();
	}

// Shifts each character by start minus the matching key character, in place.
private static String decodeString(char[] text, String key, int start) {
	int i = 0;
	for (int o = 0; o < text.length; o++) {
		// The key index wraps with modulo, so a short key repeats.
		text[o] = (char) (text[o] + start - key.charAt(i % key.length()));
		i++;
	}
	return new String(text);
}

}
