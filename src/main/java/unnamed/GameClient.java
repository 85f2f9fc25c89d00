package unnamed;

import java.io.File;
import java.io.IOException;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

/** The game client object: creates the cheat client, shows the screens and runs the loop at 20 ticks a second. */
public class GameClient implements EffectHandler {
    private static GameClient instance;
    public static ChatOverlayScreen currentScreen;
    public static FontRenderer fontRenderer = new FontRenderer();
    public static EntityPlayer player;
    /** The world the player is in: the integrated server's overworld while a single-player world is loaded. */
    public static World currentWorld;
    private IntegratedServer integratedServer;
    private LoginProfileHandler netHandler;
    /**
     * A concurrent queue: any thread may add tasks, and only runTick drains them.
     */
    private final java.util.Queue<Runnable> scheduledTasks = new java.util.concurrent.ConcurrentLinkedQueue<Runnable>();
    private com.mojang.authlib.minecraft.MinecraftSessionService sessionService;
    public GameSettings2 gameSettings = new GameSettings2();
    public int displayWidth = 854;
    public int displayHeight = 480;
    /** The folder of the program's data files: the system property gameDir, or run. */
    public File gameDir = new File(System.getProperty("gameDir", "run"));
    /** The worlds on disk: one folder each under gameDir/saves. */
    private ResourceManager saveLoader;
    private TextureManager2 textureManager;
    /** The block texture atlas, its sprites under textures/ in the resource packs. */
    private TextureMap textureMapBlocks;
    private ModelManager modelManager;
    private RenderManager renderManager;
    private Framebuffer framebuffer;
    private SkinManager skinManager;
    private WorldRenderer worldRenderer;
    /** The largest texture side the atlas may take (there is no GL here to ask). */
    public static int maxTextureSize = 8192;
    public java.net.Proxy proxy = java.net.Proxy.NO_PROXY;
    private final MetadataSerializer metadataSerializer = new MetadataSerializer();
    /** The default pack: the assets that the index named by the system property assetIndex lists under gameDir/assets. */
    private final ResourcePack defaultResourcePack = new DirectoryResourcePack(new AssetIndex(new File(this.gameDir, "assets"), System.getProperty("assetIndex")).getFiles());
    private ReloadableResourceManager resourceManager;
    /** The resource packs found in gameDir/resourcepacks and the ones the options select. */
    private ResourcePackRepository resourcePackRepository;
    private LanguageManager languageManager;
    /** The client's usage-stats reporter, made when a screen first asks for it. */
    private StatsReporter usageStats;
    /** The sounds: made at the start over the resource manager, which reloads the sound lists; ticked each tick. */
    public SoundHandler soundHandler;
    /**
     * The timer is set to 20 ticks a second; timer.ticks says how many are due on each pass of the
     * loop.
     */
    public final GameTimer timer = new GameTimer(20.0F);
    /** The thread that created the client and runs its loop and drawing. */
    public final Thread clientThread = Thread.currentThread();
    public final Profiler profiler = new Profiler();
    public InGameHud ingameGui = new InGameHud(this);
    private final ItemRenderer itemRenderer = new ItemRenderer();
    /** The toast of an achievement the player just got. */
    public final AchievementToast guiAchievement = new AchievementToast(this);
    private final BlockRendererDispatcher blockRendererDispatcher = new BlockRendererDispatcher();
    private final GameState gameState = new GameState();
    /** Clicks in the player's windows (the cheat client's modules click through it). */
    public PlayerController playerController = new PlayerController();
    /** The view's zoom: the field of view's factor is divided by it (the zoom module sets 10). */
    public float multiplier = 1.0F;
    /** Cleared by the toggle module each time it is switched; nothing else reads it. */
    public boolean stateFlag;
    private final ConsoleInput input;
    /**
     * Volatile, so a shutdown from another thread stops the loop and the input draining.
     */
    private volatile boolean running = true;

    public GameClient(ConsoleInput input) {
        // The last client built becomes the static instance.
        instance = this;
        this.input = input;
    }

    public static GameClient getInstance() {
        return instance;
    }

    /** The save format of the worlds folder (the world list reads, renames and deletes through it). */
    public ResourceManager getResourceManager() {
        // Made on first call and kept.
        if (this.saveLoader == null) {
            this.saveLoader = new AnvilSaveConverter(new File(this.gameDir, "saves"));
        }
        return this.saveLoader;
    }

