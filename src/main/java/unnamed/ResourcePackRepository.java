/*
 * Keeps the list of resource packs found in a local directory, the user's selection among them,
 * and one server-supplied pack downloaded into a separate directory. The constructor makes sure
 * the directory exists, scans it, and then selects entries whose pack names appear in the saved
 * settings. refreshResourcePacks reuses Entry objects that compare equal and loads only new files.
 * It also closes entries whose files are gone. downloadResourcePack and clearServerResourcePack
 * share one lock over downloadFuture and serverResourcePack, and a download always clears the
 * current server pack first.
 */
package unnamed;

import com.google.common.collect.ImmutableList;
import com.google.common.collect.Lists;
import com.google.common.hash.Hashing;
import com.google.common.io.Files;
import com.google.common.util.concurrent.FutureCallback;
import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;
import com.google.common.util.concurrent.SettableFuture;

import java.awt.image.BufferedImage;
import java.io.Closeable;
import java.io.File;
import java.io.FileFilter;
import java.io.IOException;
import java.util.Arrays;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.locks.ReentrantLock;

import org.apache.commons.io.FileUtils;
import org.apache.commons.io.IOUtils;
import org.apache.commons.io.comparator.LastModifiedFileComparator;
import org.apache.commons.io.filefilter.TrueFileFilter;
import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class ResourcePackRepository {
    private static final Logger logger = LogManager.getLogger();
    /**
     * Accepts a regular file whose name ends with one suffix, or a directory that contains a given
     * child file as a regular file; everything else is rejected, so listResourcePackFiles only
     * sees pack candidates.
     */
    private static final FileFilter resourcePackFilter = new FileFilter() {
        @Override
        public boolean accept(File file) {
            boolean isZipPack = file.isFile() && file.getName().endsWith(unscrambleString(new char[]{}, "", 208));
            boolean isFolderPack = file.isDirectory() && (new File(file, unscrambleString(new char[]{}, "", 219))).isFile();
            if (!isZipPack && !isFolderPack) {
                return false;
            } else {
                return true;
            }
        }

    

    // Rewrites the passed array in place: each char gains offset and loses the key char at the
    // same position modulo the key length, e.g. 97 + 3 - 98 gives 2.
    private String unscrambleString(char[] chars, String key, int offset) {
        int i = 0;
        for (int i2 = 0; i2 < chars.length; i2++) {
            chars[i2] = (char) ((chars[i2] + offset) - key.charAt(i % key.length()));
            i++;
        }
        return new String(chars);
    }
};
private final File resourcePacksDir;
private final File serverResourcePacksDir;
public final ResourcePack defaultResourcePack;
public final MetadataSerializer metadataSerializer;

/**
 * Null while no server pack is installed; setServerResourcePack sets it and
 * clearServerResourcePack resets it.
 */
private ResourcePack serverResourcePack;
/**
 * Reentrant because downloadResourcePack calls clearServerResourcePack while already holding it.
 */
private final ReentrantLock lock = new ReentrantLock();
/**
 * The download in progress, kept so clearServerResourcePack can cancel it.
 */
private ListenableFuture<Object> downloadFuture;
/**
 * Replaced as a whole by refreshResourcePacks rather than edited in place.
 */
private java.util.List<ResourcePackRepository.Entry> entries = Lists.newArrayList();
private java.util.List<ResourcePackRepository.Entry> selectedEntries = Lists.newArrayList();

/**
 * The directory must exist before the scan, and the scan must finish before saved names can be
 * matched to entries.
 */
public ResourcePackRepository(File dirResourcepacksIn, File dirServerResourcepacksIn, ResourcePack rprDefaultResourcePackIn, MetadataSerializer rprMetadataSerializerIn, GameSettings2 settings) {
    this.resourcePacksDir = dirResourcepacksIn;
    this.serverResourcePacksDir = dirServerResourcepacksIn;
    this.defaultResourcePack = rprDefaultResourcePackIn;
    this.metadataSerializer = rprMetadataSerializerIn;
    this.ensureDirectoryExists();
    this.refreshResourcePacks();
    // Selection follows the order of names in the settings; a name with no matching entry stays in
    // the settings but selects nothing.
    Iterator<String> nameIterator = settings.resourcePacks.iterator();
    while (nameIterator.hasNext()) {
        String s = nameIterator.next();
        Iterator entryIterator = this.entries.iterator();
        while (entryIterator.hasNext()) {
            ResourcePackRepository.Entry resourcepackrepository$entry = (ResourcePackRepository.Entry) entryIterator.next();
            if (resourcepackrepository$entry.getPackName().equals(s)) {
                // Only format 1 counts as compatible unless the user listed the pack as accepted;
                // an entry with no metadata reports 0 and is dropped from the settings with a
                // warning.
                if ((resourcepackrepository$entry.getPackFormat() == 1) || settings.incompatibleResourcePacks.contains(resourcepackrepository$entry.getPackName())) {
                    this.selectedEntries.add(resourcepackrepository$entry);
                    break;
                }
                nameIterator.remove();
                logger.warn(unscrambleString(new char[]{}, "", 142), new Object[]{resourcepackrepository$entry.getPackName()});
            }
        }
    }
}

/**
 * Never throws: a non-directory at the path is deleted and recreated, and mkdirs is skipped if the
 * delete fails; any failure is only logged.
 */
private void ensureDirectoryExists() {
    if (this.resourcePacksDir.exists()) {
        if (!this.resourcePacksDir.isDirectory() && (!this.resourcePacksDir.delete() || !this.resourcePacksDir.mkdirs())) {
            logger.warn(unscrambleString(new char[]{}, "", 140) + this.resourcePacksDir);
        }
    } else if (!this.resourcePacksDir.mkdirs()) {
        logger.warn(unscrambleString(new char[]{}, "", 237) + this.resourcePacksDir);
    }
}

private java.util.List<java.io.File> listResourcePackFiles() {
    // Yields an empty list when the path is not a directory; order is whatever listFiles returns.
    return this.resourcePacksDir.isDirectory() ? Arrays.asList(this.resourcePacksDir.listFiles(resourcePackFilter)) : Collections.<File>emptyList();
}

/**
 * Because entries compare by name, kind and last-modified time, a file edited since the last scan
 * counts as new and is loaded again, while unchanged ones keep their loaded state and texture.
 */
public void refreshResourcePacks() {
    java.util.List<ResourcePackRepository.Entry> list = Lists.newArrayList();
    for (java.io.File file1 : this.listResourcePackFiles()) {
        ResourcePackRepository.Entry resourcepackrepository$entry = new ResourcePackRepository.Entry(file1);
        if (!this.entries.contains(resourcepackrepository$entry)) {
            // A pack whose load throws is left out of the new list.
            try {
                resourcepackrepository$entry.load();
                list.add(resourcepackrepository$entry);
            } catch (Exception e) {
                list.remove(resourcepackrepository$entry);
            }
        } else {
            int i = this.entries.indexOf(resourcepackrepository$entry);
            if ((i > -1) && (i < this.entries.size())) {
                list.add(this.entries.get(i));
            }
        }
    }
    // Removing the kept entries leaves only stale ones in the old list, so the loop below closes
    // just those.
    this.entries.removeAll(list);
    Iterator<ResourcePackRepository.Entry> staleIterator = this.entries.iterator();
    while (staleIterator.hasNext()) {
        ResourcePackRepository.Entry resourcepackrepository$entry1 = staleIterator.next();
        resourcepackrepository$entry1.close();
    }
    // selectedEntries is not pruned here and may still hold entries that were dropped.
    this.entries = list;
}

public java.util.List<ResourcePackRepository.Entry> getResourcePacks() {
    // Returns a snapshot; a later refresh does not change lists already handed out.
    return ImmutableList.copyOf(this.entries);
}

public java.util.List<ResourcePackRepository.Entry> getSelectedResourcePacks() {
    return ImmutableList.copyOf(this.selectedEntries);
}

/**
 * Copies the caller's entries into the existing list, so later changes to the argument do not
 * affect the selection.
 */
public void setSelectedResourcePacks(java.util.List<ResourcePackRepository.Entry> selectedPacks) {
    this.selectedEntries.clear();
    this.selectedEntries.addAll(selectedPacks);
}

public java.io.File getResourcePacksDir() {
    return this.resourcePacksDir;
}

public ListenableFuture<Object> downloadResourcePack(String url, String hash) {
    // The hash names the cache file only when it matches the pattern; otherwise a fixed fallback
    // name is used.
    String fileName = hash.matches(unscrambleString(new char[]{}, "", 238)) ? hash : unscrambleString(new char[]{}, "", 160);
    final File file1 = new File(this.serverResourcePacksDir, fileName);
    this.lock.lock();
    try {
        // Cancels any earlier download and removes the active server pack before a new one is
        // chosen.
        this.clearServerResourcePack();
        // 40 is the length of a hex SHA-1 digest (160 bits at 4 bits per digit); a cached file
        // with a matching digest is installed without downloading.
        if (file1.exists() && (hash.length() == 40)) {
            try {
                String s = Hashing.sha1().hashBytes(Files.toByteArray(file1)).toString();
                if (s.equals(hash)) {
                    return this.setServerResourcePack(file1);
                }
                logger.warn(unscrambleString(new char[]{}, "", 126) + file1 + unscrambleString(new char[]{}, "", 209) + hash + unscrambleString(new char[]{}, "", 239) + s + unscrambleString(new char[]{}, "", 173));
                // A mismatching or unreadable cache file is deleted, and the method goes on to
                // download it again.
                FileUtils.deleteQuietly(file1);
            } catch (IOException exception) {
                logger.warn(unscrambleString(new char[]{}, "", 126) + file1 + unscrambleString(new char[]{}, "", 182), exception);
                FileUtils.deleteQuietly(file1);
            }
        }
        this.cleanupOldDownloads();
        final ProgressScreen guiscreenworking = new ProgressScreen();
        final Map<String, String> map = GameClient.createInfoMap();
        final GameClient gameClient = GameClient.getInstance();
        // Blocks until the client thread has shown the progress screen, so the download reports to
        // a visible screen.
        Futures.getUnchecked(gameClient.addScheduledTask(new Runnable() {
            public void run() {
                gameClient.displayGuiScreen(guiscreenworking);
            }
		
		}));
        final SettableFuture<Object> settableFuture = SettableFuture.create();
        // The size cap 52428800 is 50 × 1024 × 1024 bytes, i.e. 50 MiB.
        this.downloadFuture = HttpDownloader.downloadFile(file1, url, map, 52428800, guiscreenworking, gameClient.getProxy());
        Futures.addCallback(this.downloadFuture, new FutureCallback<Object>() {
            public void onSuccess(Object result) {
                // Runs on the future's callback thread without taking the lock.
                setServerResourcePack(file1);
                settableFuture.set(null);
            }

            public void onFailure(Throwable error) {
                settableFuture.setException(error);
            }
        });
        return this.downloadFuture;
    } finally {
        this.lock.unlock();
    }
}

private void cleanupOldDownloads() {
    // With a null directory filter, only files directly inside the server directory are listed,
    // sorted newest first.
    List<File> list = Lists.newArrayList(FileUtils.listFiles(this.serverResourcePacksDir, TrueFileFilter.TRUE, null));
    Collections.sort(list, LastModifiedFileComparator.LASTMODIFIED_REVERSE);
    int i = 0;
    // keep the ten most recently modified downloads, delete the rest
    for (File file1 : list) {
        // With 13 files, indices 10, 11 and 12, the three oldest, are deleted.
        if (i++ >= 10) {
            logger.info(unscrambleString(new char[]{}, "", 182) + file1.getName());
            FileUtils.deleteQuietly(file1);
        }
    }
}

/**
 * Wraps the file as a zip pack and starts an asynchronous resource reload, returning that reload's
 * future.
 */
public ListenableFuture<Object> setServerResourcePack(File resourcePackFile) {
    this.serverResourcePack = new ZipResourcePack(resourcePackFile);
    return GameClient.getInstance().refreshResourcesAsync();
}

public ResourcePack getServerResourcePack() {
    return this.serverResourcePack;
}

/**
 * Cancels with interruption; a reload is triggered only if a pack was actually installed, so
 * clearing when nothing is active does not reload.
 */
public void clearServerResourcePack() {
    this.lock.lock();
    try {
        if (this.downloadFuture != null) {
            this.downloadFuture.cancel(true);
        }
        this.downloadFuture = null;
        if (this.serverResourcePack != null) {
            this.serverResourcePack = null;
            GameClient.getInstance().refreshResourcesAsync();
        }
    } finally {
        this.lock.unlock();
    }
}

/**
 * Applies the same per-char shift as the nested copies, in place on the given array.
 */
private static String unscrambleString(char[] chars, String key, int offset) {
    int i = 0;
    for (int i2 = 0; i2 < chars.length; i2++) {
        chars[i2] = (char) ((chars[i2] + offset) - key.charAt(i % key.length()));
        i++;
    }
    return new String(chars);
}

/**
 * Non-static so load can reach the repository's metadataSerializer and defaultResourcePack.
 */
public class Entry {
    private final java.io.File resourcePackFile;
    private ResourcePack resourcePack;
    private ValueCountPair metadata;
    private BufferedImage image;
    private ResourceLocation textureLocation;

    /**
     * Only the repository creates entries, and no pack is opened until load runs.
     */
    private Entry(File resourcePackFileIn) {
        this.resourcePackFile = resourcePackFileIn;
    }

    /**
     * Chooses a folder or zip pack by file kind, reads its metadata and image, then closes it.
     * Name and metadata stay usable after that, and exceptions from opening or metadata reach
     * refreshResourcePacks.
     */
    public void load() throws IOException {
        this.resourcePack = this.resourcePackFile.isDirectory() ? new FolderResourcePack(this.resourcePackFile) : new ZipResourcePack(this.resourcePackFile);
        this.metadata = (ValueCountPair) this.resourcePack.getPackMetadata(ResourcePackRepository.this.metadataSerializer, unscrambleString(new char[]{}, "", 166));
        try {
            this.image = this.resourcePack.getPackImage();
        } catch (IOException e) {
            ;
        }
        // A missing image, whether read as null or failing with IOException, falls back to the
        // default pack's image.
        if (this.image == null) {
            this.image = ResourcePackRepository.this.defaultResourcePack.getPackImage();
        }
        this.close();
    }

    /**
     * Registers the image as a dynamic texture on first use only, then binds the cached location
     * on every call.
     */
    public void bindPackImage(TextureManager2 textureManager) {
        if (this.textureLocation == null) {
            this.textureLocation = textureManager.registerDynamicTexture(unscrambleString(new char[]{}, "", 134), new DynamicTexture(this.image));
        }
        textureManager.bindTexture(this.textureLocation);
    }

    public void close() {
        // Only Closeable packs are closed, and exceptions from closing are suppressed.
        if (this.resourcePack instanceof Closeable) {
            IOUtils.closeQuietly((Closeable) this.resourcePack);
        }
    }

    public ResourcePack getResourcePack() {
        return this.resourcePack;
    }

    /**
     * load must have run first, since resourcePack is only assigned there.
     */
    public String getPackName() {
        return this.resourcePack.getPackName();
    }

    public String getDescription() {
        if (this.metadata == null) {
            return TextFormatting.RED + unscrambleString(new char[]{}, "", 236);
        } else {
            return this.metadata.getValue().getFormattedText();
        }
    }

    /**
     * 0 stands in for a format when metadata is absent, which the constructor treats as
     * incompatible.
     */
    public int getPackFormat() {
        return this.metadata == null ? 0 : this.metadata.getCount();
    }

    /**
     * Equality and hashCode both rest on toString, which is what lets contains and indexOf in
     * refreshResourcePacks match a rescanned file to its existing entry.
     */
    public boolean equals(Object other) {
        return this == other ? true : (other instanceof ResourcePackRepository.Entry ? this.toString().equals(other.toString()) : false);
    }

    public int hashCode() {
        return this.toString().hashCode();
    }

    public String toString() {
        // Combines file name, a marker picked by isDirectory, and last-modified milliseconds.
        return String.format(unscrambleString(new char[]{}, "", 149), new Object[]{this.resourcePackFile.getName(), this.resourcePackFile.isDirectory() ? unscrambleString(new char[]{}, "", 176) : unscrambleString(new char[]{}, "", 218), Long.valueOf(this.resourcePackFile.lastModified())});
    }

    

    /**
     * Same in-place char shift as the other copies in this class.
     */
    private String unscrambleString(char[] chars, String key, int offset) {
        int i = 0;
        for (int i2 = 0; i2 < chars.length; i2++) {
            chars[i2] = (char) ((chars[i2] + offset) - key.charAt(i % key.length()));
            i++;
        }
        return new String(chars);
    }
};
}
