/*
 * Holds an immutable namespace and path pair with a colon-joined text form, and equality and
 * hashing based on both parts. Both public constructors funnel into the protected varargs
 * constructor: a single name is first split at its colon by splitResourceName, while a
 * two-argument call passes its parts straight through.
 */
package unnamed;

import org.apache.commons.lang3.StringUtils;
import org.apache.commons.lang3.Validate;

public class ResourceLocation {
    protected final String namespace;
    protected final String path;

    protected ResourceLocation(int overloadMarker, String... parts) {
        // An empty or null namespace falls back to a decoded default; any other namespace is
        // lower-cased, while the path keeps its case.
        this.namespace = StringUtils.isEmpty(parts[0]) ? decodeString(new char[]{}, "", 191) : parts[0].toLowerCase();
        this.path = parts[1];
        // Throws NullPointerException when no path was given, so later equals, hashCode and
        // toString can rely on it.
        Validate.notNull(this.path);
    }

    public ResourceLocation(String resourceName) {
        this(0, splitResourceName(resourceName));
    }

    public ResourceLocation(String resourceDomainIn, String resourcePathIn) {
        this(0, resourceDomainIn, resourcePathIn);
    }

    protected static String[] splitResourceName(String toSplit) {
        String[] astring = new String[]{null, toSplit};
        // 58 is the character code of a colon. For "ns:path", i is 2, so the result is {"ns",
        // "path"}; for "a:b" or ":b", i is at most 1, so the namespace stays null and the
        // constructor applies its default.
        int i = toSplit.indexOf(58);

        if (i >= 0) {
            astring[1] = toSplit.substring(i + 1, toSplit.length());

            if (i > 1) {
                astring[0] = toSplit.substring(0, i);
            }
        }

        return astring;
    }

    public String getPath() {
        return this.path;
    }

    public String getNamespace() {
        return this.namespace;
    }

    public String toString() {
        return this.namespace + ':' + this.path;
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof ResourceLocation)) {
            return false;
        } else {
            ResourceLocation resourcelocation = (ResourceLocation) other;
            return this.namespace.equals(resourcelocation.namespace) && this.path.equals(resourcelocation.path);
        }
    }

    public int hashCode() {
        // Combines the same two fields equals compares, so equal locations hash alike.
        return 31 * this.namespace.hashCode() + this.path.hashCode();
    }

    // Shifts each char by the offset minus the matching key char
    private static String decodeString(char[] cs, String s, int i) {
        int i1 = 0;
        for (int i2 = 0; i2 < cs.length; i2++) {
            cs[i2] = (char) (cs[i2] + i - s.charAt(i1 % s.length()));
            i1++;
        }
        return new String(cs);
    }
}
