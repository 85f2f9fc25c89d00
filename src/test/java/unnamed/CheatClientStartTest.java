/*
 * Drives the whole client through StartTest.run scripts of console lines and checks the state each
 * run ends in: which modules the key binds turned on, what the click GUI changed, which mouse
 * clicks were posted as events, and the screen the demo's hint opens. Each test gets its own
 * gameDir, and end() turns any enabled module off and unregisters the test, since Client.instance
 * and the event manager are static and reach across tests.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * The cheat client from the start, without a world: log in, open the options and leave them with Esc (no screen
 * open); and the screen of the movement keys that the demo's first hint opens.
 */
public class CheatClientStartTest {
    /**
     * Scripts start with these lines unless they need input before login; the tests append their
     * own lines after them, so those run with no screen open.
     */
    private static final String NO_SCREEN = "alice\nclick 1\nkey 1\nclick 2\nkey 1\n";
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();
    /**
     * Buttons of the MouseClickEvents that reach onClick, in order; filled only while the test is
     * registered.
     */
    private final List<Integer> clicks = new ArrayList<Integer>();

    @EventTarget
    public void onClick(MouseClickEvent event) {
        this.clicks.add(event.getButton());
    }

    @Before
    public void start() {
        // Set before any client starts, so for each test the client sees a fresh temporary folder
        // as its game directory.
        System.setProperty("gameDir", folder.getRoot().getPath());
    }

    @After
    public void end() {
        // Turns off any module a script left on, so the next test starts with all modules off.
        for (Module module : Client.instance.manager.getModuleList()) {
            if (module.isEnabled()) {
                module.toggle();
            }
        }
        EventManager.unregister(this);
        System.clearProperty("gameDir");
    }

    private static <T extends Module> T module(Class<T> type) {
        return Client.instance.manager.getModule(type);
    }

    @Test
    public void bindKeysToggleTheirModulesWithANotificationEachAndNoTickReachesThemWithoutAPlayer() throws Exception {
        // Counts from here, as the queue may already hold entries.
        int notifications = NotificationManager.queue.size();
        PrintStream err = System.err;
        ByteArrayOutputStream printed = new ByteArrayOutputStream();
        // Standard error is captured with autoflush and put back in finally, even if the run
        // throws.
        System.setErr(new PrintStream(printed, true, "UTF-8"));
        try {
            StartTest.run(NO_SCREEN + "key 33\nkey 44\nkey 44\n");
        } finally {
            System.setErr(err);
        }
        assertNull(GameClient.currentScreen);
        assertTrue(module(SpeedModule2.class).isEnabled());
        assertTrue(module(BlindSprint.class).isEnabled());
        assertTrue(module(ArrowKeyLookModule.class).isEnabled());
        assertFalse(module(ChestInventoryLock.class).isEnabled());
        // Each toggle adds one notification: three presses make five toggles, leaving the three
        // modules above on and ChestInventoryLock off.
        assertEquals(notifications + 5, NotificationManager.queue.size());
        // Ticks run without a player, and no NullPointerException may show up on standard error.
        assertFalse(printed.toString("UTF-8").contains("NullPointerException"));
    }

    @Test
    public void theClickGuiOpensAModulesSettingsAndChangesOne() throws Exception {
        // The movement panel's first entry (ArrowKeyLookModule) at 112,19; its first setting, a check box, below it
        // from y 32, its box at the right end.
        StartTest.run(NO_SCREEN + "key 54\nmouse 115 22 1\nmouse 200 36 0\n");
        // Key 54 opened the click GUI, the right click (button 1) on the entry opened its
        // settings, and the left click on the check box turned the first setting on.
        assertTrue(GameClient.currentScreen instanceof ClickGui);
        PanelEntry entry = ClickGui.panels.get(Category.MOVEMENT.ordinal()).entries.get(0);
        assertTrue(entry.element instanceof ArrowKeyLookModule);
        assertTrue(entry.extended);
        List<Setting> settings = Client.settingsManager.getSettingsByMod(entry.element);
        assertTrue(settings.get(0).getValBoolean());
        assertFalse(settings.get(1).getValBoolean());
        // Opening the settings did not toggle the module.
        assertFalse(entry.element.isEnabled());
    }

    @Test
    public void aMouseButtonWithNoScreenOpenIsPostedAsAClick() throws Exception {
        EventManager.register(this);
        // Only the click made after the script has closed every screen reaches onClick, so the
        // list holds its button 1 alone.
        StartTest.run("mouse 5 5 0\n" + NO_SCREEN + "mouse 5 5 1\n");
        assertEquals(java.util.Arrays.asList(1), this.clicks);
    }

    @Test
    public void theDemosFirstHintOpensTheMovementKeysScreenWhoseSecondButtonGoesBackToTheGame() throws Exception {
        GameClient client = StartTest.run("");
        LoginProfileHandler handler = new LoginProfileHandler(client, null, null, null);
        // A first value of 5 with 101 as the second opens no screen; with 0 as the second, the
        // next tick opens AboutScreen.
        handler.visit(new ExperienceStatus(5, 101.0F));
        client.runTick();
        assertFalse(GameClient.currentScreen instanceof AboutScreen);
        handler.visit(new ExperienceStatus(5, 0.0F));
        client.runTick();
        AboutScreen screen = (AboutScreen) GameClient.currentScreen;
        // The button at index 1 closes the screen, leaving none open.
        screen.actionPerformed(screen.buttonList.get(1));
        assertNull(GameClient.currentScreen);
    }
}
