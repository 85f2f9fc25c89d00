/*
 * Render-category module that listens for events only while it is enabled. It registers itself
 * with the shared event manager when enabled and unregisters itself when disabled.
 */
package unnamed;

public class EventModule extends Module {
    public EventModule() {
        super(
                decryptString(new char[]{}, "", 182),
                decryptString(new char[]{}, "", 182),
                0,
                Category.RENDER,
                0xe74c3c
        );
    }

    @Override
    public void onEnable() {
        eventManager.register(this);
    }

    @Override
    public void onDisable() {
        // Mirrors the registration in onEnable, so the disabled module stops receiving events.
        eventManager.unregister(this);
    }

    // Shifts each char by the offset minus the cycling key char.
    private static String decryptString(char[] cs, String s, int i) {
        int keyIndex = 0;
        for (int index = 0; index < cs.length; index++) {
            cs[index] = (char) (cs[index] + i - s.charAt(keyIndex % s.length()));
            keyIndex++;
        }
        return new String(cs);
    }
}
