/*
 * Declares a misc-category module with three settings in the shared settings manager, and opens
 * the shared click GUI when it is enabled. The constructor and setup build every display string
 * through decode, and onEnable calls toggle right after showing the GUI.
 */
package unnamed;

import java.util.ArrayList;

public class SettingsModule extends Module {
    
	public SettingsModule() {
        super(decode(new char[] {}, "", 157), decode(new char[] {}, "", 157), 54, Category.MISC, -1);
    }

    @Override
    public void setup() {
                                ArrayList<String> options = new ArrayList<>();

                                options.add(decode(new char[] {}, "", 214));
                                // The default value comes from the same decode call as the list's
                                // only entry, so it matches that option.
                                Client.settingsManager.addSetting(new Setting(decode(new char[] {}, "", 200), decode(new char[] {}, "", 223), this, decode(new char[] {}, "", 214), options));
                                ArrayList<String> sett = new ArrayList<>();

                                sett.add(decode(new char[] {}, "", 201));
                                sett.add(decode(new char[] {}, "", 204));
                                sett.add(decode(new char[] {}, "", 233));
                                // Likewise, the default is built by the same call as the first
                                // entry of sett.
                                Client.settingsManager.addSetting(new Setting(decode(new char[] {}, "", 204), decode(new char[] {}, "", 129), this, decode(new char[] {}, "", 201), sett));
                                // A boolean setting that starts as false.
                                Client.settingsManager.addSetting(new Setting(decode(new char[] {}, "", 201), decode(new char[] {}, "", 201), this, false));
    }

    @Override
    public void onEnable() {
                                ScreenUtil.display(Client.clickGui);
        toggle();
                            }

    // Shifts each char by n minus the matching char of the cycled key string.
    private static String decode(char[] arrc, String string, int n) {
        int n2 = 0;
        for (int i = 0; i < arrc.length; ++i) {
            // The key repeats through n2 modulo its length, so with a key of length 3, char 4 uses
            // key char 1. A non-empty array therefore needs a non-empty key, and arrc itself is
            // overwritten.
            arrc[i] = (char)(arrc[i] + n - string.charAt(n2 % string.length()));
            ++n2;
        }
        return new String(arrc);
    }
}
