package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayInputStream;

import org.junit.Test;

public class StartTest {
    static GameClient run(String script) throws Exception {
        GameClient client = new GameClient(new ConsoleInput(new ByteArrayInputStream(script.getBytes("UTF-8"))));
        client.run();
        return client;
    }

    @Test
    public void logsInAndReachesTheMainMenu() throws Exception {
        GameClient client = run("alice\nclick 1\nclick 2\nclick 200\n");
        assertEquals("alice", LoginScreen.getUser());
        assertTrue(Client.instance.manager.isInitialized());
        assertTrue(GameClient.currentScreen instanceof MainMenu);
        assertFalse(client.isRunning());
    }

    @Test
    public void escapeOnTheLoginScreenOpensTheMainMenuAndQuitEnds() throws Exception {
        GameClient client = run("key 1\nclick 3\nkey 1\n");
        assertTrue(GameClient.currentScreen instanceof MainMenu);
        assertFalse(Client.instance.manager.isInitialized());
        assertFalse(client.isRunning());
    }
}
