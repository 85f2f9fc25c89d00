package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/** The options screens, each opened from the options screen that the main menu's button 2 opens. */
public class ScreensTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @Before
    public void useTheTemporaryGameFolder() {
        // Options and packs go into the temporary folder, so what one client run writes is what
        // the next run in the same test reads.
        System.setProperty("gameDir", this.folder.getRoot().getPath());
    }

    @After
    public void clearGameDir() {
        // The property is global to the JVM. Clearing it keeps later tests from using a folder
        // that has already been deleted.
        System.clearProperty("gameDir");
    }

    @Test
    public void broadcastOptionsAndTheChosenIngestServerAreReadBackFromTheOptionsFile() throws Exception {
        int first = GameSettings2.Option.option1.getId();
        int second = GameSettings2.Option.option2.getId();
        StartTest.run("key 1\nclick 2\nclick 6\nclick 201\nmouse 200 40 0\nclick 1\nclick " + first + "\nclick " + second + "\nclick 200\nclick 200\n");
        // A second client with an empty script starts from the options file the first run wrote.
        // The values below therefore come from disk, not from the first client's memory.
        GameClient client = StartTest.run("");
        assertEquals(1.0F, client.gameSettings.getOptionFloatValue(GameSettings2.Option.option1), 0.0F);
        assertEquals(1.0F, client.gameSettings.getOptionFloatValue(GameSettings2.Option.option2), 0.0F);
        assertEquals("rtmp://localhost/app", client.gameSettings.lastServer);
    }

    @Test
    public void aKeyPickedInTheControlsListIsReboundAndAKeyBoundTwiceIsMarked() throws Exception {
        GameClient client = StartTest.run("key 1\nclick 2\nclick 2\nmouse 220 180 0\nkey 200\nmouse 220 120 0\nkey 30\n");
        assertEquals(200, client.gameSettings.keyBindForward.getKeyCode());
        assertEquals(30, client.gameSettings.useItemKey.getKeyCode());
        GameClient.currentScreen.drawScreen(0, 0, 0.0F);
        // The list and its entry buttons are private, so reflection reaches them. These field
        // names must follow any rename.
        Field list = ControlsScreen.class.getDeclaredField("keyBindingList");
        Field keyButton = KeyBindingList.KeyEntry.class.getDeclaredField("keyButton");
        list.setAccessible(true);
        keyButton.setAccessible(true);
        // Entry 1 is the use-item binding that was just set to key 30. Red text marks its key as
        // bound twice.
        GuiButton use = (GuiButton) keyButton.get(((KeyBindingList) list.get(GameClient.currentScreen)).getEntry(1));
        assertEquals(TextFormatting.RED + "A", use.buttonText);
    }

    @Test
    public void twoSoundSlidersSetTheirCategoriesVolumes() throws Exception {
        GameClient client = StartTest.run("key 1\nclick 2\nclick 4\nmouse 213 30 0\nmouse 58 54 0\n");
        // The drag leaves master near the middle. The 0.01 tolerance allows for slider rounding,
        // while the second category must be exactly zero.
        assertEquals(0.5F, client.gameSettings.getSoundLevel(SoundCategory.MASTER), 0.01F);
        assertEquals(0.0F, client.gameSettings.getSoundLevel(SoundCategory.values()[1]), 0.0F);
    }

    /** A pack's language section and its pack section have the same hidden name: a pack with languages is read as a
     * pack with a language section for its pack section and skipped, so no language can be chosen. */
    @Test
    public void aPackWithLanguagesIsSkippedAndTheLanguageListIsEmpty() throws Exception {
        pack("lang.zip", "{\"\": {\"de_de\": {\"\": \"Deutsch\"}}}");
        // The options file names the pack, so the client tries to load it at start rather than
        // only listing it.
        java.nio.file.Files.write(new File(this.folder.getRoot(), "options.txt").toPath(), "resourcePack:lang.zip\n".getBytes("UTF-8"));
        GameClient client = StartTest.run("key 1\nclick 2\nclick 3\nmouse 200 40 0\n");
        assertTrue(GameClient.currentScreen instanceof LanguageScreen);
        assertTrue(client.getResourcePackRepository().getResourcePacks().isEmpty());
        assertTrue(client.getLanguageManager().getAllLanguages().isEmpty());
    }

    @Test(expected = NullPointerException.class)
    public void resourcePacksStopOnTheDefaultPacksHiddenIconName() throws Exception {
        pack("a.zip", "{}");
        pack("b.zip", "{}");
        StartTest.run("key 1\nclick 2\nclick 5\n");
    }

    @Test(expected = IllegalArgumentException.class)
    public void videoSettingsStopOnTheHiddenPropertyNames() throws Exception {
        StartTest.run("key 1\nclick 2\nclick 1\n");
    }

    @Test(expected = IllegalArgumentException.class)
    public void usageStatsStopOnTheHiddenReportAddress() throws Exception {
        StartTest.run("key 1\nclick 2\nclick 7\n");
    }

    /**
     * Writes a pack into the game folder's resourcepacks directory with the given pack.json and a
     * 1x1 pack.png icon.
     */
    private void pack(String name, String json) throws Exception {
        File dir = new File(this.folder.getRoot(), "resourcepacks");
        // mkdirs also succeeds when the directory already exists, so a second call for another
        // pack is harmless.
        dir.mkdirs();
        ZipOutputStream out = new ZipOutputStream(new FileOutputStream(new File(dir, name)));
        out.putNextEntry(new ZipEntry("pack.json"));
        out.write(json.getBytes("UTF-8"));
        out.putNextEntry(new ZipEntry("pack.png"));
        javax.imageio.ImageIO.write(new java.awt.image.BufferedImage(1, 1, java.awt.image.BufferedImage.TYPE_INT_ARGB), "png", out);
        out.close();
    }
}