    public SoundHandler getSoundHandler() {
        return this.soundHandler;
    }

    public TextureManager2 getTextureManager() {
        return this.textureManager;
    }

    /** The resource manager over the resource packs. */
    public ReloadableResourceManager getReloadableResourceManager() {
        return this.resourceManager;
    }

    /** The resource packs in use, lowest first: the default pack, the selected packs, the server's pack. */
    public List<ResourcePack> getResourcePackList() {
        if (this.resourcePackRepository == null) {
            // Until run makes the repository, only the default pack is there.
            return Collections.singletonList(this.defaultResourcePack);
        }
        List<ResourcePack> packs = new java.util.ArrayList<ResourcePack>();
        packs.add(this.defaultResourcePack);
        for (ResourcePackRepository.Entry entry : this.resourcePackRepository.getSelectedResourcePacks()) {
            packs.add(entry.getResourcePack());
        }
        // The server's pack goes last, above the selected packs.
        if (this.resourcePackRepository.getServerResourcePack() != null) {
            packs.add(this.resourcePackRepository.getServerResourcePack());
        }
        return packs;
    }

    public ResourcePackRepository getResourcePackRepository() {
        return this.resourcePackRepository;
    }

    public LanguageManager getLanguageManager() {
        return this.languageManager;
    }

    /** The client's usage-stats reporter, made as the server makes its own. */
    public StatsReporter getStatsReporter() {
        if (this.usageStats == null) {
            this.usageStats = new StatsReporter("client", this, getSystemTime());
        }
        return this.usageStats;
    }

    public void addServerStats(StatsReporter reporter) {
        reporter.addData("resource_packs", this.gameSettings.resourcePacks.size());
    }

    public void addServerStatsInfo(StatsReporter reporter) {
        reporter.addInitialData("display", this.displayWidth + "x" + this.displayHeight);
    }

    /** Reports are sent while the usage-stats option is on. */
    public boolean isFinished() {
        // Any nonzero option value counts as on.
        return this.gameSettings.getOptionFloatValue(GameSettings2.Option.VALUE) != 0.0F;
    }

    /** Reloads the resources from the packs on the client's thread at its next tick. */
    public com.google.common.util.concurrent.ListenableFuture<Object> refreshResourcesAsync() {
        return this.addScheduledTask(new Runnable() {
            public void run() {
                GameClient.this.refreshResources();
            }
        });
    }

    /** The request headers a download sends: none. */
    public static java.util.Map<String, String> createInfoMap() {
        // A new empty, mutable map on each call.
        return new HashMap<String, String>();
    }

    /** The block texture atlas. */
    public TextureMap getTextureMapBlocks() {
        return this.textureMapBlocks;
    }

    /** The entity renderers by entity class (drawing nothing). */
    public RenderManager getRenderManager() {
        return this.renderManager;
    }

    /** The frame buffer the game is drawn into (a holder of its size where frame buffers are off). */
    public Framebuffer getFramebuffer() {
        return this.framebuffer;
    }

    /** The players' skins and capes, read from the session service's textures. */
    public SkinManager getSkinManager() {
        return this.skinManager;
    }

    public WorldRenderer getWorldRenderer() {
        return this.worldRenderer;
    }

    /** The block and item models, baked anew on each resource reload. */
    public ModelManager getModelManager() {
        return this.modelManager;
    }

    /** The item renderer (draws nothing; keeps the last item asked for). */
    public ItemRenderer getItemRenderer() {
        return this.itemRenderer;
    }

    /** The block render dispatcher (draws nothing; keeps the last block asked for). */
    public BlockRendererDispatcher getBlockRendererDispatcher() {
        return this.blockRendererDispatcher;
    }

    /** The entity the world is seen from: the player. */
    public Entity getViewingEntity() {
        return player;
    }

    /** The stream: over the streaming SDK's stand-in it streams nothing, but lists and tests its ingest servers. */
    private final ResourceSet stream = new BroadcastStream();

    public ResourceSet getStream() {
        return this.stream;
    }

    /** The stream broadcaster's state. */
    public GameState getGameState() {
        return this.gameState;
    }

    /** The proxy downloads go through (none by default). */
    public java.net.Proxy getProxy() {
        return this.proxy;
    }

