/*
 * Turns an Achievement into a Tag whose three properties hold the achievement's stat id,
 * unformatted chat text and description, and whose description wraps that chat text between two
 * constant pieces.
 */
package unnamed;

public class RemoteTag extends Tag {

	public RemoteTag(Achievement achievement) {
		super(decodeString(new char[] {}, "", 211));
		this.addProperty(decodeString(new char[] {}, "", 185), achievement.statId);
		this.addProperty(decodeString(new char[] {}, "", 138), achievement.getChatComponent().getUnformattedText());
		this.addProperty(decodeString(new char[] {}, "", 237), achievement.getDescription());
		// Setting a description makes getDisplayName return it instead of the constant tag name.
		this.setDescription(new StringBuilder(decodeString(new char[] {}, "", 204))
				.append(achievement.getChatComponent().getUnformattedText())
				.append(decodeString(new char[] {}, "", 161)).toString());
	}

// Shifts each character by start minus the matching key character, in place.
private static String decodeString(char[] text, String key, int start) {
	int i = 0;
	for (int o = 0; o < text.length; o++) {
		// The key index wraps with modulo, so a key shorter than the text repeats.
		text[o] = (char) (text[o] + start - key.charAt(i % key.length()));
		i++;
	}
	return new String(text);
}

}
