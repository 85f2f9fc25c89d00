/*
 * Manages world saves kept as subdirectories of one saves directory: it lists, reads, renames,
 * probes and deletes them. Each world-level method resolves a save name against savesDir. Metadata
 * is read from a compressed tag file inside the world folder, with a second file tried as a
 * fallback, and is wrapped in WorldData for the listing. Deletion removes the folder's contents
 * with retries before removing the folder itself. All text used in file names, tag keys and log
 * messages comes from decodeString.
 */
package unnamed;

import com.google.common.collect.Lists;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.util.List;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

/**
 * Implements ResourceManager for worlds stored as plain folders, so the conversion queries answer
 * false and flushCache does nothing.
 */
public class FileSaveFormat implements ResourceManager {
    private static final Logger logger = LogManager.getLogger();
    /**
     * Root against which every save name is resolved, and the directory handed to each
     * WorldSaveHandler.
     */
    protected final File savesDir;

    /**
     * Creates the directory and any missing parents before storing it, so later lookups can assume
     * a parent exists.
     */
    public FileSaveFormat(File directory) {
        if(!directory.exists()) {
            directory.mkdirs();
        }

        this.savesDir = directory;
    }

    @Override
    public String getName() {
        return decodeString(new char[]{}, "", 206);
    }

    @Override
    public List<SaveSlotInfo> listEntries() throws ResourceException {
        List<SaveSlotInfo> slots = Lists.newArrayList();

        // Only five fixed slots are probed, named by a prefix plus i + 1, so the suffixes run from
        // 1 to 5; missing or unreadable slots are skipped rather than listed.
        for(int i = 0; i < 5; ++i) {
            String saveName = new StringBuilder(decodeString(new char[]{}, "", 220)).append(i + 1).toString();
            WorldData worldData = this.getWorldInfo(saveName);
            if(worldData != null) {
                slots.add(new SaveSlotInfo(saveName, "", worldData.getLastPlayed(), worldData.getSizeOnDisk(), worldData.getExtraData(), false, worldData.isHardcore(), worldData.isAllowCommands()));
            }
        }

        return slots;
    }

    @Override
    public void flushCache() {
    }

    @Override
    public WorldData getWorldInfo(String saveName) {
        // Returns null when the folder is missing, and also when neither level file yields data.
        File worldDir = new File(this.savesDir, saveName);
        if(!worldDir.exists()) {
            return null;
        } else {
            File levelFile = new File(worldDir, decodeString(new char[]{}, "", 164));
            Object rootTag;
            if(levelFile.exists()) {
                try {
                    // A read or parse failure here is only logged, and control falls through to
                    // the second file instead of returning.
                    CompoundTag levelRoot = NbtIo.read(new FileInputStream(levelFile));
                    CompoundTag dataTag = levelRoot.getCompound(decodeString(new char[]{}, "", 221));
                    return new WorldData(dataTag);
                } catch (Exception e) {
                    logger.error(new StringBuilder(decodeString(new char[]{}, "", 160)).append(levelFile).toString(), e);
                }
            }

            // Also reached when the first file does not exist; a failure on this file ends the
            // lookup with null.
            levelFile = new File(worldDir, decodeString(new char[]{}, "", 129));
            if(!levelFile.exists()) {
                return null;
            } else {
                try {
                    rootTag = NbtIo.read(new FileInputStream(levelFile));
                    CompoundTag dataTag = ((CompoundTag)rootTag).getCompound(decodeString(new char[]{}, "", 221));
                    return new WorldData(dataTag);
                } catch (Exception e) {
                    logger.error(new StringBuilder(decodeString(new char[]{}, "", 160)).append(levelFile).toString(), e);
                    return null;
                }
            }
        }
    }

