package unnamed;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;

/** A tag holding one double. */
public class DoubleTag extends Tag2.NumericTag {
    private double data;

    DoubleTag() {
    }

    public DoubleTag(double data) {
        this.data = data;
    }

    @Override
    void write(DataOutput output) throws IOException {
        output.writeDouble(this.data);
    }

    @Override
    void load(DataInput input, int depth, SizeTracker sizeTracker) throws IOException {
        // Accounts 64 bits for the double read.
        sizeTracker.accountBits(64L);
        this.data = input.readDouble();
    }

    @Override
    public byte getId() {
        return 6;
    }

    @Override
    public Tag2 copy() {
        return new DoubleTag(this.data);
    }

    @Override
    public String toString() {
        return "" + this.data + "d";
    }

    @Override
    public boolean equals(Object other) {
        // Compares bit patterns, unlike ==: NaN equals NaN, but 0.0 and -0.0 differ.
        return super.equals(other) && Double.doubleToLongBits(this.data) == Double.doubleToLongBits(((DoubleTag) other).data);
    }

    @Override
    public int hashCode() {
        // Double.hashCode also works from the bits, so it agrees with equals.
        return super.hashCode() ^ Double.valueOf(this.data).hashCode();
    }

    @Override
    public long getLong() {
        // Narrowing truncates toward zero and saturates: 2.9 gives 2, 1e20 gives Long.MAX_VALUE,
        // NaN gives 0.
        return (long) this.data;
    }

    @Override
    public int getInt() {
        return (int) this.data;
    }

    @Override
    public short getShort() {
        // Goes through int first, so 70000.0 becomes 70000, then wraps to 70000 - 65536 = 4464.
        return (short) this.data;
    }

    @Override
    public byte getByte() {
        return (byte) this.data;
    }

    @Override
    public double getDouble() {
        return (double) this.data;
    }

    @Override
    public float getFloat() {
        return (float) this.data;
    }
}
