/*
 * Drives in-game screens through scripted GameClient instances that read console commands such as
 * key, click and mouse, one per line. Each test first gets the world, player and screen statics
 * that enterAWorld sets; leave resets them after the test, so no test inherits another's state. A
 * test then opens or triggers a screen and ticks the client through play until the script is done.
 * enterAWorld starts a full client once per test to obtain a SoundHandler, which client() hands to
 * every scripted client. client() also puts a LoginProfileHandler over an unconnected
 * NetworkManager into the private netHandler, so screens can send without a server.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import com.mojang.authlib.GameProfile;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.UUID;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/** The in-game screens and the HUD, opened as the game client opens them for the player it plays. */
public class InGameScreensTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();
    private World world;
    private EntityPlayer player;
    /** The sounds of a client that started (a button's click plays one). */
    private static SoundHandler sounds;

    @Before
    public void enterAWorld() throws Exception {
        // The game directory is pointed at the per-test temporary folder before StartTest.run
        // starts the client.
        System.setProperty("gameDir", this.folder.getRoot().getPath());
        // The script quits the started client at once. Only its sound handler is kept, in the
        // static field that client() reuses.
        sounds = StartTest.run("quit\n").soundHandler;
        // The screen is reset so that later assertions on currentScreen see only what the test
        // opened.
        GameClient.currentScreen = null;
        this.world = new World();
        GameClient.currentWorld = this.world;
        // The client's player is a ServerPlayer in the test world, and the screens below act on
        // it.
        this.player = new ServerPlayer(this.world, new GameProfile(UUID.randomUUID(), "alice"));
        GameClient.player = this.player;
    }

    @After
    public void leave() {
        GameClient.currentWorld = null;
        GameClient.player = null;
        GameClient.currentScreen = null;
        System.clearProperty("gameDir");
        // assetIndex is cleared as well, because one test sets it to name an index file.
        System.clearProperty("assetIndex");
    }

    /** A client that reads the script, connected to no server: what it sends waits in its connection. */
    private static GameClient client(String script) throws Exception {
        // The script's UTF-8 bytes become the console input from which the client reads its
        // commands.
        GameClient client = new GameClient(new ConsoleInput(new ByteArrayInputStream(script.getBytes("UTF-8"))));
        client.soundHandler = sounds;
        // The field is private, so reflection sets it.
        Field handler = GameClient.class.getDeclaredField("netHandler");
        handler.setAccessible(true);
        handler.set(client, new LoginProfileHandler(client, null, new NetworkManager(PacketDirection.CLIENTBOUND), new GameProfile(UUID.randomUUID(), "alice")));
        return client;
    }

    private static void play(GameClient client) {
        // Ticks the client for as long as it reports running, so each command in the script gets
        // processed.
        while (client.isRunning()) {
            client.runTick();
        }
    }

    @Test
    public void aWritableBookIsWrittenPageByPageAndSignedIntoAWrittenBook() throws Exception {
        AdventureBlockData book = new AdventureBlockData(Items.writableBook);
        // Typed text and button clicks alternate in this script. The assertions below show that
        // the clicks turn to a second page and then close the screen.
        GameClient client = client("hello\nclick 1\nworld\nclick 0\n");
        Items.writableBook.onItemRightClick(book, this.world, this.player);
        assertTrue(GameClient.currentScreen instanceof BookEditScreen);
        play(client);
        assertNull(GameClient.currentScreen);
        // The book's tag names are hidden: its pages stand under "".
        ListTag pages = book.getTagCompound().getList("", 8);
        assertEquals(2, pages.size());
        assertEquals("hello", pages.getString(0));
        assertEquals("world", pages.getString(1));

        // Right-clicking the same stack with a second script signs it: the clicks and the typed
        // title are expected to turn the item into WRITTEN_BOOK.
        client = client("click 3\nMy book\nclick 5\n");
        Items.writableBook.onItemRightClick(book, this.world, this.player);
        play(client);
        assertSame(Items.WRITTEN_BOOK, book.getItem());
        // The author and then the title are put under the same hidden name as the pages: the title is left.
        assertEquals("My book", book.getTagCompound().getString(""));
    }

    @Test
    public void escapeOpensThePauseMenuWhoseStatsScreenWaitsForTheStatsAndStopsOnTheEntityRegistrysHiddenNames() throws Exception {
        // Key code 1 is Escape in LWJGL's numbering. The two clicks then lead from the pause menu
        // to the stats screen.
        GameClient client = client("key 1\nclick 7\nclick 6\n");
        play(client);
        StatsScreen stats = (StatsScreen) GameClient.currentScreen;
        // Until statistics arrive, the stats screen has no buttons and does not pause the game.
        assertTrue(stats.buttonList.isEmpty());
        assertFalse(stats.doesGuiPauseGame());
        // Delivering a StatisticsPacket lets the screen build its lists on the next tick, which is
        // the tick run below.
        client.getNetHandler().visit(new StatisticsPacket());
        // The mobs' list reads the entity registry, whose class can't be set up: its entities' names are hidden, all "".
        assertThrows(com.google.common.util.concurrent.ExecutionError.class, () -> client.runTick());
    }

    @Test
    public void theInventoryKeyOpensThePlayersInventoryMovedAsideForItsPotionEffects() throws Exception {
        // Key code 18 is E in LWJGL's numbering. The test name calls it the inventory key.
        play(client("key 18\n"));
        GuiInventory inventory = (GuiInventory) GameClient.currentScreen;
        // With no potion effects, the 176-pixel-wide inventory is centred: guiLeft = (width - 176)
        // / 2, which gives 152 for a width of 480.
        assertEquals((inventory.width - 176) / 2, inventory.guiLeft);
        this.player.addPotionEffect(new PotionEffect(Potion.SPEED.id, 100));
        inventory.initGui();
        // An active effect moves the inventory right, to guiLeft = 160 + (width - 376) / 2. For a
        // width of 480 it shifts from 152 to 212.
        assertEquals(160 + (inventory.width - 176 - 200) / 2, inventory.guiLeft);
    }

    @Test
    public void aSpectatorsNumberKeysOpenItsMenuAndItsPlayersAreTheOthersByIdWithoutSpectators() throws Exception {
        // the players' skins load through the started client's textures
        PlayerListComponent players = new PlayerListComponent(Arrays.asList(
                new PlayerInfo(new GameProfile(new UUID(0, 2), "bob"), WorldSettings.GameType.SURVIVAL, 0),
                new PlayerInfo(new GameProfile(new UUID(0, 3), "carl"), WorldSettings.GameType.SPECTATOR, 0),
                new PlayerInfo(new GameProfile(new UUID(0, 1), "amy"), WorldSettings.GameType.CREATIVE, 0)));
        // The player is made a spectator before the client plays. Key codes 2 and 10 in the script
        // are the 1 and 9 keys in LWJGL's numbering.
        this.player.setGameType(WorldSettings.GameType.SPECTATOR);
        GameClient client = client("key 2\nkey 10\n");
        play(client);
        SpectatorOverlay overlay = client.ingameGui.getSpectatorGui();
        assertTrue(overlay.isMenuOpen());
        // Selecting hotbar slot 8 is expected to close the menu again.
        overlay.onHotbarSelected(8);
        assertFalse(overlay.isMenuOpen());

        SpectatorMenu menu = new SpectatorMenu(overlay);
        // Clicking the player list fills the menu. carl is left out as a spectator, amy (UUID 0,1)
        // sorts before bob (0,2), and tab 2 is the shared empty item.
        players.onClick(menu);
        assertEquals("amy", menu.getTab(0).getMenuItemName().getUnformattedText());
        assertEquals("bob", menu.getTab(1).getMenuItemName().getUnformattedText());
        assertSame(SpectatorMenu.emptyItem, menu.getTab(2));
    }

    @Test
    public void theCustomizeWorldSlidersSetTheGeneratorOptions() throws Exception {
        // The script is expected to leave a GuiCreateWorld open, because the next line casts to
        // it. The expected biome size 5 and river size 4 come from the script's slider moves.
        StartTest.run("key 1\nclick 1\nclick 3\nclick 3\nclick 5\nclick 5\nclick 5\nclick 5\nclick 8\nmouse 133 50 0\nclick 0\n");
        ChunkSettings.Factory settings = ChunkSettings.Factory.jsonToFactory(((GuiCreateWorld) GameClient.currentScreen).generatorOptions);
        assertEquals(5, settings.biomeSize);
        assertEquals(4, settings.riverSize);
    }

    @Test
    public void theDefaultPackServesTheAssetsOfTheIndexAndAChunkFindsItsEntitiesByClass() throws Exception {
        File assets = this.folder.newFolder("assets");
        // The index's keys are hidden: its objects and each object's hash stand under "".
        Files.write(new File(assets, "index.json").toPath(), "{\"\": {\"x:y\": {\"\": \"abcd\"}}}".getBytes("UTF-8"));
        Files.write(new File(assets, "ababcd").toPath(), "hi".getBytes("UTF-8"));
        // assetIndex names the index file inside the assets folder; leave() clears it after the
        // test.
        System.setProperty("assetIndex", "index.json");
        ResourcePack pack = client("").getResourcePackList().get(0);
        // Reading x:y through the first pack of a new client's list gives 'h', the first byte of
        // the object file.
        assertEquals('h', pack.getInputStream(new ResourceLocation("x", "y")).read());

        Chunk chunk = new Chunk(this.world, 0, 0);
        PrimedTnt tnt = new PrimedTnt(this.world);
        chunk.addEntity(tnt);
        chunk.addEntity(this.player);
        BoundingBox2 box = new BoundingBox2(-10, -10, -10, 10, 10, 10);
        List<Entity> all = new ArrayList<Entity>();
        // Entity.class matches both entities, in the order they were added, while PrimedTnt.class
        // matches the TNT alone.
        chunk.getEntitiesOfTypeWithinAABB(Entity.class, box, all, null);
        List<PrimedTnt> found = new ArrayList<PrimedTnt>();
        chunk.getEntitiesOfTypeWithinAABB(PrimedTnt.class, box, found, null);
        assertEquals(Arrays.<Entity>asList(tnt, this.player), all);
        assertEquals(Arrays.asList(tnt), found);
        // After removeEntity, the same query no longer returns the TNT.
        chunk.removeEntity(tnt);
        found.clear();
        chunk.getEntitiesOfTypeWithinAABB(PrimedTnt.class, box, found, null);
        assertTrue(found.isEmpty());
    }
}
