/*
 * Serves a pack's resources from two sources: streams bundled on the class path, found by a prefix
 * plus the location's namespace, a separator and its path, and a map from location strings to
 * files on disk. Lookups try the class path first and fall back to the map. Existence checks use
 * the same order but only test the map's keys. Pack metadata is read from one map entry, while the
 * image and name come from fixed values.
 */
package unnamed;

import com.google.common.collect.ImmutableSet;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.util.Map;
import java.util.Set;

public class DirectoryResourcePack implements ResourcePack {
    public static final Set<String> assetNames = ImmutableSet.of(decode(new char[]{}, "", 195), decode(new char[]{}, "", 150));
    /**
     * Keys are the strings ResourceLocation.toString() produces, and the map is stored as given.
     */
    private final Map<String, File> assetFiles;

    public DirectoryResourcePack(Map<String, File> mapAssetsIn) {
        this.assetFiles = mapAssetsIn;
    }

    @Override
    public InputStream getInputStream(ResourceLocation location)
            throws IOException {
        // The class path is checked first, so a bundled resource shadows a mapped file under the
        // same location.
        InputStream inputstream = getClassResourceStream(location);

        if (inputstream != null) {
            return inputstream;
        }
        inputstream = getFileStream(location);

        if (inputstream != null) {
            return inputstream;
        }
        throw new FileNotFoundException(location.getPath());
    }

    public InputStream getFileStream(ResourceLocation location)
            throws IOException, FileNotFoundException {
        File file1 = this.assetFiles.get(location.toString());
        // Returns null instead of throwing for a missing key, a directory or an absent file, so
        // getInputStream can raise a single FileNotFoundException.
        return (file1 != null) && (file1.isFile()) ? new FileInputStream(file1) : null;
    }

    private InputStream getClassResourceStream(ResourceLocation location) {
        StringBuilder stringBuilder = new StringBuilder(decode(new char[]{}, "", 129));
        stringBuilder.append(location.getNamespace());
        stringBuilder.append(decode(new char[]{}, "", 197));
        stringBuilder.append(location.getPath());
        return DirectoryResourcePack.class.getResourceAsStream(stringBuilder.toString());
    }

    @Override
    public boolean resourceExists(ResourceLocation location) {
        // This only checks the key, so a mapped entry that is not a regular file still counts as
        // existing here, though getFileStream would return null for it.
        return (getClassResourceStream(location) != null) || (this.assetFiles.containsKey(location.toString()));
    }

    @Override
    public Set<String> getDomains() {
        return assetNames;
    }

    @Override
    public <T extends MetadataSection> T getPackMetadata(MetadataSerializer serializer, String sectionName)
            throws IOException {
        try {
            // If the entry is absent, FileInputStream gets null and throws NullPointerException,
            // which is caught with missing files and ends in null.
            FileInputStream e = new FileInputStream(this.assetFiles.get(decode(new char[]{}, "", 164)));
            return MetadataReader.readMetadata(serializer, e, sectionName);
        } catch (RuntimeException runtimeexception) {
        } catch (FileNotFoundException filenotfoundexception) {
        }
        return null;
    }

    @Override
    public BufferedImage getPackImage()
            throws IOException {
        return TextureUtil.readBufferedImage(DirectoryResourcePack.class.getResourceAsStream(new StringBuilder(decode(new char[]{}, "", 197)).append(new ResourceLocation(decode(new char[]{}, "", 222)).getPath()).toString()));
    }

    @Override
    public String getPackName() {
        return decode(new char[]{}, "", 135);
    }

    // Shifts each char by n minus the matching (cycled) char of the key string.
    private static String decode(char[] buffer, String valueName, int n) {
        int i = 0;

        for (int j = 0; j < buffer.length; ++j) {
            // The char cast wraps the sum modulo 65536, so shifts past either end of the char
            // range come round.
            buffer[j] = (char) (buffer[j] + n - valueName.charAt(i % valueName.length()));
            ++i;
        }

        return new String(buffer);
    }
}