    public static int getMaxTextureSize() {
        return maxTextureSize;
    }

    public void run() {
        // The serializer gets its sections before any manager or repository reads metadata through
        // it.
        this.metadataSerializer.registerMetadataSection(new FlagListDeserializer(), ShaderLoaderType.class);
        this.metadataSerializer.registerMetadataSection(new LookupTableDeserializer(), TransformData.class);
        this.metadataSerializer.registerMetadataSection(new AnimationMetadataSectionSerializer(), AnimationMetadata.class);
        this.metadataSerializer.registerMetadataSection(new RuleSetDeserializer(), ItemCollection.class);
        this.resourceManager = new ReloadableResourceManager(this.metadataSerializer);
        ShaderProgramManager.createInstance();
        this.framebuffer = new Framebuffer(this.displayWidth, this.displayHeight, true);
        // Options load before the next lines, which read gameSettings and gameSettings.language
        // when they are built.
        this.gameSettings.loadOptions(new File(this.gameDir, "options.txt"));
        this.resourcePackRepository = new ResourcePackRepository(new File(this.gameDir, "resourcepacks"), new File(this.gameDir, "server-resource-packs"), this.defaultResourcePack, this.metadataSerializer, this.gameSettings);
        this.languageManager = new LanguageManager(this.metadataSerializer, this.gameSettings.language);
        this.resourceManager.registerReloadListener(this.languageManager);
        this.resourceManager.registerReloadListener(new DefaultLocaleReloader());
        this.resourceManager.registerReloadListener(new UnicodeLocaleReloader());
        this.textureManager = new TextureManager2(this.resourceManager);
        this.resourceManager.registerReloadListener(this.textureManager);
        this.skinManager = new SkinManager(this.textureManager, new File(this.gameDir, "skins"), this.getSessionService());
        this.soundHandler = new SoundHandler(this.resourceManager, this.gameSettings);
        this.resourceManager.registerReloadListener(this.soundHandler);
        // The first load of resources covers the listeners registered above; the model manager and
        // world renderer are registered after it.
        this.refreshResources();
        // The atlas is made after that load, and the model manager is built over it.
        this.textureMapBlocks = new TextureMap("textures");
        this.textureManager.loadTickableTexture(TextureMap.LOCATION_BLOCKS, this.textureMapBlocks);
        this.modelManager = new ModelManager(this.textureMapBlocks);
        this.resourceManager.registerReloadListener(this.modelManager);
        this.renderManager = new RenderManager(this.textureManager, this.itemRenderer);
        HeldItemLayer.register();
        TextureUtils.registerTextureListeners();
        this.worldRenderer = new WorldRenderer(this);
        this.resourceManager.registerReloadListener(this.worldRenderer);
        // The cheat client comes after the renderers exist, and fonts are made before the first
        // screen shows.
        Client.instance = new Client();
        FontUtil.init();
        new UpdateChecker().start();
        this.displayGuiScreen(new LoginScreen(null));
        while (this.running) {
            this.timer.update();
            // Runs the due ticks of this pass and stops early once shutdown clears running.
            for (int i = 0; i < this.timer.ticks && this.running; ++i) {
                this.runTick();
            }
            try {
                // A 5 ms pause on each pass; an interrupt shuts the client down.
                Thread.sleep(5L);
            } catch (InterruptedException e) {
                this.shutdown();
            }
        }
    }

    /** Reads the languages and reloads every resource (the translations with them) from the resource packs. */
    public void refreshResources() {
        List<ResourcePack> packs = this.getResourcePackList();
        this.languageManager.loadLanguages(packs);
        this.resourceManager.reloadResourcePacks(packs);
    }

    public static long getSystemTime() {
        // Milliseconds from the monotonic nanoTime, not wall-clock time: 2,500,000 ns gives 2 ms.
        return System.nanoTime() / 1000000L;
    }

