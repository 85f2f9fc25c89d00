package unnamed;

import java.util.ArrayList;
import java.util.List;

/** Creates and holds the cheat client's modules; a module's bind key toggles it. */
public class ModuleManager {
    public static ModuleManager instance;
    /** Keeps the rotation the client sends (one for the program: its state is static). */
    private static final RotationHandler rotationHandler = new RotationHandler();
    public final List<Module> modules = new ArrayList<Module>();
    private boolean initialized;

    public ModuleManager() {
        instance = this;
    }

    /** Registers the modules once, after the login. */
    public void initialize() {
        if (this.initialized) {
            return;
        }
        this.initialized = true;
        this.modules.add(new BannerStandingListener());
        this.modules.add(new BannerStandingListener2());
        this.modules.add(new BannerStandingSettings());
        this.modules.add(new ConfigModule());
        this.modules.add(new ConfigModule2());
        this.modules.add(new EventModule());
        this.modules.add(new EventRegistrar());
        this.modules.add(new Feature());
        this.modules.add(new OptionModule());
        this.modules.add(new SettingsModule());
        this.modules.add(new SettingsModule2());
        this.modules.add(new ArrowKeyLookModule());
        this.modules.add(new AutoBlockModule());
        this.modules.add(new BedFinder());
        this.modules.add(new BlindSprint());
        this.modules.add(new ChestInventoryLock());
        this.modules.add(new FovHandler());
        this.modules.add(new FovModule());
        this.modules.add(new InventoryOrganizer());
        this.modules.add(new LilyPadMaterial());
        this.modules.add(new LookSyncModule());
        this.modules.add(new MovementModule());
        this.modules.add(new PlayerCheck());
        this.modules.add(new SafeWalkModule());
        this.modules.add(new Speed());
        this.modules.add(new Speed2());
        this.modules.add(new SpeedModule());
        this.modules.add(new SpeedModule2());
        this.modules.add(new SpeedModule3());
        this.modules.add(new TeamHighlightModule());
        this.modules.add(new TntSwordGuard());
        this.modules.add(new TogglableModule());
        this.modules.add(new ZoomHandler());
        Client.fileManager.config.load();
        SettingsFile.loadState();
        new CommandDispatcher();
        EventManager.register(rotationHandler);
        Client.clickGui = new ClickGui();
    }

    public boolean isInitialized() {
        return this.initialized;
    }

    public List<Module> getModuleList() {
        return this.modules;
    }

    /** The registered module of the class. */
    public <T extends Module> T getModule(Class<T> type) {
        for (Module module : this.modules) {
            if (type.isInstance(module)) {
                return type.cast(module);
            }
        }
        return null;
    }

    /**
     * Each game tick with a world loaded: the player's own rotation (RotationEvent), the update hook of every enabled
     * module, then the update event.
     */
    public void onUpdate() {
        if (GameClient.currentWorld == null || GameClient.player == null) {
            return;
        }
        EventManager.post(new RotationEvent(GameClient.player.rotationYaw, GameClient.player.rotationPitch));
        for (Module module : this.modules) {
            if (module.isEnabled()) {
                module.onUpdate();
            }
        }
        EventManager.post(new UpdateEvent());
    }

    public void onKey(int key) {
        for (Module module : this.modules) {
            if (key != 0 && module.getBind() == key) {
                module.toggle();
            }
        }
    }
}
