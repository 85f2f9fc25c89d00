/*
 * Immutable metadata section pairing a chat component with an int count, both fixed once by the
 * constructor.
 */
package unnamed;

public class ValueCountPair implements MetadataSection
{
    private final ChatComponent value;
    private final int count;

    public ValueCountPair(ChatComponent value, int count)
    {
        this.value = value;
        this.count = count;
    }

    public ChatComponent getValue()
    {
        return this.value;
    }

    public int getCount()
    {
        return this.count;
    }
}
