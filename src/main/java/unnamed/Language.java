/*
 * Describes a language by code, region, display name and text direction. Equality, hashing and
 * ordering all depend on the language code alone.
 */
package unnamed;

public class Language implements Comparable
{
    /**
     * The language code for this Language Object.
     */
    private final String languageCode;

    /**
     * The region code for this Language Object.
     */
    private final String region;

    /**
     * The name of this Language Object.
     */
    private final String name;
    private final boolean bidirectional;

    public Language(String languageCodeIn, String regionIn, String nameIn, boolean bidirectionalIn)
    {
        this.languageCode = languageCodeIn;
        this.region = regionIn;
        this.name = nameIn;
        this.bidirectional = bidirectionalIn;
    }

    public String getLanguageCode()
    {
        return this.languageCode;
    }

    public boolean isBidirectional()
    {
        return this.bidirectional;
    }

    @Override
    public String toString()
    {
        // The decoded pattern receives the name first, then the region.
        return String.format(decode(new char[] {}, "", 187), new Object[] {this.name, this.region});
    }

    @Override
    public boolean equals(Object other)
    {
        // Two languages with code "en" but different names or regions count as equal, which keeps
        // this consistent with hashCode.
        return this == other ? true : (!(other instanceof Language) ? false : this.languageCode.equals(((Language)other).languageCode));
    }

    @Override
    public int hashCode()
    {
        return this.languageCode.hashCode();
    }

    public int compareTo(Language other)
    {
        // Orders by String.compareTo on the codes, so sorting follows character values, not
        // display names.
        return this.languageCode.compareTo(other.languageCode);
    }

    @Override
    public int compareTo(Object other)
    {
        // The raw Comparable form casts, so comparing with a non-Language throws
        // ClassCastException.
        return this.compareTo((Language)other);
    }

    /**
     * Shifts each character by subtract minus the key character at the same position, cycling
     * through the key.
     */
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
