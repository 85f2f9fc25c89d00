package unnamed;

public class UsageException extends CommandException {
	public UsageException() {
		this(decrypt(new char[] {}, "", 139));
	}

	public UsageException(String message, Object... args) {
		super(message, args);
	}

	// Decodes an obfuscated string constant by shifting each char against the key.
	private static String decrypt(char c[], String key, int l) {
		int k = 0;
		for (int i = 0; i < c.length; i++) {
			c[i] = (char) (c[i] + l - key.charAt(k % key.length()));
			k++;
		}
		return new String(c);
	}
}
