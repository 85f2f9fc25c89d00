package unnamed;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayInputStream;
import java.io.File;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class SinglePlayerScreensTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @After
    public void clearGameDir() {
        System.clearProperty("gameDir");
    }

    /**
     * Finds a button on the current screen by id. A missing id fails the test instead of returning
     * null.
     */
    private static GuiButton button(int id) {
        for (GuiButton button : GameClient.currentScreen.buttonList) {
            if (button.id == id) {
                return button;
            }
        }
        throw new AssertionError("no button " + id);
    }

    /**
     * The level file's name is a hidden string (""), so the save format reads each world folder itself as its level
     * file and lists no world: here the world's data is given as the level file would hold it, the rest is the
     * program's own listing, list widget and deleting.
     */
    @Test
    public void aListedWorldIsSelectedWithTheMouseAndDeletedThroughTheConfirmScreen() throws Exception {
        final File saves = this.folder.newFolder("saves");
        File world = new File(saves, "alpha");
        assertTrue(new File(world, "region").mkdirs());
        // This format counts every directory under saves as a world and supplies its data.
        // Listing, selecting and deleting still run through the program's own code.
        final ResourceManager format = new AnvilSaveConverter(saves) {
            @Override
            public WorldData getWorldInfo(String saveName) {
                if (!new File(saves, saveName).isDirectory()) {
                    return null;
                }
                WorldData data = new WorldData(new WorldSettings(1L, WorldSettings.GameType.SURVIVAL, true, false, Variant.PLAIN), saveName);
                data.setVersion(19133);
                return data;
            }
        };
        String script = "key 1\nclick 1\nmouse 200 40 0\nclick 2\nclick 0\n";
        // The client uses this format in place of its own, so alpha is the only world it can list.
        new GameClient(new ConsoleInput(new ByteArrayInputStream(script.getBytes("UTF-8")))) {
            @Override
            public ResourceManager getResourceManager() {
                return format;
            }
        }.run();
        assertFalse(world.exists());
        assertTrue(GameClient.currentScreen instanceof SaveSelectionScreen);
        // The selection is gone after the delete, so the button that needs a selected world is
        // disabled.
        assertFalse(button(2).enabled);
    }

    @Test
    public void anEmptyWorldNameDisablesTheCreateButton() throws Exception {
        // Only this test sets the game folder. The @After method clears it.
        System.setProperty("gameDir", this.folder.getRoot().getPath());
        StartTest.run("key 1\nclick 1\nclick 3\nw\n");
        assertTrue(GameClient.currentScreen instanceof GuiCreateWorld);
        assertTrue(button(0).enabled);
        // A fresh client repeats the first script, then adds key 14 after the "w" and clicks
        // button 0. The name ends up empty and the screen stays open.
        StartTest.run("key 1\nclick 1\nclick 3\nw\nkey 14\nclick 0\n");
        assertTrue(GameClient.currentScreen instanceof GuiCreateWorld);
        assertFalse(button(0).enabled);
    }
}
