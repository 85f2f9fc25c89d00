// Stand-in for the game's base of file resource packs (engine class not in this program): a folder or zip file whose
// entries are named "namespace/path"; the pack's metadata is its JSON entry "pack.json", its image the entry "pack.png".
package unnamed;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public abstract class AbstractResourcePack implements ResourcePack {
    private static final Logger logger = LogManager.getLogger();
    protected final File resourcePackFile;

    public AbstractResourcePack(File resourcePackFile) {
        this.resourcePackFile = resourcePackFile;
    }

    private static String locationToName(ResourceLocation location) {
        // The game prefixes "assets/" to this name; this stub does not.
        return location.getNamespace() + '/' + location.getPath();
    }

    /** The path of a file below a folder, ending in '/' for a folder. */
    protected static String getRelativePath(File base, File file) {
        return base.toURI().relativize(file.toURI()).getPath();
    }

    protected abstract InputStream getInputStream(String name) throws IOException;

    protected abstract boolean resourceExists(String name);

    @Override
    public InputStream getInputStream(ResourceLocation location) throws IOException {
        return this.getInputStream(locationToName(location));
    }

    @Override
    public boolean resourceExists(ResourceLocation location) {
        return this.resourceExists(locationToName(location));
    }

    protected void logInvalidDomain(String name) {
        logger.warn("Ignored namespace with upper case letters: " + name + " in " + this.resourcePackFile);
    }

    @Override
    public <T extends MetadataSection> T getPackMetadata(MetadataSerializer metadataSerializer, String metadataSectionName) throws IOException {
        // The game reads pack metadata from "pack.mcmeta"; this stub reads "pack.json".
        return MetadataReader.readMetadata(metadataSerializer, this.getInputStream("pack.json"), metadataSectionName);
    }

    @Override
    public BufferedImage getPackImage() throws IOException {
        return TextureUtil.readBufferedImage(this.getInputStream("pack.png"));
    }

    @Override
    public String getPackName() {
        return this.resourcePackFile.getName();
    }
}
