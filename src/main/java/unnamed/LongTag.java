package unnamed;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;

/** A tag holding one long. */
public class LongTag extends Tag2.NumericTag {
    private long data;

    LongTag() {
    }

    public LongTag(long data) {
        this.data = data;
    }

    @Override
    void write(DataOutput output) throws IOException {
        output.writeLong(this.data);
    }

    @Override
    void load(DataInput input, int depth, SizeTracker sizeTracker) throws IOException {
        sizeTracker.accountBits(64L);
        this.data = input.readLong();
    }

    @Override
    public byte getId() {
        return 4;
    }

    @Override
    public Tag2 copy() {
        return new LongTag(this.data);
    }

    @Override
    public String toString() {
        return "" + this.data + "L";
    }

    @Override
    public boolean equals(Object other) {
        return super.equals(other) && this.data == ((LongTag) other).data;
    }

    @Override
    public int hashCode() {
        return super.hashCode() ^ Long.valueOf(this.data).hashCode();
    }

    @Override
    public long getLong() {
        return (long) this.data;
    }

    @Override
    public int getInt() {
        return (int) this.data;
    }

    @Override
    public short getShort() {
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
