/*
 * Chooses where chunk data for a world is stored and stamps world info before it is saved.
 * getChunkLoader gives the Hell and End providers their own subdirectory under the root directory
 * and lets other providers use the root itself, each wrapped in a ChunkSaveQueue. flush waits for
 * pending IO tasks before closing cached region files.
 */
package unnamed;

import java.io.File;

public class AnvilSaveHandler extends WorldSaveHandler
{
    
    public AnvilSaveHandler(File savesDirectory, String directoryName, boolean storePlayerdata)
    {
        super(savesDirectory, directoryName, storePlayerdata);
    }

    @Override
    public Chunk2 getChunkLoader(WorldProvider provider)
    {
        File rootDir = this.getRootDir();
        File dimensionDir;

        // The order of the instanceof checks decides the directory, and any provider that matches
        // neither check falls through to the root directory.
        if (provider instanceof WorldProviderHell)
        {
            dimensionDir = new File(rootDir, unscramble(new char[]{},
             "", 230));
            // mkdirs creates the directory if it is missing, and its boolean result is ignored.
            dimensionDir.mkdirs();
            return new ChunkSaveQueue(dimensionDir);
        }
        else if (provider instanceof WorldProviderEnd)
        {
            dimensionDir = new File(rootDir, unscramble(new char[]{},
             "", 160));
            dimensionDir.mkdirs();
            return new ChunkSaveQueue(dimensionDir);
        }
        else
        {
            return new ChunkSaveQueue(rootDir);
        }
    }

    /**
     * Saves the passed in world info.
     */
    @Override
    public void saveWorldInfo(WorldData worldInfo, CompoundTag tagCompound)
    {
        // The version is set before the superclass call so that the saved data carries it.
        worldInfo.setVersion(19133);
        super.saveWorldInfo(worldInfo, tagCompound);
    }

    @Override
    public void flush()
    {
        try
        {
            // Queued writes must finish first, or closing the region files below could cut them
            // off.
            IoThreadPool.getInstance().waitForTasks();
        }
        catch (InterruptedException exception)
        {
            // An interrupt is only printed, and the files are still closed afterwards.
            exception.printStackTrace();
        }

        RegionFileCache.closeAll();
    }

    
/**
 * Adds shift to each char and subtracts a key char, cycling through the key by position, and
 * rewrites the given array in place.
 */
private static String unscramble(char[] chars, String key, int shift) {
        int keyIndex = 0;
        for (int index = 0; index < chars.length; index++) {
            chars[index] = (char) (chars[index] + shift - key.charAt(keyIndex % key.length()));
            keyIndex++;
        }
        return new String(chars);
    }



}
