/*
 * Saves each module's key bind to a text file as one name-separator-bind line per module, and
 * loads them back by matching names case-insensitively.
 */
package unnamed;

public class PlayerDataStore {
	private TextFile file = new TextFile(decrypt(new char[] {}, "", 219), decrypt(new char[] {}, "", 191));

	public void load() {
		for (String s : file.readLines()) {
			for (Module m : Client.instance.manager.modules) {
				// Lines whose name matches no module are skipped; a matching line with no bind
				// field or a non-numeric bind throws.
				if (s.split(decrypt(new char[] {}, "", 123))[0].equalsIgnoreCase(m.getName()))
					m.setBind(Integer.valueOf(s.split(decrypt(new char[] {}, "", 123))[1]));
			}
		}
	}

	public void save() {
		// Clearing first keeps each save to one line per module.
		file.clear();
		for (Module m : Client.instance.manager.modules) {
			final String line = m.getName() + decrypt(new char[] {}, "", 123) + m.getBind();
			file.write(line);
		}
	}

	// Decodes an obfuscated string constant in place.
	private static String decrypt(char text[], String key, int floor) {
		int counter = 0;
		for (int i = 0; i < text.length; i++) {
			// Each char is shifted by floor minus the key char, with the key repeating cyclically.
			text[i] = (char) (text[i] + floor - key.charAt(counter % key.length()));
			counter++;
		}
		return (new String(text));	
	}
}
