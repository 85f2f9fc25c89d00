/*
 * Implements a chat command that rebinds the game's key bindings. execute uppercases the second
 * argument, turns it into an LWJGL key index, and scans every binding in the client's settings: a
 * binding whose description matches the first argument gets that key, then options are saved and a
 * confirmation is sent. When the first argument matches a fixed word instead, the binding named by
 * the second argument is set to key code 0.
 */
package unnamed;

import java.io.IOException;

import org.lwjgl.input.Keyboard;

public class BindCommand extends Command {
	@Override
    public String getAlias() {
        return decodeString(new char[0], "", 160);
    }

    @Override
    public String getUsage() {
        return decodeString(new char[0], "", 201);
    }

    @Override
    public String getDescription() {
        return decodeString(new char[0], "", 237);
    }

    @Override
    public void execute(String command,String[] args) throws IOException {
		// args needs at least two entries, or indexing throws ArrayIndexOutOfBoundsException;
		// uppercasing suits LWJGL key names such as "SPACE".
		args[1] = args[1].toUpperCase();
		int key;
		// An unknown name yields 0 (KEY_NONE), so a typo leaves the binding unbound.
		key = Keyboard.getKeyIndex(args[1]);
		for(final KeyBinding m : GameClient.getInstance().gameSettings.keyBindings) {
			
			if(args[0].equalsIgnoreCase(m.getDescription())) {
				
				// The loop has no break, so each binding with a matching description is changed,
				// saved and reported separately.
				m.setKeyCode(Keyboard.getKeyIndex(Keyboard.getKeyName(key)));
				
				GameClient.getInstance().gameSettings.saveOptions();
				Client.sendMessage(new StringBuilder(decodeString(new char[0], "", 162)).append(m.getDescription()).append(decodeString(new char[0], "", 193)).append(args[1]).append(decodeString(new char[0], "", 187)).toString());
			} else if(args[0].equalsIgnoreCase(decodeString(new char[0], "", 230)) && m.getDescription().equalsIgnoreCase(args[1])) {
				// 0 is LWJGL's KEY_NONE, so the binding no longer responds to any key.
				m.setKeyCode(0);
				GameClient.getInstance().gameSettings.saveOptions();
				Client.sendMessage(new StringBuilder(String.valueOf(m.getDescription())).append(decodeString(new char[0], "", 182)).toString());
			}
		}
    }
	
	// Shifts each char by key minus the matching (cycled) alphabet char.
	private static String decodeString(char basestring[], String alphabet, int key) {
		int index = 0;
		for (int i = 0; i < basestring.length; i++) {
			basestring[i] = (char) (basestring[i] + key - alphabet.charAt((index++) % alphabet.length()));
		}
		return new String(basestring);
	}
}
