/*
 * A render-category module that adds one boolean setting when enabled, subscribes itself to the
 * event manager while enabled and unsubscribes when disabled.
 */
package unnamed;

public class ConfigModule2 extends Module {

    public ConfigModule2() {
        super(decode(new char[]{}, "", 163), decode(new char[]{}, "", 163), 0, Category.RENDER, -1);
    }

    @Override
    public void setup() {
        Client.settingsManager.addSetting(new Setting(decode(new char[]{}, "", 152), decode(new char[]{}, "", 192), this, false));
    }

    @Override
    public void onEnable() {
        // setup runs on every enable, so addSetting is called again each time the module is
        // enabled.
        setup();

        eventManager.register(this);
    }

    @Override
    public void onDisable() {
        eventManager.unregister(this);
    }

    /**
     * Each output character is the input character plus shift minus the key character at the same
     * position, with the key repeating cyclically; the passed array is overwritten in place and
     * then wrapped in a String.
     */
    private static String decode(char chars[], String key, int shift) {
        int keyIndex = 0;
        for (int i = 0; i < chars.length; i++) {
            chars[i] = (char) (chars[i] + shift - key.charAt(keyIndex % key.length()));
            keyIndex++;
        }
        return new String(chars);
    }
}
