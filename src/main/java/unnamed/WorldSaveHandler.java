/*
 * Keeps one world's data on disk in a directory built from a parent folder and a name, with
 * subfolders for player records and map data. The constructor creates the folders and writes this
 * instance's start timestamp into a lock file, and refresh later reads it back, throwing
 * MessageException when another handler has overwritten it or the read fails. World info is
 * written to a temporary file and then rotated so the previous current file becomes the backup,
 * and getRoot reads the current file first and falls back to the backup. Player records are named
 * by unique id and loaded back into the player when read.
 */
package unnamed;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class WorldSaveHandler implements SaveHandler, ResourceCache {
    private static final Logger logger = LogManager.getLogger();
    private final File worldDirectory;
    private final File playersDirectory;
    private final File mapDataDirectory;
    /**
     * Fixed at construction, so two handlers opened on the same directory at different moments
     * hold different values, and the one constructed last owns the lock file.
     */
    private final long sessionId = GameServer.currentTimeMillis();
    private final String worldName;

    public WorldSaveHandler(File savesDirectory, String directoryName, boolean playersDirectoryIn) {
        this.worldDirectory = new File(savesDirectory, directoryName);
        // Created first so the lock file and subfolders have a parent; the mkdirs result is
        // ignored, so a failure only shows up later as an IOException.
        this.worldDirectory.mkdirs();
        // The path is always set, but the folder is created only when playersDirectoryIn is true;
        // without it, opening a player stream fails and is logged as a warning.
        this.playersDirectory = new File(this.worldDirectory, decodeString(
                new char[]{},
                "", 189));
        this.mapDataDirectory = new File(this.worldDirectory, decodeString(
                new char[]{},
                "", 141));
        this.mapDataDirectory.mkdirs();
        this.worldName = directoryName;

        if (playersDirectoryIn) {
            this.playersDirectory.mkdirs();
        }

        // Runs last because it needs worldDirectory to exist.
        this.writeSessionLock();
    }

    private void writeSessionLock() {
        try {
            File file1 = new File(this.worldDirectory, decodeString(
                    new char[]{},
                    "", 150));
            // FileOutputStream truncates the file, so afterwards it holds only this instance's
            // single long.
            DataOutputStream dataoutputstream = new DataOutputStream(new FileOutputStream(file1));

            try {
                dataoutputstream.writeLong(this.sessionId);
            } finally {
                dataoutputstream.close();
            }
        } catch (IOException ioexception) {
            ioexception.printStackTrace();
            // An I/O failure here is fatal to construction: the stack trace is printed and an
            // unchecked exception ends the constructor.
            throw new RuntimeException(decodeString(
                    new char[]{},
                    "", 236));
        }
    }

    @Override
    public File getRootDir() {
        return this.worldDirectory;
    }

    @Override
    public void refresh() throws MessageException {
        try {
            File file1 = new File(this.worldDirectory, decodeString(
                    new char[]{},
                    "", 150));
            DataInputStream datainputstream = new DataInputStream(new FileInputStream(file1));

            try {
                // A different value means a handler constructed later has written its own id. A
                // file that is too short throws EOFException, which is an IOException and lands in
                // the catch below.
                if (datainputstream.readLong() != this.sessionId) {
                    throw new MessageException(decodeString(
                            new char[]{},
                            "", 213));
                }
            } finally {
                datainputstream.close();
            }
        } catch (IOException ioexception) {
            throw new MessageException(decodeString(
                    new char[]{},
                    "", 236));
        }
    }

    @Override
    public Chunk2 getChunkLoader(WorldProvider provider) {
        // This handler supplies no chunk loader; every call throws.
        throw new RuntimeException(decodeString(
                new char[]{},
                "", 175));
    }

    @Override
    public WorldData getRoot() {
        // The current file is tried first; if parsing fails, the trace is printed and control
        // falls through to the backup instead of returning.
        File file1 = new File(this.worldDirectory, decodeString(
                new char[]{},
                "", 189));

        if (file1.exists()) {
            try {
                CompoundTag tag2 = NbtIo.read(new FileInputStream(file1));
                // World data sits under one compound key, the same key saveWorldInfo nests it
                // under.
                CompoundTag tag3 = tag2.getCompound(decodeString(
                        new char[]{},
                        "", 233));
                return new WorldData(tag3);
            } catch (Exception exception1) {
                exception1.printStackTrace();
            }
        }

        file1 = new File(this.worldDirectory, decodeString(
                new char[]{},
                "", 176));

        if (file1.exists()) {
            try {
                CompoundTag tag = NbtIo.read(new FileInputStream(file1));
                CompoundTag tag1 = tag.getCompound(decodeString(
                        new char[]{},
                        "", 233));
                return new WorldData(tag1);
            } catch (Exception exception) {
                exception.printStackTrace();
                // A broken backup returns null, the same result as both files missing.
                return null;
            }
        }

        return null;
    }

    @Override
    public void saveWorldInfo(WorldData worldInformation, CompoundTag tagCompound) {
        // Merges into the caller's tag through toNbt(tagCompound); otherwise this matches the
        // other overload.
        CompoundTag tag = worldInformation.toNbt(tagCompound);
        CompoundTag tag1 = new CompoundTag();
        tag1.put(decodeString(
                new char[]{},
                "", 233), tag);

        try {
            File file1 = new File(this.worldDirectory, decodeString(
                    new char[]{},
                    "", 208));
            File file2 = new File(this.worldDirectory, decodeString(
                    new char[]{},
                    "", 176));
            File file3 = new File(this.worldDirectory, decodeString(
                    new char[]{},
                    "", 189));
            // Writing to a temporary file first means a failed write leaves the current and backup
            // files untouched. Any exception is only printed by the catch below.
            NbtIo.write(tag1, new FileOutputStream(file1));

            // Rotate: current file becomes the backup, the new file becomes current
            if (file2.exists()) {
                file2.delete();
            }

            // Order matters: remove the old backup, move current to backup, clear anything left at
            // current, then move the temporary file in. Example: after saving A and then B,
            // current holds B and backup holds A.
            file3.renameTo(file2);

            if (file3.exists()) {
                file3.delete();
            }

            file1.renameTo(file3);

            if (file1.exists()) {
                file1.delete();
            }
        } catch (Exception exception) {
            exception.printStackTrace();
        }
    }

    @Override
    public void saveWorldInfo(WorldData worldInformation) {
        // Builds a fresh tag through toNbt() and then follows the same temporary-file rotation as
        // the overload above.
        CompoundTag tag = worldInformation.toNbt();
        CompoundTag tag1 = new CompoundTag();
        tag1.put(decodeString(
                new char[]{},
                "", 233), tag);

        try {
            File file1 = new File(this.worldDirectory, decodeString(
                    new char[]{},
                    "", 208));
            File file2 = new File(this.worldDirectory, decodeString(
                    new char[]{},
                    "", 176));
            File file3 = new File(this.worldDirectory, decodeString(
                    new char[]{},
                    "", 189));
            NbtIo.write(tag1, new FileOutputStream(file1));

            if (file2.exists()) {
                file2.delete();
            }

            file3.renameTo(file2);

            if (file3.exists()) {
                file3.delete();
            }

            file1.renameTo(file3);

            if (file1.exists()) {
                file1.delete();
            }
        } catch (Exception exception) {
            exception.printStackTrace();
        }
    }

    @Override
    public void writePlayerData(EntityPlayer player) {
        try {
            CompoundTag tag = new CompoundTag();
            player.writeToNBT(tag);
            // The temporary and final names share the player's unique id and differ only in the
            // suffix.
            File file1 = new File(this.playersDirectory, new StringBuilder(String.valueOf(player.getUniqueId().toString())).append(decodeString(
                    new char[]{},
                    "", 144)).toString());
            File file2 = new File(this.playersDirectory, new StringBuilder(String.valueOf(player.getUniqueId().toString())).append(decodeString(
                    new char[]{},
                    "", 209)).toString());
            NbtIo.write(tag, new FileOutputStream(file1));

            if (file2.exists()) {
                file2.delete();
            }

            // The old record is deleted before the rename, so unlike world info no backup of
            // player data is kept.
            file1.renameTo(file2);
        } catch (Exception exception) {
            // Failures are logged as a warning with the player's name and not rethrown.
            logger.warn(new StringBuilder(decodeString(
                    new char[]{},
                    "", 204)).append(player.getName()).toString());
        }
    }

    @Override
    public CompoundTag readPlayerData(EntityPlayer player) {
        CompoundTag tag = null;

        try {
            File file1 = new File(this.playersDirectory, new StringBuilder(String.valueOf(player.getUniqueId().toString())).append(decodeString(
                    new char[]{},
                    "", 209)).toString());

            // A missing file leaves tag null, which is returned without touching the player.
            if (file1.exists() && file1.isFile()) {
                tag = NbtIo.read(new FileInputStream(file1));
            }
        } catch (Exception exception) {
            logger.warn(new StringBuilder(decodeString(
                    new char[]{},
                    "", 174)).append(player.getName()).toString());
        }

        if (tag != null) {
            // The player is loaded only when the read succeeded.
            player.readFromNBT(tag);
        }

        return tag;
    }

    @Override
    public SaveHandler getIndex() {
        return this;
    }

    @Override
    public String[] getAvailablePlayerNames() {
        // File.list returns null when the directory is missing or unreadable; that becomes an
        // empty array.
        String[] names = this.playersDirectory.list();

        if (names == null) {
            names = new String[0];
        }

        for (int i = 0; i < names.length; ++i) {
            if (names[i].endsWith(decodeString(
                    new char[]{},
                    "", 209))) {
                // Removes the last four characters of entries ending with the record suffix; every
                // other entry is returned unchanged.
                names[i] = names[i].substring(0, names[i].length() - 4);
            }
        }

        return names;
    }

    /**
     * Nothing is buffered here, since every write goes straight to disk.
     */
    @Override
    public void flush() {
    }

    @Override
    public File getMapDataFile(String mapName) {
        // Map files use the same suffix as finished player records.
        return new File(this.mapDataDirectory, new StringBuilder(String.valueOf(mapName)).append(decodeString(
                new char[]{},
                "", 209)).toString());
    }

    @Override
    public String getName() {
        return this.worldName;
    }

    // Shifts each char by the offset minus the matching key char
    private static String decodeString(char[] chars, String key, int offset) {
        // Each char is increased by offset and reduced by the key char at position i modulo the
        // key length, written back into the given array. For example, char 100 with offset 10 and
        // key char 5 becomes 105. The key must be non-empty whenever chars is.
        int index = 0;
        for (int i = 0; i < chars.length; i++) {
            chars[i] = (char) (chars[i] + offset - key.charAt(index % key.length()));
            index++;
        }
        // The result is built from the modified array, which the caller's array also reflects.
        return new String(chars);
    }
}
