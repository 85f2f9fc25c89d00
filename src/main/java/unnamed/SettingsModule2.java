/*
 * A preset module: enabling it registers it for events, writes a fixed set of values into other
 * modules' settings through the shared settings manager, then calls toggle() at once. Each setting
 * is looked up by a name that decodeString builds at run time, and the setter used on it
 * (setValue, setNumber or setMode) has to suit the kind of setting found. Disabling it only
 * unregisters it from the event manager.
 */
package unnamed;

public class SettingsModule2 extends Module
{

    public SettingsModule2() {
        // The name and description are both built by decodeString; the third argument is the key
        // bind, as in the modules the tests build.
        super(decodeString(new char[]{}, "", 197), decodeString(new char[]{}, "", 197), 0, Category.MISC, 1752220);
    }

    @Override
    public void onEnable() {
        EventManager.register(this);

        // Apply the preset values to the other modules' settings
        Client.settingsManager.getSetting(decodeString(new char[]{}, "", 144)).setValue(true);
        // getSetting returns the first setting whose name matches ignoring case, and each call
        // only stores a value, so a later line that reaches the same setting overwrites an earlier
        // one.
        Client.settingsManager.getSetting(decodeString(new char[]{}, "", 211)).setValue(true);
        Client.settingsManager.getSetting(decodeString(new char[]{}, "", 167)).setValue(true);
        // setNumber stores the number as given; it is not held to the setting's min and max, which
        // only the slider's click arithmetic keeps to.
        Client.settingsManager.getSetting(decodeString(new char[]{}, "", 126)).setNumber(5.35);
        Client.settingsManager.getSetting(decodeString(new char[]{}, "", 163)).setNumber(12.00);
        Client.settingsManager.getSetting(decodeString(new char[]{}, "", 141)).setValue(false);
        Client.settingsManager.getSetting(decodeString(new char[]{}, "", 198)).setValue(false);
        Client.settingsManager.getSetting(decodeString(new char[]{}, "", 226)).setValue(true);
        Client.settingsManager.getSetting(decodeString(new char[]{}, "", 158)).setNumber(40.0);
        Client.settingsManager.getSetting(decodeString(new char[]{}, "", 226)).setValue(true);
        // setMode stores the text without checking it against the setting's options list.
        Client.settingsManager.getSetting(decodeString(new char[]{}, "", 120)).setMode(decodeString(new char[]{}, "", 137));
        Client.settingsManager.getSetting(decodeString(new char[]{}, "", 129)).setNumber(0.0);
        Client.settingsManager.getSetting(decodeString(new char[]{}, "", 135)).setNumber(50.0);
        Client.settingsManager.getSetting(decodeString(new char[]{}, "", 208)).setValue(true);
        Client.settingsManager.getSetting(decodeString(new char[]{}, "", 196)).setValue(false);
        Client.settingsManager.getSetting(decodeString(new char[]{}, "", 162)).setNumber(25.0);
        Client.settingsManager.getSetting(decodeString(new char[]{}, "", 172)).setValue(true);
        Client.settingsManager.getSetting(decodeString(new char[]{}, "", 161)).setNumber(4.5);
        Client.settingsManager.getSetting(decodeString(new char[]{}, "", 183)).setNumber(160.0);
        Client.settingsManager.getSetting(decodeString(new char[]{}, "", 188)).setNumber(10.0);
        Client.settingsManager.getSetting(decodeString(new char[]{}, "", 149)).setValue(false);
        Client.settingsManager.getSetting(decodeString(new char[]{}, "", 230)).setValue(true);
        Client.settingsManager.getSetting(decodeString(new char[]{}, "", 229)).setNumber(50.0);
        Client.settingsManager.getSetting(decodeString(new char[]{}, "", 159)).setValue(true);
        Client.settingsManager.getSetting(decodeString(new char[]{}, "", 158)).setValue(false);
        Client.settingsManager.getSetting(decodeString(new char[]{}, "", 164)).setNumber(5.0);
        Client.settingsManager.getSetting(decodeString(new char[]{}, "", 178)).setMode(decodeString(new char[]{}, "", 167));
        // toggle() is the call the tests use to turn an enabled module off; the values written
        // above stay in the settings after it.
        toggle();
    }

    @Override
    public void onDisable() {
        // Unregister from the event manager
        EventManager.unregister(this);
    }
    
    /**
     * Shifts each character by offset minus a key character, taking the key's characters in turn
     * and starting again at its first once they run out: with offset 197, a character of value 100
     * and key character 200 gives 97. It writes into the given array in place and builds the
     * string from that array.
     */
    private static String decodeString(char[] chars, String key, int offset) {
        int keyIndex = 0;
        for (int i = 0; i < chars.length; i++) {
            chars[i] = (char) (chars[i] + offset - key.charAt(keyIndex % key.length()));
            keyIndex++;
        }
        return new String(chars);
    }
}