    /** One tick: the console's pending lines as key and mouse input, then the current screen's update. */
    public void runTick() {
        String line;
        // Every pending console line is handled this tick, stopping once one of them shuts the
        // client down.
        while (this.running && (line = this.input.poll()) != null) {
            try {
                this.handleInput(line);
            } catch (IOException e) {
                e.printStackTrace();
            } catch (NumberFormatException | ArrayIndexOutOfBoundsException e) {
                System.out.println("bad input: " + line);
            }
        }
        Runnable task;
        // The cast holds because addScheduledTask queues only future tasks.
        while ((task = this.scheduledTasks.poll()) != null) {
            task.run();
            // A task that failed fails the tick, as it would have run in it.
            com.google.common.util.concurrent.Futures.getUnchecked((java.util.concurrent.Future<?>) task);
        }
        if (currentScreen != null) {
            currentScreen.updateScreen();
        }
        // The sound handler is null until run makes it.
        if (this.soundHandler != null) {
            this.soundHandler.updateListener(player, 1.0F);
            this.soundHandler.update();
        }
        if (player != null) {
            player.movementInput.updateMovement();
            this.ingameGui.updateTick();
            // A sleeping player sees the chat screen with its wake-up button until it wakes.
            if (currentScreen == null && player.isPlayerSleeping()) {
                this.displayGuiScreen(new ChatScreen2());
            } else if (currentScreen instanceof ChatScreen2 && !player.isPlayerSleeping()) {
                this.displayGuiScreen(null);
            }
        }
        // Modules update on every tick, even without a player; TickEvent is posted only while
        // there is one.
        Client.instance.manager.onUpdate();
        if (player != null) {
            EventManager.post(new TickEvent());
        }
        // Pressed keys last one tick and are released at its end.
        org.lwjgl.input.Keyboard.releaseKeys();
    }

    /**
     * A chat line in game: a "/" line goes to the server as it is; another goes first to the cheat client's commands,
     * which take a line with their prefix, and is sent only when they leave it.
     */
    public void sendChat(String line) {
        if (line.startsWith("/") || CommandDispatcher.handleInput(line)) {
            player.sendChatMessage(line);
        }
    }

    /** The field of view's factor: 1, as the FOV event's listeners set it, divided by the zoom. */
    public float getFovModifier() {
        FovUpdateEvent event = new FovUpdateEvent(1.0F);
        EventManager.post(event);
        // A zoom of 10 turns a factor of 1 into 0.1.
        return event.getFov() / this.multiplier;
    }

    private void handleInput(String line) throws IOException {
        // "quit" and the console's end marker both stop the client.
        if (line.equals(ConsoleInput.END) || line.equals("quit")) {
            this.shutdown();
        } else if (currentScreen == null && currentWorld != null && line.equals("key 1")) {
            this.displayGuiScreen(new PauseMenu());
        } else if (currentScreen == null && currentWorld != null && !line.startsWith("key ") && !line.startsWith("mouse ")) {
            this.sendChat(line);
        } else if (line.startsWith("key ")) {
            // substring(4) drops "key ", so "key 30" presses key 30.
            int key = Integer.parseInt(line.substring(4).trim());
            org.lwjgl.input.Keyboard.press(key);
            // Key 60 also takes a screenshot and prints its message, then goes on like any other
            // key.
            if (key == 60) {
                this.ingameGui.getChatGui().printChatMessage(ScreenshotUtil.takeScreenshot(this.gameDir, this.displayWidth, this.displayHeight, this.framebuffer));
            }
            if (currentScreen != null) {
                // A screen gets the key with a null char; with no screen, game keys and module
                // binds get it instead.
                currentScreen.keyTyped('\0', key);
            } else {
                if (currentWorld != null) {
                    this.gameKey(key);
                }
                Client.instance.manager.onKey(key);
            }
        } else if (line.startsWith("click ")) {
            // "click 3" clicks the button with id 3; an id the screen lacks is reported.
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
            // "mouse X Y B" splits on runs of spaces; fewer than three fields throw
            // ArrayIndexOutOfBoundsException, which runTick catches.
            String[] point = line.substring(6).trim().split(" +");
            if (currentScreen == null) {
                // With no screen, only the button field is used.
                EventManager.post(new MouseClickEvent(Integer.parseInt(point[2])));
            }
            // Press and release are separate handleMouseInput calls; the screen is checked again
            // because the press may close it.
            if (currentScreen != null) {
                ConsoleMouse.setEvent(Integer.parseInt(point[0]), Integer.parseInt(point[1]), Integer.parseInt(point[2]), true);
                currentScreen.handleMouseInput();
            }
            if (currentScreen != null) {
                // The release reuses the position and button just set.
                ConsoleMouse.setEvent(ConsoleMouse.x, ConsoleMouse.y, ConsoleMouse.button, false);
                currentScreen.handleMouseInput();
            }
        } else if (currentScreen != null) {
            // Any other line is typed char by char with key code 0.
            for (char c : line.toCharArray()) {
                currentScreen.keyTyped(c, 0);
            }
        }
    }

