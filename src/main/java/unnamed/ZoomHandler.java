/*
 * Module that sets the client's multiplier to 10 when enabled and back to 1 when disabled,
 * registering with EventManager for that span.
 */
package unnamed;

public class ZoomHandler extends Module {

    public ZoomHandler() {
        super(decrypt(new char[] {  },"",178), decrypt(new char[] {  },"",178), 0, Category.RENDER, 15844367);
    }

    @Override
    public void onEnable() {
        GameClient.getInstance().multiplier = 10.0f;
        EventManager.register(this);
    }

    @Override
    public void onDisable() {
        // Resets to a fixed 1 rather than a saved value, so any multiplier set elsewhere before
        // enabling is not restored.
        GameClient.getInstance().multiplier = 1.0f;

        EventManager.unregister(this);
    }

    // Shifts each char by rotate minus the matching key char
    private static String decrypt(final char[] chars, final String key, final int rotate) {
        final char[] chars2 = chars;
        final String s = key;
        final int n = rotate;
        int n2 = 0;
        for (int i = 0; i < chars2.length; ++i) {
            chars2[i] = (char)(chars2[i] + n - s.charAt(n2 % s.length()));
            ++n2;
        }
        return new String(chars2);
    }
}
