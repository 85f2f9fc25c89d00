package unnamed;

public final class AdventureBlockData
{
/** Tag data holding the list of blocks to check against. */
private CompoundTag tagCompound;
/** The block that was most recently checked with this predicate. */
private Block attachment = null;
/** The result of the most recent check. */
private boolean verified = false;

/**
 * Checks whether the given block is in the tag's block list. The result for the last block checked is cached.
 */
public boolean containsBlock(Block blockIn)
{
if (blockIn == attachment) {
return verified;
} else {
attachment = blockIn;

if (hasTagCompound() && tagCompound.hasKey(unscramble(new char[]{}, "", 146), 9)) {

ListTag nbttaglist = tagCompound.getTagList(unscramble(new char[]{}, "", 146), 8);

for (int i = 0; i < nbttaglist.size(); ++i)
{
if (Block.readFromTag(nbttaglist.get(i)) == blockIn)
{
verified = true;
return true;
}
}
}

verified = false;
return false;
}
}

private static String unscramble(final char[] s, final String key, final int number)
    {
        int k = 0;
        final char[] c = s;
        for (int length = c.length, i = 0; i < length; ++i) {
            c[i] = (char) (c[i] + number - key.charAt(k++ % key.length()));
        }
        return new String(c);
    }

}
