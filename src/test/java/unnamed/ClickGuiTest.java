/*
 * Drives the click GUI through a piped console: a module added to the first panel is turned on by
 * a left click, picked for a new bind by a click with button 2, bound to key 30, and then turned
 * off by pressing 30 in game after Esc closes the GUI.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import java.io.PipedInputStream;
import java.io.PipedOutputStream;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class ClickGuiTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @After
    public void end() {
        System.clearProperty("gameDir");
    }

    @Test
    public void theSettingsKeyOpensTheClickGuiWhereClicksToggleAndRebindAModule() throws Exception {
        System.setProperty("gameDir", folder.getRoot().getPath());
        PipedOutputStream console = new PipedOutputStream();
        GameClient client = new GameClient(new ConsoleInput(new PipedInputStream(console)));
        Client.instance = new Client();
        // An array so the anonymous module can count its enables.
        final int[] enables = {0};
        Module module = new Module("t", "t", 0, Category.COMBAT, 0) {
            @Override
            public void onEnable() {
                ++enables[0];
            }
        };
        Client.instance.manager.modules.add(module);
        // Called after the add, so the module is known when the panel entries are taken below.
        Client.instance.manager.initialize();
        GameClient.currentScreen = null;

        // The first entry of the first panel is where the test module is expected.
        PanelEntry entry = ClickGui.panels.get(0).entries.get(0);
        // One pixel inside the entry; the first + adds before the string starts, and the y sum
        // needs its parentheses or it would be joined as text: x 112 and y 19 give 113 20, not 113
        // 191.
        String at = (int) entry.x + 1 + " " + ((int) entry.y + 1);
        // open the GUI, toggle on, select for a new key, bind 30, close, press 30 in game
        console.write(("key 54\nmouse " + at + " 0\nmouse " + at + " 2\nkey 30\nkey 1\nkey 30\n").getBytes("UTF-8"));
        // Closing the pipe ends the input, so the tick loop below stops once the script is used
        // up.
        console.close();
        while (client.isRunning()) {
            client.runTick();
        }
        assertEquals(30, module.getBind());
        // Turned on once by the left click; the later key 30 in game turned it off, which onEnable
        // does not count.
        assertEquals(1, enables[0]);
        assertFalse(module.isEnabled());
        assertNull(GameClient.currentScreen);
    }
}