    /**
     * A key in game: the inventory key opens the player's inventory, or the horse's while riding one; the number keys of a
     * spectator pick from its hotbar menu.
     */
    private void gameKey(int key) {
        // The inventory key comes first; a spectator's keys 2 to 10 pick hotbar slots 0 to 8, so
        // key 2 picks slot 0.
        if (key == this.gameSettings.keyBindInventory.getKeyCode()) {
            if (player.ridingEntity instanceof HorseEntity) {
                ((HorseEntity) player.ridingEntity).openGUI(player);
            } else {
                this.displayGuiScreen(new GuiInventory(player));
            }
        } else if (player.isSpectator() && key >= 2 && key <= 10) {
            this.ingameGui.getSpectatorGui().onHotbarSelected(key - 2);
        }
    }

    /** Clicks the button at a point that no other button covers, where it has one. */
    private void click(GuiButton button) throws IOException {
        // Scans row by row from the top-left corner for the first point that no other button
        // reports as pressed.
        for (int y = button.yPosition; y < button.yPosition + button.height; ++y) {
            for (int x = button.xPosition; x < button.xPosition + button.width; ++x) {
                boolean covered = false;
                for (GuiButton other : currentScreen.buttonList) {
                    // The |= keeps covered true once any other button reports the point.
                    covered |= other != button && other.mousePressed(this, x, y);
                }
                if (!covered) {
                    currentScreen.mouseClicked(x, y, 0);
                    return;
                }
            }
        }
        // When every point is covered, the top-left corner is clicked anyway.
        currentScreen.mouseClicked(button.xPosition, button.yPosition, 0);
    }

    public void displayGuiScreen(ChatOverlayScreen screen) {
        if (currentScreen != null) {
            // The old screen is closed while it is still current, before the new one replaces it.
            currentScreen.onGuiClosed();
        }
        currentScreen = screen;
        if (screen != null) {
            ScaledResolution resolution = new ScaledResolution(this);
            screen.setWorldAndResolution(this, resolution.getScaledWidth(), resolution.getScaledHeight());
            System.out.println("screen: " + screen.getClass().getSimpleName());
        }
        // Posted for null too, so listeners learn that the screen closed.
        EventManager.post(new ScreenOpenEvent(screen));
    }

    public void shutdown() {
        // Running is cleared first so the loops stop, then the sounds and the server are shut
        // down.
        this.running = false;
        if (this.soundHandler != null) {
            this.soundHandler.unloadSounds();
        }
        this.stopIntegratedServer();
    }

    /** Runs the task on the client's thread at the start of the next tick. */
    public com.google.common.util.concurrent.ListenableFuture<Object> addScheduledTask(Runnable task) {
        // Wrapped in a future so callers can wait on or chain it; its result is always null.
        com.google.common.util.concurrent.ListenableFutureTask<Object> future = com.google.common.util.concurrent.ListenableFutureTask.create(task, null);
        this.scheduledTasks.add(future);
        return future;
    }

    /** The session of the name typed on the login screen. */
    public Session getSession() {
        // A new session on each call, from the name on the login screen.
        return new Session(LoginScreen.user);
    }

    /** The signed-in player's profile properties, as the session service fills them. */
    public com.mojang.authlib.properties.PropertyMap getFilledProfileProperties() {
        return this.getSessionService().fillProfileProperties(this.getSession().getProfile(), false).getProperties();
    }

    /** The server entry played on: none in single player. */
    public ServerInfo getServerData() {
        return null;
    }

    public com.mojang.authlib.minecraft.MinecraftSessionService getSessionService() {
        if (this.sessionService == null) {
            // Made once, on first call, with a random client token.
            this.sessionService = new com.mojang.authlib.yggdrasil.YggdrasilAuthenticationService(java.net.Proxy.NO_PROXY, java.util.UUID.randomUUID().toString()).createMinecraftSessionService();
        }
        return this.sessionService;
    }

