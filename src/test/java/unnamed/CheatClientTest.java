/*
 * Tests the client loop on its own: a bound key pressed in game must toggle only its module and
 * add one notification, only enabled modules may receive events, and a friend added once must
 * still be known after a new FriendList is made. Each test builds a new GameClient on a fixed
 * console script and a new Client.instance, with gameDir pointed at a temporary folder.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayInputStream;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class CheatClientTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();
    private GameClient client;

    /**
     * A test module that counts MouseClickEvents, listening only while enabled, since it registers
     * in onEnable and unregisters in onDisable.
     */
    static class Counter extends Module {
        int clicks;

        Counter(int bind) {
            // The bind is the third argument, and the name m plus the bind keeps two counters
            // apart.
            super("m" + bind, "m" + bind, bind, Category.MISC, 0);
        }

        @Override
        public void onEnable() {
            eventManager.register(this);
        }

        @Override
        public void onDisable() {
            eventManager.unregister(this);
        }

        @EventTarget
        private void onClick(MouseClickEvent e) {
            ++clicks;
        }
    }

    @Before
    public void start() throws Exception {
        System.setProperty("gameDir", folder.getRoot().getPath());
        // The script presses key 30 and then left-clicks at 0,0; the tick loop below runs until
        // the client stops running.
        client = new GameClient(new ConsoleInput(new ByteArrayInputStream("key 30\nmouse 0 0 0\n".getBytes("UTF-8"))));
        Client.instance = new Client();
    }

    @After
    public void end() {
        System.clearProperty("gameDir");
    }

    @Test
    public void aBindInGameTogglesOnlyItsModuleAndOnlyEnabledModulesGetEvents() {
        Counter bound = new Counter(30), other = new Counter(31);
        Client.instance.manager.modules.add(bound);
        Client.instance.manager.modules.add(other);
        int notifications = NotificationManager.queue.size();
        // No screen is open, so the key reaches the module binds.
        GameClient.currentScreen = null;
        while (client.isRunning()) {
            client.runTick();
        }
        assertTrue(bound.isEnabled());
        assertFalse(other.isEnabled());
        assertEquals(notifications + 1, NotificationManager.queue.size());
        // The click came after key 30 enabled bound, so it counted once there and never in other,
        // which stayed off.
        assertEquals(1, bound.clicks);
        assertEquals(0, other.clicks);

        bound.toggle();
        // Posted straight to the event manager after bound was toggled off: the count stays at 1.
        EventManager.post(new MouseClickEvent(0));
        assertEquals(1, bound.clicks);
    }

    @Test
    public void aFriendAddedSurvivesARestart() {
        new FriendList().addFriend("bob");
        // The second FriendList stands for a restart; bob must be read back, and a name never
        // added must not count as a friend.
        new FriendList();
        assertTrue(FriendList.isFriend("bob"));
        assertFalse(FriendList.isFriend("carl"));
    }
}
