/*
 * A leaf text node of the component tree that holds a fixed string and returns only that string as
 * its unformatted text, leaving children, styling and iteration to BaseText. copy rebuilds the
 * node with a copied style and copies of each child, and equality adds the text to BaseText's
 * comparison of children and style.
 */
package unnamed;

public class ChatComponentText2 extends BaseText {
	private final String text;

	public ChatComponentText2(String msg) {
		this.text = msg;
	}

	/**
	 * Gets the text of this component.
	 */
	public String getText() {
		return this.text;
	}

	/**
	 * Gets the text of this component, without its siblings.
	 */
	@Override
	public String getUnformattedText() {
		// Children are left out here, because the tree walk in BaseText supplies their text
		// separately.
		return this.text;
	}

	public ChatComponentText2 copy() {
		ChatComponentText2 chatcomponenttext = new ChatComponentText2(this.text);
		chatcomponenttext.setStyle(this.getStyle().copy());

		for (ChatComponent itextcomponent : this.getSiblings()) {
			// Each child is copied through createCopy and then linked to the new node's style by
			// appendSibling.
			chatcomponenttext.appendSibling(itextcomponent.createCopy());
		}

		return chatcomponenttext;
	}

	@Override
	public boolean equals(Object other) {
		if (this == other) {
			return true;
		} else if (!(other instanceof ChatComponentText2)) {
			return false;
		} else {
			ChatComponentText2 chatcomponenttext = (ChatComponentText2) other;
			// The text is compared first, then the children and style through BaseText.
			return this.text.equals(chatcomponenttext.getText()) && super.equals(other) ? true : false;
		}
	}

	@Override
	public String toString() {
		StringBuilder stringBuilder = new StringBuilder(decode(new char[] {}, "", 129));
        stringBuilder.append(this.text);
        stringBuilder.append('\'');
        stringBuilder.append(decode(new char[] {}, "", 183));
        stringBuilder.append(this.components);
        stringBuilder.append(decode(new char[] {}, "", 196));
        // Unlike BaseText.toString, this calls getStyle, so printing can create a style that did
        // not exist yet.
        stringBuilder.append(this.getStyle());
        stringBuilder.append('}');
		return stringBuilder.toString();
	}

	@Override
	public ChatComponent createCopy() {
		// BaseText's deep-copy iterator reaches this node's copy through this interface method.
		return this.copy();
	}
	
	// Decodes an obfuscated string by shifting each char against the key.
	private static String decode(char[] chars, String key, int shift) {
        int k = 0;
        for (int j = 0; j < chars.length; j++) {
            chars[j] = (char) (chars[j] + shift - key.charAt((k % key.length())));
            k++;
        }
        return new String(chars);
    }
	
}
