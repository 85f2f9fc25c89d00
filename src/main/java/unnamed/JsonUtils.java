/*
 * Static helpers that read typed values out of Gson trees. The JsonObject readers that take a
 * default return it only when the member is absent, while those without one throw
 * JsonParseException when it is missing. The JsonElement readers check the element's JSON kind
 * first and throw JsonParseException naming the member, so callers pass in json.get(name). The
 * array parsers require an exact length and convert each entry in order.
 */
package unnamed;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;

public class JsonUtils {
	/**
	 * Only a missing member yields the default; a member that is present but not numeric,
	 * including an explicit JSON null, fails inside Gson's getAsFloat instead.
	 */
	public static float getFloat(JsonObject json, String memberName, float defaultValue) {
		JsonElement jsonelement = json.get(memberName);
		return jsonelement == null ? defaultValue : jsonelement.getAsFloat();
	}

	public static boolean getBoolean(JsonObject json, String memberName, boolean defaultValue) {
		JsonElement jsonelement = json.get(memberName);
		return jsonelement == null ? defaultValue : jsonelement.getAsBoolean();
	}

	public static boolean getBoolean(JsonObject json, String memberName) {
		JsonElement jsonelement = json.get(memberName);
		if (jsonelement == null) {
			throw new JsonParseException("Missing " + memberName + ", expected a boolean");
		}
		return jsonelement.getAsBoolean();
	}

	/**
	 * Stricter than the JsonObject variant: only number primitives pass, so a string such as "1.5"
	 * is rejected here, whereas Gson's getAsFloat would have parsed it.
	 */
	public static float getFloat(JsonElement json, String memberName) {
		if (json == null || !json.isJsonPrimitive() || !json.getAsJsonPrimitive().isNumber()) {
			throw new JsonParseException("Expected " + memberName + " to be a float, was " + json);
		}
		return json.getAsFloat();
	}

	/**
	 * Any primitive is accepted and rendered as text, so a number 3 comes back as "3" and true as
	 * "true"; arrays, objects and null are rejected.
	 */
	public static String getString(JsonElement json, String memberName) {
		if (json == null || !json.isJsonPrimitive()) {
			throw new JsonParseException("Expected " + memberName + " to be a string, was " + json);
		}
		return json.getAsString();
	}

	/**
	 * Delegates with a null default, so a missing member yields null rather than an exception.
	 */
	public static String getString(JsonObject json, String memberName) {
		return JsonUtils.getString(json, memberName, (String)null);
	}

	public static String getString(JsonObject json, String memberName, String defaultValue) {
		JsonElement jsonelement = json.get(memberName);
		return jsonelement == null ? defaultValue : jsonelement.getAsString();
	}

	public static JsonObject getJsonObject(JsonElement json, String memberName) {
		if (json == null || !json.isJsonObject()) {
			throw new JsonParseException("Expected " + memberName + " to be a JSON object, was " + json);
		}
		return json.getAsJsonObject();
	}

	/**
	 * The default applies only when the key is absent; a present member that is not an object
	 * throws rather than falling back.
	 */
	public static JsonObject getJsonObject(JsonObject json, String memberName, JsonObject defaultValue) {
		return json.has(memberName) ? getJsonObject(json.get(memberName), memberName) : defaultValue;
	}

	public static int getInt(JsonObject json, String memberName) {
		JsonElement jsonelement = json.get(memberName);
		if (jsonelement == null) {
			throw new JsonParseException("Missing " + memberName + ", expected an int");
		}
		return jsonelement.getAsInt();
	}

	public static int getInt(JsonObject json, String memberName, int defaultValue) {
		JsonElement jsonelement = json.get(memberName);
		return jsonelement == null ? defaultValue : jsonelement.getAsInt();
	}

