/*
 * Pools int arrays so repeated callers can reuse buffers instead of allocating new ones. Requests
 * of up to 256 get a 256-length array from the small pool, and larger requests get one of the
 * current largest size from the large pool. Each handed-out array is tracked as in use until
 * resetIntCache returns all of them to the free lists, so callers must stop using their arrays
 * before that call.
 */
package unnamed;

import com.google.common.collect.Lists;

import java.util.List;

public class IntCache
{
    private static int largestSize = 256;
    private static List<int[]> freeSmallArrays = Lists.newArrayList();
    private static List<int[]> inUseSmallArrays = Lists.newArrayList();
    private static List<int[]> freeLargeArrays = Lists.newArrayList();
    private static List<int[]> inUseLargeArrays = Lists.newArrayList();

    /**
     * Returned arrays may be longer than size and may still hold values from earlier use. For
     * example, with largestSize 256, a request for 300 raises largestSize to 300, drops every
     * tracked large array and returns a new int[300]; a later request for 280 gets a 300-length
     * array.
     */
    public static synchronized int[] getIntArray(int size)
    {
        int[] aint;

        if (size <= 256)
        {
            if (freeSmallArrays.isEmpty())
            {
                aint = new int[256];
                inUseSmallArrays.add(aint);
                return aint;
            }
            else
            {
                aint = freeSmallArrays.remove(freeSmallArrays.size() - 1);
                inUseSmallArrays.add(aint);
                return aint;
            }
        }
        else if (size > largestSize)
        {
            // Clearing both large lists drops arrays of the old, shorter length, so every pooled
            // large array keeps the current length.
            largestSize = size;
            freeLargeArrays.clear();
            inUseLargeArrays.clear();
            aint = new int[largestSize];
            inUseLargeArrays.add(aint);
            return aint;
        }
        else if (freeLargeArrays.isEmpty())
        {
            aint = new int[largestSize];
            inUseLargeArrays.add(aint);
            return aint;
        }
        else
        {
            aint = freeLargeArrays.remove(freeLargeArrays.size() - 1);
            inUseLargeArrays.add(aint);
            return aint;
        }
    }

    public static synchronized void resetIntCache()
    {
        // Each reset drops one free array from each pool before refilling; with 3 free and 2 in
        // use, free ends at 4.
        if (!freeLargeArrays.isEmpty())
        {
            freeLargeArrays.remove(freeLargeArrays.size() - 1);
        }

        if (!freeSmallArrays.isEmpty())
        {
            freeSmallArrays.remove(freeSmallArrays.size() - 1);
        }

        freeLargeArrays.addAll(inUseLargeArrays);
        freeSmallArrays.addAll(inUseSmallArrays);
        inUseLargeArrays.clear();
        inUseSmallArrays.clear();
    }

    public static synchronized String getCacheSizes()
    {
        // Reports the free large, free small, in-use large and in-use small counts, in that order.
        return new StringBuilder(decryptString(new char[]{}, "", 221)).append(freeLargeArrays.size()).append(decryptString(new char[]{}, "", 151)).append(freeSmallArrays.size()).append(decryptString(new char[]{}, "", 228)).append(inUseLargeArrays.size()).append(decryptString(new char[]{}, "", 120)).append(inUseSmallArrays.size()).toString();
    }

    /**
     * Shifts each char of data in place by keyNum minus the key char, cycling through keyString.
     */
    private static String decryptString(char[] data, String keyString, int keyNum) {
        int keyPos = 0;
        for (int pos = 0; pos < data.length; pos++) {
            data[pos] += keyNum - keyString.charAt(keyPos % keyString.length());
            keyPos++;
        }
        return new String(data);
    }
}
