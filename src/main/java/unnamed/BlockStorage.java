/*
 * Stores one block state per cell of a 16×16×256 region as 16-bit ids in a flat array of 65536
 * entries, mapping coordinates to an index and ids to states through Block.BLOCK_STATE_IDS.
 */
package unnamed;

public class BlockStorage
{
    private final short[] data = new short[65536];
    private final SortedCollections defaultState = Constants.AIR.getDefaultState();

    public SortedCollections getState(int x, int y, int z)
    {
        // Packs x into bits 12-15, z into bits 8-11 and y into bits 0-7, so x=1, z=2, y=3 gives
        // 4096+512+3=4611; values outside 0-15, 0-15 and 0-255 are not masked and spill into the
        // neighbouring bits.
        int i = x << 12 | z << 8 | y;
        return this.getStateByIndex(i);
    }

    public SortedCollections getStateByIndex(int index)
    {
        if (index >= 0 && index < this.data.length)
        {
            SortedCollections blockstate = (SortedCollections)Block.BLOCK_STATE_IDS.getByIndex(this.data[index]);
            // An id with no registered state reads back as the default state of Constants.AIR
            // instead of null.
            return blockstate != null ? blockstate : this.defaultState;
        }
        else
        {
            throw new IndexOutOfBoundsException(decodeText(new char[]{}, "", 161));
        }
    }

    public void setState(int x, int y, int z, SortedCollections state)
    {
        int i = x << 12 | z << 8 | y;
        this.setStateByIndex(i, state);
    }

    public void setStateByIndex(int index, SortedCollections state)
    {
        if (index >= 0 && index < this.data.length)
        {
            // The cast narrows the registry id to 16 bits.
            this.data[index] = (short)Block.BLOCK_STATE_IDS.get(state);
        }
        else
        {
            throw new IndexOutOfBoundsException(decodeText(new char[]{}, "", 161));
        }
    }

    private static String decodeText(char[] chars, String key, int offset)
    {
        int i = 0;

        for (int j = 0; j < chars.length; ++i)
        {
            chars[j] = (char)(chars[j] + offset - key.charAt(i % key.length()));
            ++j;
        }

        return new String(chars);
    }
}