	/**
	 * Only number primitives pass the check, so a numeric string is refused.
	 */
	public static int getInt(JsonElement json, String memberName) {
		if (json == null || !json.isJsonPrimitive() || !json.getAsJsonPrimitive().isNumber()) {
			throw new JsonParseException("Expected " + memberName + " to be an int, was " + json);
		}
		return json.getAsInt();
	}

	/**
	 * Tolerates a null object; a member holding JSON null still counts as present, since Gson
	 * returns a JsonNull element rather than null.
	 */
	public static boolean hasKey(JsonObject json, String memberName) {
		return json != null && json.get(memberName) != null;
	}

	public static boolean isString(JsonElement json) {
		return json != null && json.isJsonPrimitive() && json.getAsJsonPrimitive().isString();
	}

	public static boolean isString(JsonObject json, String memberName) {
		return hasKey(json, memberName) && isString(json.get(memberName));
	}

	/**
	 * A present member of the wrong type throws instead of returning the default.
	 */
	public static JsonArray getJsonArray(JsonObject json, String memberName, JsonArray defaultValue) {
		return json.has(memberName) ? getJsonArray(json, memberName) : defaultValue;
	}

	/**
	 * Unlike hasKey, the object must not be null.
	 */
	public static boolean isJsonArray(JsonObject json, String memberName) {
		return json.has(memberName) && json.get(memberName).isJsonArray();
	}

	public static JsonArray getJsonArray(JsonObject json, String memberName) {
		JsonElement jsonelement = json.get(memberName);
		if (jsonelement == null || !jsonelement.isJsonArray()) {
			throw new JsonParseException("Expected " + memberName + " to be a JSON array, was " + jsonelement);
		}
		return jsonelement.getAsJsonArray();
	}

	public static float[] parseFloatArray(JsonElement json, int size) {
		return parseFloatArray(json, size, (float[])null);
	}

	/**
	 * A null element returns the default (null in the two-argument form); a non-array element
	 * fails in Gson's getAsJsonArray. The length must equal size exactly, e.g. size 3 with [1, 2]
	 * throws.
	 */
	public static float[] parseFloatArray(JsonElement json, int size, float[] defaultValue) {
		if (json == null) {
			return defaultValue;
		} else {
			JsonArray jsonarray = json.getAsJsonArray();

			if (jsonarray.size() != size) {
				throw new JsonParseException(decrypt(new char[] {}, "", 151) + jsonarray.size() + decrypt(new char[] {}, "", 145) + size + decrypt(new char[] {}, "", 163) + jsonarray);
			} else {
				float[] afloat = new float[jsonarray.size()];

				for (int i = 0; i < afloat.length; ++i) {
					afloat[i] = jsonarray.get(i).getAsFloat();
				}

				return afloat;
			}
		}
	}

	public static int[] parseIntArray(JsonElement json, int size) {
		return parseIntArray(json, size, (int[])null);
	}

	/**
	 * Same contract as parseFloatArray, with each entry converted through getAsInt.
	 */
	public static int[] parseIntArray(JsonElement json, int size, int[] defaultValue) {
		if (json == null) {
			return defaultValue;
		} else {
			JsonArray jsonarray = json.getAsJsonArray();

			if (jsonarray.size() != size) {
				throw new JsonParseException(decrypt(new char[] {}, "", 151) + jsonarray.size() + decrypt(new char[] {}, "", 145) + size + decrypt(new char[] {}, "", 163) + jsonarray);
			} else {
				int[] aint = new int[jsonarray.size()];

				for (int i = 0; i < aint.length; ++i) {
					aint[i] = jsonarray.get(i).getAsInt();
				}

				return aint;
			}
		}
	}

	// Shifts each char by the offset minus the matching keyword char, in place.
	private final static String decrypt(char[] input, String keyword, int offset) {
		int i = 0;
		for (int j = 0; j < input.length; j++) {
			input[j] += offset - keyword.charAt(i % keyword.length());
			i++;
		}
		return new String(input);
	}
}
