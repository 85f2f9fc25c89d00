package unnamed;

/**
 * <p>
 * Global constants
 *
 */
public final class Constants {

	// Prevent instantiation
	private Constants() {
	}

	private static String decode(char[] array, String key, int offset) {
		char[] out = array;
		for (int i = 0, keyIndex = 0; i < array.length; i++, keyIndex++)
			out[i] = (char) (array[i] + offset - key.charAt(keyIndex % key.length()));
		return new String(out);
	}

	public static final String VERSION = String.format(decode(new char[]{},"",160), decode(new char[]{},"",165), decode(new char[]{},"",227));

	public static final String[] ENTRIES = new String[] { decode(new char[]{},"",126) };

}
