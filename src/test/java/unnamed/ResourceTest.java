/*
 * Checks resource loading from folder and zip packs and the not-found error of each, a pack
 * download with no server to reach, language setup at startup, loading a saved pack whose metadata
 * lacks a pack section, and the sound listener's orientation. Packs and files are built under a
 * TemporaryFolder rule, so each test starts from an empty directory.
 */
package unnamed;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.net.Proxy;
import java.util.Arrays;
import java.util.Collections;
import java.util.concurrent.TimeUnit;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import javax.imageio.ImageIO;

import org.apache.commons.io.FileUtils;
import org.apache.commons.io.IOUtils;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import paulscode.sound.SoundSystem;

public class ResourceTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    private final ResourceLocation location = new ResourceLocation("ns", "a.txt");

    /**
     * Writes ns/a.txt into a new pack folder and loads it as the manager's only pack; newFolder
     * fails if the name already exists, so a test may call this helper once.
     */
    private ReloadableResourceManager folderManager() throws Exception {
        File folder = tmp.newFolder("pack");
        FileUtils.write(new File(folder, "ns/a.txt"), "from folder");
        ReloadableResourceManager manager = new ReloadableResourceManager(new MetadataSerializer());
        manager.reloadResourcePacks(Arrays.<ResourcePack>asList(new FolderResourcePack(folder)));
        return manager;
    }

    /**
     * The zip holds a single entry, ns/a.txt, so any other path is missing; closing the stream
     * finishes the archive before ZipResourcePack opens it.
     */
    private ZipResourcePack zipPack() throws Exception {
        File zip = tmp.newFile("pack.zip");
        ZipOutputStream out = new ZipOutputStream(new FileOutputStream(zip));
        out.putNextEntry(new ZipEntry("ns/a.txt"));
        out.write("from zip".getBytes("UTF-8"));
        out.close();
        return new ZipResourcePack(zip);
    }

    @Test
    public void readsResourcesFromFolderAndZipPacks() throws Exception {
        // The location with namespace ns and path a.txt is found at ns/a.txt in both packs.
        assertEquals("from folder", IOUtils.toString(folderManager().getResource(this.location).getInputStream()));
        ZipResourcePack zip = zipPack();
        assertEquals("from zip", IOUtils.toString(zip.getInputStream(this.location)));
        zip.close();
    }

    @Test(expected = FileNotFoundException.class)
    public void missingResourceInAFolderPackIsNotFound() throws Exception {
        // A folder pack reports a missing file as FileNotFoundException, while the zip pack in the
        // next test throws ResourcePackException for the same location.
        folderManager().getResource(new ResourceLocation("ns", "b.txt"));
    }

    @Test(expected = ResourcePackException.class)
    public void missingEntryInAZipPackIsNotFound() throws Exception {
        zipPack().getInputStream(new ResourceLocation("ns", "b.txt"));
    }

    @Test
    public void aPackDownloadThatReachesNoServerTellsItsListenerItIsDone() throws Exception {
        // A one-element array lets the anonymous listener set a flag that the test method reads
        // after the download.
        final boolean[] done = new boolean[1];
        ChatSink listener = new ChatSink() {
            public void info(String message) {}
            public void warn(String message) {}
            public void error(String message) {}
            public void setLevel(int i) {}
            // flush is the only callback the test watches; the other four do nothing.
            public void flush() {
                done[0] = true;
            }
        };
        // The port comes from findFreePort and no server is started on it in this test, so the
        // request cannot connect.
        String url = "http://127.0.0.1:" + HttpDownloader.findFreePort() + "/pack.zip";
        // get waits at most ten seconds for the download future; a timeout throws and fails the
        // test.
        HttpDownloader.downloadFile(tmp.newFile(), url, Collections.<String, String>emptyMap(), 0, listener, Proxy.NO_PROXY).get(10L, TimeUnit.SECONDS);
        assertTrue(done[0]);
    }

    @Test
    public void theStartSetsUpTheLanguage() throws Exception {
        // Clearing the locale first means formatting can only work if startup sets it again; "%s!"
        // with "x" must give "x!".
        I18n.setLocale(null);
        StartTest.run("quit\n");
        assertEquals("x!", I18n.format("%s!", "x"));
    }

    @Test
    public void aSavedPackWithoutAPackSectionLoadsAsIncompatible() throws Exception {
        // The saved pack is a zip holding a pack.json of just {} and a 1x1 PNG image.
        File folder = tmp.newFolder("resourcepacks");
        ZipOutputStream out = new ZipOutputStream(new FileOutputStream(new File(folder, "p.zip")));
        out.putNextEntry(new ZipEntry("pack.json"));
        out.write("{}".getBytes("UTF-8"));
        out.putNextEntry(new ZipEntry("pack.png"));
        ImageIO.write(new BufferedImage(1, 1, BufferedImage.TYPE_INT_ARGB), "png", out);
        out.close();
        GameSettings2 settings = new GameSettings2();
        // The pack is listed as both selected and incompatible in the settings before the
        // repository reads them.
        settings.resourcePacks.add("p.zip");
        settings.incompatibleResourcePacks.add("p.zip");
        ResourcePackRepository repository = new ResourcePackRepository(folder, tmp.newFolder("server"), null, new MetadataSerializer(), settings);
        // The first selected pack, built from that file, must report pack format 0.
        assertEquals(0, repository.getSelectedResourcePacks().get(0).getPackFormat());
    }

    @Test
    public void theSoundListenerFacesWhereThePlayerLooks() throws Exception {
        SoundManager sounds = new SoundManager(null, new GameSettings2());
        sounds.reload();
        Field loaded = SoundManager.class.getDeclaredField("loaded");
        Field system = SoundManager.class.getDeclaredField("soundSystem");
        loaded.setAccessible(true);
        system.setAccessible(true);
        // The private loaded flag is polled every 10 ms, up to 500 times (about five seconds), and
        // the loop exits as soon as it turns true.
        for (int i = 0; i < 500 && !loaded.getBoolean(sounds); ++i) {
            Thread.sleep(10L);
        }
        EntityPlayer player = new EntityPlayer(new World(), "listener");
        // Setting yaw and previous yaw both to 90 gives the same heading whatever the partial
        // tick.
        player.rotationYaw = player.prevRotationYaw = 90.0F;
        sounds.updateListener(player, 1.0F);
        Vector3d look = player.getLook(1.0F);
        float[] orientation = ((SoundSystem) system.get(sounds)).listenerOrientation;
        // The listener orientation is six floats, the look vector's x, y and z followed by an up
        // vector of (0, 1, 0), compared within 1e-4.
        assertArrayEquals(new float[] {(float) look.xCoord, (float) look.yCoord, (float) look.zCoord, 0.0F, 1.0F, 0.0F}, orientation, 1.0E-4F);
    }
}
