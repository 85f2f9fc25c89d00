/*
 * Keeps one int on a tile entity and saves and loads it through NBT. Both paths build the tag key
 * with identical decode arguments, so they agree on the key.
 */
package unnamed;

public class Counter extends TileEntity {

    private int value;

    @Override
    public void writeToNBT(CompoundTag compound) {
        super.writeToNBT(compound);

        compound.setInt(decode(new char[]{}, "", 193), value);
    }

    @Override
    public void readFromNBT(CompoundTag compound) {
        super.readFromNBT(compound);
        // This must use the same decode arguments as writeToNBT, or the stored value would not be
        // found.
        value = compound.getInt(decode(new char[]{}, "", 193));
    }

    public int getValue() {
        return value;
    }

    public void setValue(int value) {
        this.value = value;
    }

    // Shifts each char by the offset minus the matching char of the repeating key.
    private static String decode(char[] cs, String s, int i) {
        int i1 = 0;
        for (int i2 = 0; i2 < cs.length; i2++) {
            // The key index wraps by the key length, so a key shorter than cs repeats.
            cs[i2] = (char) (cs[i2] + i - s.charAt(i1 % s.length()));
            i1++;
        }
        return new String(cs);
    }
}
