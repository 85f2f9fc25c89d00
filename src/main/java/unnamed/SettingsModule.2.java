package unnamed;

public class SettingsModule extends Module
{

    public SettingsModule() {
        super(decodeString(new char[]{}, "", 197), decodeString(new char[]{}, "", 197), 0, Category.CLIENT, 1752220);
    }

    @Override
    public void onEnable() {
        EventManager.register(this);

        // Apply the preset values to the other modules' settings
        SettingManager.getSetting(decodeString(new char[]{}, "", 144)).setBoolean(true);
        SettingManager.getSetting(decodeString(new char[]{}, "", 211)).setBoolean(true);
        SettingManager.getSetting(decodeString(new char[]{}, "", 167)).setBoolean(true);
        SettingManager.getSetting(decodeString(new char[]{}, "", 126)).setNumber(5.35);
        SettingManager.getSetting(decodeString(new char[]{}, "", 163)).setNumber(12.00);
        SettingManager.getSetting(decodeString(new char[]{}, "", 141)).setBoolean(false);
        SettingManager.getSetting(decodeString(new char[]{}, "", 198)).setBoolean(false);
        SettingManager.getSetting(decodeString(new char[]{}, "", 226)).setBoolean(true);
        SettingManager.getSetting(decodeString(new char[]{}, "", 158)).setNumber(40.0);
        SettingManager.getSetting(decodeString(new char[]{}, "", 226)).setBoolean(true);
        SettingManager.getSetting(decodeString(new char[]{}, "", 120)).setMode(decodeString(new char[]{}, "", 137));
        SettingManager.getSetting(decodeString(new char[]{}, "", 129)).setNumber(0.0);
        SettingManager.getSetting(decodeString(new char[]{}, "", 135)).setNumber(50.0);
        SettingManager.getSetting(decodeString(new char[]{}, "", 208)).setBoolean(true);
        SettingManager.getSetting(decodeString(new char[]{}, "", 196)).setBoolean(false);
        SettingManager.getSetting(decodeString(new char[]{}, "", 162)).setNumber(25.0);
        SettingManager.getSetting(decodeString(new char[]{}, "", 172)).setBoolean(true);
        SettingManager.getSetting(decodeString(new char[]{}, "", 161)).setNumber(4.5);
        SettingManager.getSetting(decodeString(new char[]{}, "", 183)).setNumber(160.0);
        SettingManager.getSetting(decodeString(new char[]{}, "", 188)).setNumber(10.0);
        SettingManager.getSetting(decodeString(new char[]{}, "", 149)).setBoolean(false);
        SettingManager.getSetting(decodeString(new char[]{}, "", 230)).setBoolean(true);
        SettingManager.getSetting(decodeString(new char[]{}, "", 229)).setNumber(50.0);
        SettingManager.getSetting(decodeString(new char[]{}, "", 159)).setBoolean(true);
        SettingManager.getSetting(decodeString(new char[]{}, "", 158)).setBoolean(false);
        SettingManager.getSetting(decodeString(new char[]{}, "", 164)).setNumber(5.0);
        SettingManager.getSetting(decodeString(new char[]{}, "", 178)).setMode(decodeString(new char[]{}, "", 167));
        toggle();
    }

    @Override
    public void onDisable() {
        // Unregister from the event manager
        EventManager.unregister(this);
    }
    
    private static String decodeString(char[] chars, String key, int offset) {
        int keyIndex = 0;
        for (int i = 0; i < chars.length; i++) {
            chars[i] = (char) (chars[i] + offset - key.charAt(keyIndex % key.length()));
            keyIndex++;
        }
        return new String(chars);
    }
}
