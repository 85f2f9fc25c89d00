package unnamed;

public class ScheduledTick implements Comparable
{
    /** The id number for the next tick. Used to differentiate between ticks at the same time and priority. */
    private static long tickId;
    private final Block block;
    public final IntVec3 position;
    /** Time this tick is scheduled to occur at. */
    public long scheduledTime;
    /** The priority of this tick. Ticks with the smallest priority number will be processed first */
    public int priority;
    private long tickEntryID = tickId++;

    public ScheduledTick(IntVec3 pos, Block block)
    {
        this.position = pos;
        this.block = block;
    }

    @Override
    public boolean equals(Object other)
    {
        if (!(other instanceof ScheduledTick))
        {
            return false;
        }
        else
        {
            ScheduledTick nextticklistentry = (ScheduledTick)other;
            return this.position.equals(nextticklistentry.position) && Block.isSameBlock(this.block, nextticklistentry.block);
        }
    }

    @Override
    public int hashCode()
    {
        return this.position.hashCode();
    }

    public ScheduledTick setScheduledTime(long time)
    {
        this.scheduledTime = time;
        return this;
    }

    public void setPriority(int priority)
    {
        this.priority = priority;
    }

    public int compare(ScheduledTick other)
    {
        return this.scheduledTime < other.scheduledTime ? -1 : (this.scheduledTime > other.scheduledTime ? 1 : (this.priority != other.priority ? this.priority - other.priority : (this.tickEntryID < other.tickEntryID ? -1 : (this.tickEntryID > other.tickEntryID ? 1 : 0))));
    }

    @Override
    public String toString()
    {
        return Block.getBlockName(this.block) + decodeString(new char[]{}, "", 166) + this.position + decodeString(new char[]{}, "", 134) + this.scheduledTime + decodeString(new char[]{}, "", 134) + this.priority + decodeString(new char[]{}, "", 134) + this.tickEntryID;
    }

    public Block getBlock()
    {
        return this.block;
    }

    @Override
    public int compareTo(Object other)
    {
        return this.compare((ScheduledTick)other);
    }

    /** Builds a string by shifting each char by the offset minus the matching key char. */
    private static String decodeString(char[] chars, String key, int offset)
    {
        int keyIndex = 0;
        for (int index = 0; index < chars.length; index++)
        {
            chars[index] = (char)(chars[index] + offset - key.charAt(keyIndex % key.length()));
            keyIndex++;
        }
        return new String(chars);
    }
}
