package unnamed;

import static org.junit.Assert.assertEquals;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.util.Arrays;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import org.apache.commons.io.FileUtils;
import org.apache.commons.io.IOUtils;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class ResourceTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    private final ResourceLocation location = new ResourceLocation("ns", "a.txt");

    /**
     * Builds a manager over a single folder pack whose only file is ns/a.txt, the file the shared
     * location points at.
     */
    private ReloadableResourceManager folderManager() throws Exception {
        File folder = tmp.newFolder("pack");
        FileUtils.write(new File(folder, "ns/a.txt"), "from folder");
        ReloadableResourceManager manager = new ReloadableResourceManager(new MetadataSerializer());
        // The file is written before the packs are loaded, so it is already on disk when the
        // manager reads the pack.
        manager.reloadResourcePacks(Arrays.<ResourcePack>asList(new FolderResourcePack(folder)));
        return manager;
    }

    private ZipResourcePack zipPack() throws Exception {
        File zip = tmp.newFile("pack.zip");
        ZipOutputStream out = new ZipOutputStream(new FileOutputStream(zip));
        out.putNextEntry(new ZipEntry("ns/a.txt"));
        out.write("from zip".getBytes("UTF-8"));
        // Closing the stream writes the end of the zip. Without it the pack file is incomplete and
        // the entry cannot be read.
        out.close();
        return new ZipResourcePack(zip);
    }

    @Test
    public void readsResourcesFromFolderAndZipPacks() throws Exception {
        assertEquals("from folder", IOUtils.toString(folderManager().getResource(this.location).getInputStream()));
        ZipResourcePack zip = zipPack();
        assertEquals("from zip", IOUtils.toString(zip.getInputStream(this.location)));
        zip.close();
    }

    @Test(expected = FileNotFoundException.class)
    public void missingResourceInAFolderPackIsNotFound() throws Exception {
        folderManager().getResource(new ResourceLocation("ns", "b.txt"));
    }

    @Test(expected = ResourcePackException.class)
    public void missingEntryInAZipPackIsNotFound() throws Exception {
        // The zip pack reports a missing entry with its own exception, not with the
        // FileNotFoundException the folder manager throws.
        zipPack().getInputStream(new ResourceLocation("ns", "b.txt"));
    }

    @Test
    public void theStartSetsUpTheLanguage() throws Exception {
        // The locale is cleared first, so a working format call shows that the start sequence
        // itself set the language.
        I18n.setLocale(null);
        StartTest.run("quit\n");
        assertEquals("x!", I18n.format("%s!", "x"));
    }
}
