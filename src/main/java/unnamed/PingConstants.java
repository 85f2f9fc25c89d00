package unnamed;

public class PingConstants {
	public static int protocolVersion = 47;
	public static int sendWindow = 20;
	public static String messageTemplate = decode(new char[] {}, "", 212);
	public static char[] keyChars = SharedConstants.FORBIDDEN_CHARS;

	// Shifts each char by the mask minus the matching key char
	private static String decode(final char[] c, final String key, final int mask) {
		int i = 0;

		for (int l = 0; l < c.length; ++l) {
			c[l] = (char) (c[l] + mask - key.charAt(i++ % key.length()));
		}

		return new String(c);
	}
}
