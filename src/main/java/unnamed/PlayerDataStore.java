package unnamed;

public class PlayerDataStore {
	private DataFile file = new DataFile(decrypt(new char[] {}, "", 219), decrypt(new char[] {}, "", 191));

	public void load() {
		for (String s : file.readLines()) {
			for (Player m : PlayerRegistry.instance.players) {
				if (s.split(decrypt(new char[] {}, "", 123))[0].equalsIgnoreCase(m.getName()))
					m.setScore(Integer.valueOf(s.split(decrypt(new char[] {}, "", 123))[1]));
			}
		}
	}

	public void save() {
		file.clear();
		for (Player m : PlayerRegistry.instance.players) {
			final String line = m.getName() + decrypt(new char[] {}, "", 123) + m.getData();
			file.write(line);
		}
	}

	// Decodes an obfuscated string constant in place.
	private static String decrypt(char text[], String key, int floor) {
		int counter = 0;
		for (int i = 0; i < text.length; i++) {
			text[i] = (char) (text[i] + floor - key.charAt(counter % key.length()));
			counter++;
		}
		return (new String(text));	
	}
}