    @Override
    public void renameWorld(String dirName, String newName) {
        File worldDir = new File(this.savesDir, dirName);
        if(worldDir.exists()) {
            // Only the primary level file is changed; the fallback file read by getWorldInfo is
            // left as it is.
            File levelFile = new File(worldDir, decodeString(new char[]{}, "", 164));
            if(levelFile.exists()) {
                try {
                    CompoundTag rootTag = NbtIo.read(new FileInputStream(levelFile));
                    CompoundTag dataTag = rootTag.getCompound(decodeString(new char[]{}, "", 221));
                    dataTag.setString(decodeString(new char[]{}, "", 235), newName);
                    // The whole root tag is written back, so the other fields of the file are kept
                    // and only the named string changes.
                    NbtIo.write(rootTag, new FileOutputStream(levelFile));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }

    }

    @Override
    public boolean canWriteTo(String saveName) {
        File worldDir = new File(this.savesDir, saveName);
        if(worldDir.exists()) {
            return false;
        } else {
            // The probe only creates and then removes the folder; their boolean results are
            // ignored, so only a thrown error makes this return false.
            try {
                worldDir.mkdir();
                worldDir.delete();
                return true;
            } catch (Throwable throwable) {
                logger.warn(decodeString(new char[]{}, "", 226), throwable);
                return false;
            }
        }
    }

    @Override
    public boolean deleteWorld(String saveName) {
        File worldDir = new File(this.savesDir, saveName);
        if(!worldDir.exists()) {
            // A missing world counts as already deleted.
            return true;
        } else {
            logger.info(new StringBuilder(decodeString(new char[]{}, "", 225)).append(saveName).toString());

            // Up to five passes over a fresh listing. For example, if the contents are cleared on
            // pass 2, there is one 500 ms pause.
            for(int attempt = 1; attempt <= 5; ++attempt) {
                logger.info(new StringBuilder(decodeString(new char[]{}, "", 162)).append(attempt).append(decodeString(new char[]{}, "", 150)).toString());
                if(deleteFiles(worldDir.listFiles())) {
                    break;
                }

                logger.warn(decodeString(new char[]{}, "", 198));
                // No pause after the fifth failed pass, since nothing is retried after it.
                if(attempt < 5) {
                    try {
                        Thread.sleep(500L);
                    } catch (InterruptedException e) {
                        ;
                    }
                }
            }

            // The result depends only on removing the folder itself, so leftover contents after
            // five failed passes make this return false.
            return worldDir.delete();
        }
    }

    /**
     * Depth first: a directory is emptied before its own delete. The first failure returns false
     * at once and leaves later entries untouched for the next pass.
     */
    protected static boolean deleteFiles(File[] files) {
        for(int i = 0; i < files.length; ++i) {
            File file = files[i];
            logger.debug(new StringBuilder(decodeString(new char[]{}, "", 215)).append(file).toString());
            if(file.isDirectory() && !deleteFiles(file.listFiles())) {
                logger.warn(new StringBuilder(decodeString(new char[]{}, "", 131)).append(file).toString());
                return false;
            }

            if(!file.delete()) {
                logger.warn(new StringBuilder(decodeString(new char[]{}, "", 163)).append(file).toString());
                return false;
            }
        }

        return true;
    }

    @Override
    public ResourceCache getSaveLoader(String saveName, boolean storePlayerdata) {
        // Builds a new handler on each call, with no caching.
        return new WorldSaveHandler(this.savesDir, saveName, storePlayerdata);
    }

    @Override
    public boolean isConvertible(String saveName) {
        return false;
    }

    @Override
    public boolean isOldMapFormat(String saveName) {
        return false;
    }

    @Override
    public boolean convertMap(String saveName, ChatSink progressCallback) {
        return false;
    }

    @Override
    public boolean isDirectory(String saveName) {
        File worldDir = new File(this.savesDir, saveName);
        return worldDir.isDirectory();
    }

    // Shifts each character by the given amount minus the matching key character.
    private static String decodeString(char[] key, String strippedTxt, int length) {
        // i1 advances with i2, so the text is reused cyclically over the key, and the key array is
        // changed in place before being wrapped in the returned String.
        int i1 = 0;

        for(int i2 = 0; i2 < key.length; ++i2) {
            key[i2] = (char)(key[i2] + length - strippedTxt.charAt(i1 % strippedTxt.length()));
            ++i1;
        }

        return new String(key);
    }
}
