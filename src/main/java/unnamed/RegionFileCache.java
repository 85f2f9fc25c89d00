/*
 * Keeps one open RegionFile per region path in a static map and hands out chunk streams from them.
 * A chunk maps to a region by shifting its coordinates right by 5, and to a slot in that region by
 * keeping the low 5 bits. Opening a new region when 256 are cached closes and drops every cached
 * file first, so the map never holds more than 256 entries.
 */
package unnamed;

import com.google.common.collect.Maps;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.IOException;
import java.util.Iterator;
import java.util.Map;

public class RegionFileCache
{
    /**
     * Keyed by the region file path, filled and read only under the class lock through
     * getRegionFile and closeAll.
     */
    private static final Map<File, RegionFile> regionFiles = Maps.newHashMap();

    public static synchronized RegionFile getRegionFile(File worldDir, int chunkX, int chunkZ)
    {
        File dir = new File(worldDir, decodeString(new char[] {   }, "", 127));
        // Each region file holds 32x32 chunks
        File file = new File(dir, (new StringBuilder(decodeString(new char[] {   }, "", 136))).append(chunkX >> 5).append(decodeString(new char[] {   }, "", 182)).append(chunkZ >> 5).append(decodeString(new char[] {   }, "", 230)).toString());
        RegionFile regionFile = regionFiles.get(file);

        if (regionFile != null)
        {
            return regionFile;
        }
        else
        {
            if (!dir.exists())
            {
                dir.mkdirs();
            }

            // Evicts everything, not just one entry; callers holding an older RegionFile get a
            // closed one.
            if (regionFiles.size() >= 256)
            {
                closeAll();
            }

            RegionFile newRegionFile = new RegionFile(file);
            regionFiles.put(file, newRegionFile);
            return newRegionFile;
        }
    }

    public static synchronized void closeAll()
    {
        Iterator regionFileIterator = regionFiles.values().iterator();

        while (regionFileIterator.hasNext())
        {
            RegionFile regionFile = (RegionFile)regionFileIterator.next();

            try
            {
                // Each close is caught separately so one failing file does not stop the rest from
                // closing.
                if (regionFile != null)
                {
                    regionFile.close();
                }
            }
            catch (IOException e)
            {
                e.printStackTrace();
            }
        }

        // Clearing after closing makes the next getRegionFile open a fresh RegionFile for any
        // path.
        regionFiles.clear();
    }

    public static DataInputStream getChunkDataInputStream(File worldDir, int chunkX, int chunkZ)
    {
        RegionFile regionFile = getRegionFile(worldDir, chunkX, chunkZ);
        // The low 5 bits give the slot within the region, e.g. chunkX -1 gives 31 and chunkX 40
        // gives 8.
        return regionFile.getChunkDataInputStream(chunkX & 31, chunkZ & 31);
    }

    public static DataOutputStream getChunkDataOutputStream(File worldDir, int chunkX, int chunkZ)
    {
        // Uses the same region and slot mapping as the input stream, so a chunk is written where
        // it is read.
        RegionFile regionFile = getRegionFile(worldDir, chunkX, chunkZ);
        return regionFile.getChunkDataOutputStream(chunkX & 31, chunkZ & 31);
    }

    // Shifts each char by the offset minus the matching key char
    private static String decodeString(char[] chars, String key, int shift) {
        for(int j = 0, i = 0; i < chars.length; i++, j++) {
            chars[i] += shift - key.charAt(j % key.length());
        }
        return new String(chars);
    }
}
