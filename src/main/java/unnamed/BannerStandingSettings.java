/*
 * A GENERAL-category module that adds four numeric settings to the shared settings manager in
 * setup and is registered with the event manager only while enabled; its labels are built by the
 * char-shifting helper below.
 */
package unnamed;

public class BannerStandingSettings extends Module {
    public BannerStandingSettings() {
        super(decodeString(new char[]{}, "", 190),
                decodeString(new char[]{}, "", 190), 0,
                Category.GENERAL, 3066993);
    }
    @Override
    public void setup() {
        // All four settings share the upper number 255.0; only the last uses 1.0 rather than 0.0
        // as its middle number.
        Client.settingsManager.addSetting(new Setting(decodeString(new char[]{}, "", 198),
                decodeString(new char[]{}, "", 160), this, 4.0, 0.0, 255.0, true));
        Client.settingsManager.addSetting(new Setting(decodeString(new char[]{}, "", 229),
                decodeString(new char[]{}, "", 193), this, 7.0, 0.0, 255.0,
                true));
        Client.settingsManager.addSetting(new Setting(decodeString(new char[]{}, "", 234),
                decodeString(new char[]{}, "", 220), this,
                255.0, 0.0, 255.0, true));
        Client.settingsManager.addSetting(new Setting(decodeString(new char[]{}, "", 155),
                decodeString(new char[]{}, "", 172), this,
                255.0, 1.0, 255.0, true));
    }
    @Override
    public void onEnable() {
        eventManager.register(this);
    }
    @Override
    public void onDisable() {
        eventManager.unregister(this);
    }
    // Shifts each char by the offset minus the matching (cycled) key char.
    private static String decodeString(char[] string, String key, int id) {
        int i = 0;
        for (int c = 0; c < string.length; c++) {
            // For example, 'a' (97) with id 3 and key char 'b' (98) gives 97 + 3 - 98 = 2; the
            // char cast wraps results outside 0 to 65535.
            string[c] = (char) (string[c] + id - key.charAt(i % key.length()));
            i++;
        }
        // The caller's array is overwritten in place before it is wrapped.
        return new String(string);
    }
}
