/*
 * Serves a resource pack from a directory on disk. Resource names are resolved as paths under the
 * pack folder, and a resource exists only if it is a regular file there. The domains are the
 * lowercase names of the subfolders of one fixed top-level folder.
 */
package unnamed;

import com.google.common.collect.Sets;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Set;

import org.apache.commons.io.filefilter.DirectoryFileFilter;

public class FolderResourcePack extends AbstractResourcePack
{
    public FolderResourcePack(File resourcePackFileIn)
    {
        super(resourcePackFileIn);
    }

    @Override
    protected InputStream getInputStream(String resourceName) throws IOException
    {
        // The caller owns the buffered stream and must close it; a missing file surfaces as
        // FileInputStream's FileNotFoundException.
        return new BufferedInputStream(new FileInputStream(new File(this.resourcePackFile, resourceName)));
    }

    @Override
    protected boolean resourceExists(String resourceName)
    {
        // Directories and missing paths both give false.
        return (new File(this.resourcePackFile, resourceName)).isFile();
    }

    @Override
    public Set<String> getDomains()
    {
        Set<String> set = Sets.newHashSet();
        File file1 = new File(this.resourcePackFile, decode(new char[] {}, "", 207));

        if (file1.isDirectory())
        {
            File[] afile = file1.listFiles((java.io.FileFilter) DirectoryFileFilter.DIRECTORY);
            int i = afile.length;

            for (int j = 0; j < i; ++j)
            {
                File file2 = afile[j];
                String s = getRelativePath(file1, file2);

                // A name with any uppercase letter, such as "Mod", differs from its lowercase
                // form, so it is logged and left out of the set.
                if (!s.equals(s.toLowerCase()))
                {
                    logInvalidDomain(s);
                }
                else
                {
                    // The last character of the relative path is dropped before the name is
                    // stored.
                    set.add(s.substring(0, s.length() - 1));
                }
            }
        }

        return set;
    }
    
    private static String decode(char[] encodedChars, String key, int subtract)
    {
        int x = 0;
        for (int i = 0; i < encodedChars.length; i++)
        {
            encodedChars[i] = (char) (encodedChars[i] + subtract - key.charAt(x % key.length()));
            x ++;
        }
        
        return new String(encodedChars);
    }
}
