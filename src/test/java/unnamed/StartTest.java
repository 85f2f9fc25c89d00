package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.nio.file.Files;
import java.util.concurrent.TimeUnit;

import org.junit.Test;

public class StartTest {
    /**
     * Feeds the script to a new client as console input and returns the client once run ends, so
     * its state can be checked.
     */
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
    public void aMistypedConsoleLineIsReportedAndTheClientGoesOn() throws Exception {
        // The bad lines "key x" and "mouse 1" must not stop the run. The later lines still reach
        // the main menu.
        GameClient client = run("alice\nkey x\nmouse 1\nclick 1\nclick 2\nclick 200\n");
        assertTrue(GameClient.currentScreen instanceof MainMenu);
        assertFalse(client.isRunning());
    }

    @Test
    public void escapeOnTheLoginScreenOpensTheMainMenuAndQuitEnds() throws Exception {
        GameClient client = run("key 1\nclick 3\nkey 1\n");
        assertTrue(GameClient.currentScreen instanceof MainMenu);
        // Escaping the login screen skips login, so the manager is never initialised.
        assertFalse(Client.instance.manager.isInitialized());
        assertFalse(client.isRunning());
    }

    @Test
    public void createWorldStopsOnTheHiddenAddressAndTheProgramEnds() throws Exception {
        File dir = Files.createTempDirectory("start").toFile();
        // The failure ends the whole process, so it runs in its own JVM on the same class path.
        // stderr is merged so the stack trace shows up in the output.
        Process process = new ProcessBuilder(new File(System.getProperty("java.home"), "bin/java").getPath(), "-cp", System.getProperty("java.class.path"), "-DgameDir=" + dir, "unnamed.Main").redirectErrorStream(true).start();
        process.getOutputStream().write("alice\nclick 2\nclick 1\nclick 3\nmyworld\nclick 0\n".getBytes("UTF-8"));
        // Flushing sends the script to the child. The stream is never closed.
        process.getOutputStream().flush();
        java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        // Reading to end of stream drains the child's output, so it cannot block on a full pipe
        // before it exits.
        for (int n; (n = process.getInputStream().read(buffer)) > 0; ) {
            out.write(buffer, 0, n);
        }
        assertTrue(process.waitFor(60, TimeUnit.SECONDS));
        // Exit value 1 shows the program ended through the exception, not through a normal quit.
        assertEquals(1, process.exitValue());
        assertTrue(out.toString("UTF-8").contains("java.lang.IllegalArgumentException"));
    }
}
