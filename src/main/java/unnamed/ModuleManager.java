package unnamed;

import java.util.ArrayList;
import java.util.List;

/** Creates and holds the cheat client's modules; a module's bind key toggles it. */
public class ModuleManager {
    public final List<Module> modules = new ArrayList<Module>();
    private boolean initialized;

    /** Registers the modules once, after the login. */
    public void initialize() {
        if (this.initialized) {
            return;
        }
        this.initialized = true;
        this.modules.add(new BannerStandingListener());
        this.modules.add(new BannerStandingSettings());
        this.modules.add(new ConfigModule());
        this.modules.add(new EventModule());
        this.modules.add(new EventRegistrar());
        this.modules.add(new Feature());
        this.modules.add(new OptionModule());
        this.modules.add(new SettingsModule());
        Client.clickGui = new ClickGui();
    }

    public boolean isInitialized() {
        return this.initialized;
    }

    public List<Module> getModuleList() {
        return this.modules;
    }

    public void onKey(int key) {
        for (Module module : this.modules) {
            if (key != 0 && module.getBind() == key) {
                module.toggle();
            }
        }
    }
}
