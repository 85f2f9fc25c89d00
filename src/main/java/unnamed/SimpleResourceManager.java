/*
 * Looks up resources across an ordered list of packs and pairs each resource stream with an
 * optional metadata stream read from a derived location. getResource scans packs from the last
 * added to the first and returns the first pack that holds the resource, while getAllResources
 * walks them in insertion order and collects every match. Both derive the metadata location with
 * getMetaLocation and open streams through getResourceStream. When debug logging is on, that
 * method wraps streams so unclosed ones are reported at finalization. Packs must be added before
 * lookups can find anything.
 */
package unnamed;

import com.google.common.collect.Lists;

import java.io.ByteArrayOutputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.PrintStream;
import java.util.List;
import java.util.Set;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class SimpleResourceManager implements ResourceManager2
{
    private static final Logger logger = LogManager.getLogger();

    /** The Metadata Serializer. */
    private final MetadataSerializer serializer;

    /**
     * Resource packs in the order they were added; later packs take precedence.
     */
    protected final List<ResourcePack> resourcePacks = Lists.<ResourcePack>newArrayList();

    public SimpleResourceManager(MetadataSerializer frmMetadataSerializerIn)
    {
        this.serializer = frmMetadataSerializerIn;
    }

    public void addResourcePack(ResourcePack resourcePack)
    {
        this.resourcePacks.add(resourcePack);
    }

    @Override
    public Set<String> getDomains()
    {
        return null;
    }

    @Override
    public Resource getResource(ResourceLocation location) throws IOException
    {
        // Holds the first pack found, scanning downward, that has the metadata entry, even if that
        // pack lacks the resource; with packs [A, B], where B holds only metadata and A holds the
        // resource, the result reads the resource from A and the metadata from B.
        ResourcePack resourcephack = null;
        ResourceLocation resourcelocation = getMetaLocation(location);

        // Iterating from the end makes later-added packs win.
        for (int i = this.resourcePacks.size() - 1; i >= 0; --i)
        {
            ResourcePack iResourcePack1 = this.resourcePacks.get(i);

            // The metadata check runs before the resource check in the same pass, so a pack
            // holding both supplies its own metadata.
            if (resourcephack == null && iResourcePack1.resourceExists(resourcelocation))
            {
                resourcephack = iResourcePack1;
            }

            if (iResourcePack1.resourceExists(location))
            {
                InputStream inputstream = null;

                // If no pack at or above this index has metadata, the resource gets a null
                // metadata stream.
                if (resourcephack != null)
                {
                    inputstream = this.getResourceStream(resourcelocation, resourcephack);
                }

                return new SimpleResource(iResourcePack1.getPackName(), location, this.getResourceStream(location, iResourcePack1), inputstream, this.serializer);
            }
        }

        // Reached only when no pack holds the resource itself; metadata alone is not enough.
        throw new FileNotFoundException(location.toString());
    }

    /**
     * Failures from the pack while opening propagate; the debug check is made on every call, so
     * wrapping follows the current log level.
     */
    protected InputStream getResourceStream(ResourceLocation location, ResourcePack resourcePack) throws IOException
    {
        InputStream inputstream = resourcePack.getInputStream(location);
        return logger.isDebugEnabled() ? new SimpleResourceManager.TrackedInputStream(inputstream, location, resourcePack.getPackName()) : inputstream;
    }

    @Override
    public List<Resource> getAllResources(ResourceLocation location) throws IOException
    {
        List<Resource> list = Lists.<Resource>newArrayList();
        ResourceLocation resourcelocation = getMetaLocation(location);

        // Unlike getResource, metadata here comes only from the same pack as the resource, and
        // results run from lowest to highest precedence.
        for (ResourcePack iresourcepack : this.resourcePacks)
        {
            if (iresourcepack.resourceExists(location))
            {
                InputStream inputstream = iresourcepack.resourceExists(resourcelocation) ? this.getResourceStream(resourcelocation, iresourcepack) : null;
                list.add(new SimpleResource(iresourcepack.getPackName(), location, this.getResourceStream(location, iresourcepack), inputstream, this.serializer));
            }
        }

        // An empty result is reported as FileNotFoundException rather than returned as an empty
        // list.
        if (list.isEmpty())
        {
            throw new FileNotFoundException(location.toString());
        }
        else
        {
            return list;
        }
    }

    /**
     * Keeps the namespace and appends a decoded suffix to the path.
     */
    static ResourceLocation getMetaLocation(ResourceLocation location)
    {
        return new ResourceLocation(location.getNamespace(), location.getPath() + "" + decode(new char[]{}, "" ,191));
    }

    /**
     * Stream wrapper that logs where it was opened if it is finalized without being closed.
     */
    static class TrackedInputStream extends InputStream
    {
        private final InputStream inputStream;
        private final String trace;
        private boolean closed = false;

        /**
         * Printing a throwaway Exception into a buffer captures the stack at construction, so the
         * warning shows where the stream was opened.
         */
        public TrackedInputStream(InputStream sourceStream, ResourceLocation location, String packName)
        {
            this.inputStream = sourceStream;
            ByteArrayOutputStream bytearrayoutputstream = new ByteArrayOutputStream();
            (new Exception()).printStackTrace(new PrintStream(bytearrayoutputstream));
            // The warning text is built eagerly from decoded fragments, the location, the pack
            // name and the captured trace.
            this.trace = decode(new char[]{}, "", 172) + location + decode(new char[]{}, "", 202) + packName + decode(new char[]{}, "", 160) + bytearrayoutputstream.toString();
        }

        @Override
        public void close() throws IOException
        {
            this.inputStream.close();
            // The flag is set only after the delegate closes; if close throws, finalize still
            // warns.
            this.closed = true;
        }

        @Override
        protected void finalize() throws Throwable
        {
            if (!this.closed)
            {
                SimpleResourceManager.logger.warn(this.trace);
            }

            super.finalize();
        }

        @Override
        public int read() throws IOException
        {
            // Only the single-byte read is overridden, so bulk reads fall back to InputStream's
            // default, which calls this method repeatedly.
            return this.inputStream.read();
        }

        /**
         * Adds i minus the matching char of random (cycling with n mod its length) to each char,
         * changing the passed array in place; a non-empty array with an empty random throws
         * ArithmeticException.
         */
        private static String decode(char[] chars, String random, int i) {
            int v = 0;
            for (int n = 0; n < chars.length; n++, v++) chars[n] = (char) (chars[n] + i - random.charAt(v % random.length()));
            return new String(chars);
        }
    }
    /**
     * Same shifting routine as the nested class's decode, shared by the outer class.
     */
    private static String decode(char[] chars, String random, int i) {
        int v = 0;
        for (int n = 0; n < chars.length; n++, v++) chars[n] = (char) (chars[n] + i - random.charAt(v % random.length()));
        return new String(chars);
    }
}
