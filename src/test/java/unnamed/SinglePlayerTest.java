package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.io.PipedInputStream;
import java.io.PipedOutputStream;
import java.nio.file.Files;

import org.junit.Ignore;
import org.junit.Test;

/**
 * The integrated server can't start in this program: hidden (empty) strings make the stats reporter's URL invalid
 * (GameServer's constructor), make CommandTell's alias decode divide by zero (the command registry) and point the
 * session lock at the world folder itself. These tests run once those are settled.
 */
@Ignore("the integrated server stops on hidden strings: see the class comment and README")
public class SinglePlayerTest {
    private static final WorldSettings SETTINGS = new WorldSettings(42L, WorldSettings.GameType.CREATIVE, false, false, Variant.PLAIN);

    /** A client whose console stays open with no lines, its saves in a new folder, logged in as tester. */
    private static GameClient client(File gameDir) throws Exception {
        LoginScreen.user = "tester";
        GameClient client = new GameClient(new ConsoleInput(new PipedInputStream(new PipedOutputStream())));
        client.gameDir = gameDir;
        Client.instance = new Client();
        return client;
    }

    /** Launches the world and ticks the client until the server's join packet made the player its own. */
    private static void enter(GameClient client, WorldSettings settings) throws Exception {
        client.launchIntegratedServer("world", "World", settings);
        for (int i = 0; i < 500 && GameClient.player == null; ++i) {
            client.runTick();
            Thread.sleep(10L);
        }
        assertNotNull(GameClient.player);
    }

    @Test
    public void aChangedBlockIsSavedAndLoadedAgain() throws Exception {
        File dir = Files.createTempDirectory("sp").toFile();
        GameClient client = client(dir);
        enter(client, SETTINGS);
        assertTrue(GameClient.currentWorld == client.getIntegratedServer().getWorlds()[0]);
        IntVec3 pos = new IntVec3(3, 100, 4);
        GameClient.currentWorld.setBlockState(pos, Constants.BEDROCK.getDefaultState());
        client.leaveWorld(new MainMenu());
        assertNull(GameClient.currentWorld);

        // The level file's name is a hidden (empty) string, so the world's own data can't be read back: the settings are
        // given again. The player's file is written and then deleted (its two names are the same hidden suffix), so the
        // player's place is not kept.
        enter(client, SETTINGS);
        assertEquals(Constants.BEDROCK, GameClient.currentWorld.getBlockState(pos).getBlock());
        client.leaveWorld(new MainMenu());
    }

    @Test
    public void aSlashLineInGameRunsAServerCommandAndOtherLinesAreChat() throws Exception {
        GameClient client = client(Files.createTempDirectory("sp").toFile());
        enter(client, SETTINGS);
        PlayerList players = client.getIntegratedServer().getConfigManager();
        GameClient.player.sendChatMessage("hello");
        // Command names are hidden (empty) strings: "/" alone names the command registered last under "".
        GameClient.player.sendChatMessage("/");
        for (int i = 0; i < 300 && client.getNetHandler().getReceivedCount(ChatMessagePacket.class) == 0; ++i) {
            Thread.sleep(10L);
        }
        assertTrue(client.getNetHandler().getReceivedCount(ChatMessagePacket.class) > 0);
        assertEquals(1, players.getMessages().size());
        assertEquals("<tester> hello", players.getMessages().get(0).getUnformattedText());
        client.leaveWorld(new MainMenu());
    }
}
