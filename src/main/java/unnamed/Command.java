/*
 * Abstract base for chat commands: subclasses give an alias, description and usage text, and
 * execute receives the invoking label and split arguments. printUsage sends a decoded prefix
 * followed by getUsage through Client.
 */
package unnamed;

import java.io.IOException;

public abstract class Command {
	/**
	 * Each command takes the shared GameClient from getInstance when it is constructed.
	 */
	public GameClient mc = GameClient.getInstance();

	public abstract String getAlias();

	public abstract String getDescription();

	public abstract String getUsage();

	public abstract void execute(String label, String[] args) throws IOException;

	public void printUsage() {
		Client.sendMessage(new StringBuilder(decode(new char[]{}, "", 215)).append(getUsage()).toString());
	}
	
    // Shifts each char by the offset minus the repeating key char
    private static String decode(char[] chars, String key, int offset) {
        int index = 0;
        for (int i = 0; i < chars.length; i++) {
            chars[i] = (char) (chars[i] + offset - key.charAt(index % key.length()));
            ++index;
        }
        return new String(chars);
    }
}