    public IntegratedServer getIntegratedServer() {
        return this.integratedServer;
    }

    public LoginProfileHandler getNetHandler() {
        return this.netHandler;
    }

    private final MouseHelper mouseHelper = new MouseHelper();

    public MouseHelper getMouseHelper() {
        return this.mouseHelper;
    }

    /** The game takes the keyboard and mouse again, as a screen closes into it: the cursor is held. */
    public void handleInput() {
        this.mouseHelper.grabMouse();
    }

    /**
     * Starts the single-player server on the save folder (settings null: the save as it stands), waits for its worlds and
     * logs in to it over its local channel; the player joins when the server's join packet comes (joinWorld).
     */
    public void launchIntegratedServer(String folderName, String worldName, WorldSettings settings) {
        // Closes the current screen before the server starts.
        this.displayGuiScreen(null);
        IntegratedServer server = new IntegratedServer(this, folderName, worldName, settings);
        this.integratedServer = server;
        server.startThread();
        // Checks every 10 ms on the calling thread until the worlds load; a server thread that
        // ended means giving up and going back to the main menu.
        while (!server.areWorldsLoaded()) {
            if (server.isThreadEnded()) {
                System.out.println("the world could not be loaded");
                this.integratedServer = null;
                this.displayGuiScreen(new MainMenu());
                return;
            }
            try {
                Thread.sleep(10L);
            } catch (InterruptedException e) {
                // An interrupt restores the flag and returns without connecting.
                Thread.currentThread().interrupt();
                return;
            }
        }
        java.net.SocketAddress address = server.getServerConnection().startLocalServer();
        NetworkManager networkManager = NetworkManager.connectToLocalServer(address);
        networkManager.setPacketListener(new ClientLoginHandler(networkManager, this, null));
        // The handshake goes first, naming the LOGIN state, then the login with the session's
        // name.
        networkManager.sendPacket(new HandshakePacket(47, address.toString(), 0, ConnectionState.LOGIN));
        networkManager.sendPacket(new ClientStatusPacket(this.getSession().getUsername()));
    }

    /** The server said the player joined: the client takes the server's overworld and the server's player for its own. */
    public void joinWorld(LoginProfileHandler handler) {
        // Ignored when no server runs or no player on it has that name.
        if (this.integratedServer == null) {
            return;
        }
        ServerPlayer serverPlayer = this.integratedServer.getConfigManager().getPlayerByUsername(handler.getGameProfile().getName());
        if (serverPlayer == null) {
            return;
        }
        this.netHandler = handler;
        // The server's own player object becomes the client's player, and its packets go to this
        // handler.
        serverPlayer.sendQueue = handler;
        currentWorld = serverPlayer.worldObj;
        this.worldRenderer.setWorldAndLoadRenderers(currentWorld);
        player = serverPlayer;
        // Movement now comes from keyboard input read from the options.
        player.movementInput = new KeyboardMovementInput(this.gameSettings);
        WaterLightingUpdater.updateWaterOpacity(this.gameSettings, currentWorld);
        this.displayGuiScreen(null);
        System.out.println("joined world " + this.integratedServer.getWorldName() + " as " + serverPlayer.getName());
    }

    /** Leaves the world: the server saves and stops, and the screen is shown. */
    public void leaveWorld(ChatOverlayScreen screen) {
        this.stopIntegratedServer();
        this.displayGuiScreen(screen);
    }

    private void stopIntegratedServer() {
        // The field is cleared before halting, so a second call returns at once.
        IntegratedServer server = this.integratedServer;
        if (server == null) {
            return;
        }
        this.integratedServer = null;
        server.halt();
        // Waits for the server thread to end, 10 ms at a time; an interrupt stops the wait early.
        while (!server.isThreadEnded()) {
            try {
                Thread.sleep(10L);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                break;
            }
        }
        // The local channel closes only after the server thread ended or the wait was cut short.
        if (this.netHandler != null) {
            this.netHandler.getNetworkManager().closeChannel(new ChatComponentText2("left the world"));
            this.netHandler = null;
        }
        server.getServerConnection().stop();
        // World and player are cleared last, once the server has stopped.
        currentWorld = null;
        player = null;
        System.out.println("saved and left the world");
    }

    public boolean isRunning() {
        return this.running;
    }
}
