package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.io.ByteArrayOutputStream;
import java.io.PipedInputStream;
import java.io.PipedOutputStream;
import java.io.PrintStream;
import java.net.SocketException;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/** The multiplayer screen as the main menu opens it, driven by console lines while the game loop runs. */
public class MultiplayerTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();
    private final PipedOutputStream keys = new PipedOutputStream();
    private final ByteArrayOutputStream printed = new ByteArrayOutputStream();
    private final PrintStream console = System.out;
    private volatile Throwable failure;
    private Thread loop;
    private int marks;

    @Before
    public void openTheMultiplayerScreen() throws Exception {
        System.setProperty("gameDir", this.folder.getRoot().getPath());
        System.setOut(new PrintStream(this.printed, true));
        final ConsoleInput input = new ConsoleInput(new PipedInputStream(this.keys));
        this.loop = new Thread() {
            @Override
            public void run() {
                try {
                    new GameClient(input).run();
                } catch (Throwable e) {
                    MultiplayerTest.this.failure = e;
                }
            }
        };
        this.loop.start();
        this.type("key 1", "click 4");
        assertTrue(GameClient.currentScreen instanceof ServerSelectScreen);
    }

    @After
    public void quit() throws Exception {
        this.keys.write("quit\n".getBytes("UTF-8"));
        this.loop.join(10000L);
        System.setOut(this.console);
        System.clearProperty("gameDir");
    }

    /** Types the lines and waits until the loop has handled them (a click on a button no screen has marks the end). */
    private void type(String... lines) throws Exception {
        StringBuilder text = new StringBuilder();
        for (String line : lines) {
            text.append(line).append('\n');
        }
        text.append("click ").append(900 + ++this.marks).append('\n');
        this.keys.write(text.toString().getBytes("UTF-8"));
        this.keys.flush();
        this.awaitPrinted("no button " + (900 + this.marks));
    }

    private void awaitPrinted(String text) throws Exception {
        for (int i = 0; i < 200 && !this.printed.toString("UTF-8").contains(text); ++i) {
            Thread.sleep(50L);
        }
        assertTrue(text, this.printed.toString("UTF-8").contains(text));
    }

    private static GuiButton button(int id) {
        for (GuiButton button : GameClient.currentScreen.buttonList) {
            if (button.id == id) {
                return button;
            }
        }
        throw new AssertionError("no button " + id);
    }

    /** Both connections stop before they reach a server: the handler names of the connection's pipeline are hidden, all "". */
    @Test
    public void addedServersShowTheirPingsError() throws Exception {
        this.type("localhost", "click 3", "not a host", "click 3");
        this.awaitPrinted("server localhost: java.nio.channels.ClosedChannelException");
        this.awaitPrinted("server not a host: java.net.UnknownHostException");
    }

    @Test
    public void aSelectedServerIsEditedAndDeleted() throws Exception {
        this.type("localhost", "click 3", "not a host", "click 3", "mouse 200 40 0", "[::1", "click 4");
        this.awaitPrinted("server [::1: java.net.UnknownHostException");
        this.type("mouse 200 76 0");
        assertTrue(button(2).enabled);
        this.type("click 2", "mouse 200 76 0");
        assertFalse(button(2).enabled);
        assertFalse(button(1).enabled);
    }

    /** The group the local network is searched in is a hidden address (""), the loopback: no group to join. */
    @Test
    public void theLocalNetworkListStaysEmpty() throws Exception {
        LanAnnouncer announcer = new LanAnnouncer("motd", "localhost");
        announcer.start();
        this.type("click 0", "click 4", "mouse 200 40 0", "mouse 200 76 0");
        announcer.interrupt();
        assertFalse(button(1).enabled);
        try {
            new LanDiscovery.ListenerThread(new LanDiscovery.LanServerList());
            fail();
        } catch (SocketException e) {
            assertEquals("Not a multicast address", e.getMessage());
        }
    }

    /** The connection fails; the disconnected screen that tells why can't make its text (the argument pattern is hidden): the loop ends. */
    @Test
    public void joiningEndsOnTheDisconnectedScreen() throws Exception {
        this.type("localhost", "click 3", "mouse 200 40 0");
        this.keys.write("click 1\n".getBytes("UTF-8"));
        this.loop.join(10000L);
        assertTrue(this.failure.getCause() instanceof IndexOutOfBoundsException);
        FormattedText reason = (FormattedText) ((DisconnectedScreen) GameClient.currentScreen).getMessage();
        assertEquals("java.nio.channels.ClosedChannelException", reason.getArguments()[0]);
    }

    @Test
    public void anAddressThatIsNoHostIsRejected() throws Exception {
        this.type("not a host", "click 3", "mouse 200 40 0");
        this.keys.write("click 1\n".getBytes("UTF-8"));
        this.loop.join(10000L);
        FormattedText reason = (FormattedText) ((DisconnectedScreen) GameClient.currentScreen).getMessage();
        assertEquals("not a host", reason.getArguments()[0]);
    }
}
