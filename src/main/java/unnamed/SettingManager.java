package unnamed;

import java.util.ArrayList;

/** The cheat client's settings, of all modules, found by name. */
public class SettingManager {
    private final ArrayList<Setting> settings = new ArrayList<Setting>();

    public void addSetting(Setting setting) {
        this.settings.add(setting);
    }

    public ArrayList<Setting> getSettings() {
        return this.settings;
    }

    public Setting getSetting(String name) {
        for (Setting setting : this.settings) {
            if (setting.getName().equalsIgnoreCase(name)) {
                return setting;
            }
        }
        return null;
    }

    /** The settings of one module, in the order they were added. */
    public ArrayList<Setting> getSettingsByMod(Module module) {
        ArrayList<Setting> settings = new ArrayList<Setting>();
        for (Setting setting : this.settings) {
            if (setting.getParentMod() == module) {
                settings.add(setting);
            }
        }
        return settings;
    }
}
