/*
 * Defines a render-category module that subscribes itself to the shared event manager while
 * enabled and unsubscribes when disabled. Its constructor takes its labels from a char-shifting
 * decode helper.
 */
package unnamed;

public class BannerStandingListener
        extends Module {

    public BannerStandingListener() {
        super(decode(new char[]{},
                "", 178),
                decode(new char[]{},
                "", 178), 0,
                Category.RENDER,
                0xC0392B);

    }

    @Override
    public void onEnable() {
        eventManager.register(this);
    }

    @Override
    public void onDisable() {
        eventManager.unregister(this);
    }

    // Shifts each char by offset minus the matching (cycled) key char.
    private static String decode(char[] chars,
            String key, int offset) {
        int keyIndex = 0;
        for (int index = 0; index < chars.length; index++) {
            // Writes each result back into the passed array, so the caller's array is changed in
            // place.
            chars[index] = (char) (chars[index] + offset - key.charAt(keyIndex % key.length()));
            keyIndex++;
        }
        return new String(chars);
    }
}
