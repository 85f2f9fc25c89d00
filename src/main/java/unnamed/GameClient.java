package unnamed;

import java.io.File;
import java.io.IOException;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

/** The game client object: creates the cheat client, shows the screens and runs the loop at 20 ticks a second. */
public class GameClient {
    private static GameClient instance;
    public static ChatOverlayScreen currentScreen;
    public static FontRenderer fontRenderer = new FontRenderer();
    public static EntityPlayer player;
    public GameSettings2 gameSettings = new GameSettings2();
    public int displayWidth = 854;
    public int displayHeight = 480;
    /** The folder of the program's data files: the system property gameDir, or run. */
    public File gameDir = new File(System.getProperty("gameDir", "run"));
    private final TextureManager textureManager = new TextureManager();
    private final MetadataSerializer metadataSerializer = new MetadataSerializer();
    private final ResourcePack defaultResourcePack = new DirectoryResourcePack(new HashMap<String, File>());
    private ReloadableResourceManager resourceManager;
    private LanguageManager languageManager;
    public final GameTimer timer = new GameTimer(20.0F);
    /** The thread that created the client and runs its loop and drawing. */
    public final Thread clientThread = Thread.currentThread();
    public final Profiler profiler = new Profiler();
    public InGameHud ingameGui = new InGameHud();
    private final ConsoleInput input;
    private volatile boolean running = true;

    public GameClient(ConsoleInput input) {
        instance = this;
        this.input = input;
    }

    public static GameClient getInstance() {
        return instance;
    }

    public TextureManager getTextureManager() {
        return this.textureManager;
    }

    public void run() {
        this.resourceManager = new ReloadableResourceManager(this.metadataSerializer);
        this.languageManager = new LanguageManager(this.metadataSerializer, "");
        this.resourceManager.registerReloadListener(this.languageManager);
        this.refreshResources();
        Client.instance = new Client();
        FontUtil.init();
        this.displayGuiScreen(new LoginScreen(null));
        while (this.running) {
            this.timer.update();
            for (int i = 0; i < this.timer.ticks && this.running; ++i) {
                this.runTick();
            }
            try {
                Thread.sleep(5L);
            } catch (InterruptedException e) {
                this.shutdown();
            }
        }
    }

    /** Reads the languages and reloads every resource (the translations with them) from the resource packs. */
    private void refreshResources() {
        List<ResourcePack> packs = Collections.singletonList(this.defaultResourcePack);
        this.languageManager.loadLanguages(packs);
        this.resourceManager.reloadResourcePacks(packs);
    }

    public static long getSystemTime() {
        return System.nanoTime() / 1000000L;
    }

    /** One tick: the console's pending lines as key and mouse input, then the current screen's update. */
    public void runTick() {
        String line;
        while (this.running && (line = this.input.poll()) != null) {
            try {
                this.handleInput(line);
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        if (currentScreen != null) {
            currentScreen.updateScreen();
        }
        EventManager.post(new TickEvent());
    }

    private void handleInput(String line) throws IOException {
        if (line.equals(ConsoleInput.END) || line.equals("quit")) {
            this.shutdown();
        } else if (line.startsWith("key ")) {
            int key = Integer.parseInt(line.substring(4).trim());
            if (currentScreen != null) {
                currentScreen.keyTyped('\0', key);
            } else {
                Client.instance.manager.onKey(key);
            }
        } else if (line.startsWith("click ")) {
            int id = Integer.parseInt(line.substring(6).trim());
            if (currentScreen != null) {
                for (GuiButton button : currentScreen.buttonList) {
                    if (button.id == id) {
                        this.click(button);
                        return;
                    }
                }
                System.out.println("no button " + id + " on " + currentScreen.getClass().getSimpleName());
            }
        } else if (line.startsWith("mouse ")) {
            String[] point = line.substring(6).trim().split(" +");
            if (currentScreen != null) {
                currentScreen.mouseClicked(Integer.parseInt(point[0]), Integer.parseInt(point[1]), Integer.parseInt(point[2]));
            }
        } else if (currentScreen != null) {
            for (char c : line.toCharArray()) {
                currentScreen.keyTyped(c, 0);
            }
        }
    }

    /** Clicks the button at a point that no other button covers, where it has one. */
    private void click(GuiButton button) throws IOException {
        for (int y = button.yPosition; y < button.yPosition + button.height; ++y) {
            for (int x = button.xPosition; x < button.xPosition + button.width; ++x) {
                boolean covered = false;
                for (GuiButton other : currentScreen.buttonList) {
                    covered |= other != button && other.mousePressed(this, x, y);
                }
                if (!covered) {
                    currentScreen.mouseClicked(x, y, 0);
                    return;
                }
            }
        }
        currentScreen.mouseClicked(button.xPosition, button.yPosition, 0);
    }

    public void displayGuiScreen(ChatOverlayScreen screen) {
        if (currentScreen != null) {
            currentScreen.onGuiClosed();
        }
        currentScreen = screen;
        if (screen != null) {
            ScaledResolution resolution = new ScaledResolution(this);
            screen.setWorldAndResolution(this, resolution.getScaledWidth(), resolution.getScaledHeight());
            System.out.println("screen: " + screen.getClass().getSimpleName());
        }
    }

    public void shutdown() {
        this.running = false;
    }

    public boolean isRunning() {
        return this.running;
    }
}
