package unnamed;

public class StringTable2 {

	public volatile String text = decode(new char[] {}, "", 139);
	public volatile long stamp = 0L;
	public volatile String label = "";

	// Shifts each char by the offset minus the matching char of the repeating key
	private static String decode(char[] chars, String key, int offset) {
		int keyIndex = 0;

		for (int i = 0; i < chars.length; ++i) {
			chars[i] = (char) (chars[i] + offset - key.charAt(keyIndex % key.length()));
			++keyIndex;
		}

		return new String(chars);
	}
}
