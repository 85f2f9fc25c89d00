/*
 * Extends Module so that enabling the instance subscribes it to the event manager and disabling
 * unsubscribes it. The no-argument constructor passes decoded name and display strings, a bind of
 * zero, the MAIN category and a fixed color.
 */
package unnamed;

public class Feature extends Module {
	public Feature(String name, String display, int bind, Category category, int color) {
		super(name, display, bind, category, color);
	}

	public Feature() {
		super(decode(new char[]{}, "", 207), decode(new char[]{}, "", 207), 0, Category.MAIN, 0xE74C3C);
	}
	
	@Override
	public void onEnable() {
	    eventManager.register(this);
	}
	
	@Override
	public void onDisable() {
	    eventManager.unregister(this);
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
