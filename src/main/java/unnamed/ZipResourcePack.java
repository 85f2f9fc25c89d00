/*
 * Serves resources from a zip archive that is opened lazily on first access and kept open until
 * closed. Entry reads, existence checks and domain listing all go through the same cached ZipFile.
 * getDomains reports the second path segment of entries under a decoded prefix and logs rather
 * than returns any that are not lower-case. close releases the archive and clears the cache so a
 * later access reopens it; finalize also calls close.
 */
package unnamed;

import com.google.common.base.Splitter;
import com.google.common.collect.Lists;
import com.google.common.collect.Sets;

import java.io.Closeable;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.Collections;
import java.util.Enumeration;
import java.util.List;
import java.util.Set;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

public class ZipResourcePack extends AbstractResourcePack implements Closeable
{
	/**
	 * Splits on '/', drops empty segments and yields at most three parts, so "a/b/c/d" gives ["a",
	 * "b", "c/d"].
	 */
	public static final Splitter PATH_SPLITTER = Splitter.on('/').omitEmptyStrings().limit(3);
    /**
     * Null until the first getZipFile call and again after close.
     */
    private ZipFile zipFile;

    public ZipResourcePack(File resourcePackFileIn)
    {
        super(resourcePackFileIn);
    }

    private ZipFile getZipFile() throws IOException
    {
        if (this.zipFile == null)
        {
            this.zipFile = new ZipFile(this.resourcePackFile);
        }

        return this.zipFile;
    }

    /**
     * Get input stream by resource location name.
     */
    @Override
    protected InputStream getInputStream(String name) throws IOException
    {
        ZipFile zipfile = this.getZipFile();
        ZipEntry zipentry = zipfile.getEntry(name);

        // A missing entry raises ResourcePackException naming the file and entry, never returns
        // null.
        if (zipentry == null)
        {
            throw new ResourcePackException(this.resourcePackFile, name);
        }
        else
        {
            return zipfile.getInputStream(zipentry);
        }
    }

    /**
     * Does a resource by the given name exist?
     */
    @Override
    public boolean resourceExists(String name)
    {
        try
        {
            return this.getZipFile().getEntry(name) != null;
        }
        catch (IOException e)
        {
            // An archive that cannot be opened is treated as having no entries.
            return false;
        }
    }

    /**
     * Get a set of resource domains defined by this resource pack.
     */
    @Override
    public Set<String> getDomains()
    {
        ZipFile zipfile;

        try
        {
            zipfile = this.getZipFile();
        }
        catch (IOException e)
        {
            // The same open failure yields an empty domain set instead of an exception.
            return Collections.<String>emptySet();
        }

        Enumeration<? extends ZipEntry> enumeration = zipfile.entries();
        Set<String> set = Sets.<String>newHashSet();

        while (enumeration.hasMoreElements())
        {
            ZipEntry zipentry = enumeration.nextElement();
            String s = zipentry.getName();

            if (s.startsWith(decode(new char[]{}, "", 206)))
            {
                List<String> list = Lists.<String>newArrayList(PATH_SPLITTER.split(s));

                // Entries need at least two segments; "x/dom/file" gives the domain "dom", and
                // duplicates collapse in the set.
                if (list.size() > 1)
                {
                    String s1 = list.get(1);

                    // toLowerCase uses the default locale; names with upper-case letters are
                    // logged and skipped.
                    if (!s1.equals(s1.toLowerCase()))
                    {
                        this.logInvalidDomain(s1);
                    }
                    else
                    {
                        set.add(s1);
                    }
                }
            }
        }

        return set;
    }

    @Override
    protected void finalize() throws Throwable
    {
        // Closing here releases the archive if the pack is discarded without close.
        this.close();
        super.finalize();
    }

    @Override
    public void close() throws IOException
    {
        // Calling close twice is harmless, and clearing the field lets getZipFile reopen the
        // archive.
        if (this.zipFile != null)
        {
            this.zipFile.close();
            this.zipFile = null;
        }
    }

    /**
     * Shifts each char by i minus the cycling char of random, in place, as in the other decode
     * routines.
     */
    private static String decode(char[] chars, String random, int i) {
        int v = 0;
        for (int n = 0; n < chars.length; n++, v++) chars[n] = (char) (chars[n] + i - random.charAt(v % random.length()));
        return new String(chars);
    }
}
