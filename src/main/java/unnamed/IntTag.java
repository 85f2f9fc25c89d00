package unnamed;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;

/** A tag holding one int. */
public class IntTag extends Tag2.NumericTag {
    private int data;

    IntTag() {
    }

    public IntTag(int data) {
        this.data = data;
    }

    @Override
    void write(DataOutput output) throws IOException {
        output.writeInt(this.data);
    }

    @Override
    void load(DataInput input, int depth, SizeTracker sizeTracker) throws IOException {
        // One int is charged as 32 bits, the same size it takes on the wire.
        sizeTracker.accountBits(32L);
        this.data = input.readInt();
    }

    @Override
    public byte getId() {
        return 3;
    }

    @Override
    public Tag2 copy() {
        return new IntTag(this.data);
    }

    @Override
    public String toString() {
        return "" + this.data;
    }

    @Override
    public boolean equals(Object other) {
        return super.equals(other) && this.data == ((IntTag) other).data;
    }

    @Override
    public int hashCode() {
        return super.hashCode() ^ this.data;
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
        // Narrowing keeps only the low bits, e.g. 70000 gives 4464.
        return (short) this.data;
    }

    @Override
    public byte getByte() {
        // Keeps the low 8 bits, e.g. 300 gives 44.
        return (byte) this.data;
    }

    @Override
    public double getDouble() {
        return (double) this.data;
    }

    @Override
    public float getFloat() {
        // Ints above 2^24 can round, e.g. 16777217 becomes 16777216.0f.
        return (float) this.data;
    }
}
