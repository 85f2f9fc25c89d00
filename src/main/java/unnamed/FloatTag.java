package unnamed;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;

/** A tag holding one float. */
public class FloatTag extends Tag2.NumericTag {
    private float data;

    FloatTag() {
    }

    public FloatTag(float data) {
        this.data = data;
    }

    @Override
    void write(DataOutput output) throws IOException {
        output.writeFloat(this.data);
    }

    @Override
    void load(DataInput input, int depth, SizeTracker sizeTracker) throws IOException {
        // Accounts 32 bits for the float read.
        sizeTracker.accountBits(32L);
        this.data = input.readFloat();
    }

    @Override
    public byte getId() {
        return 5;
    }

    @Override
    public Tag2 copy() {
        return new FloatTag(this.data);
    }

    @Override
    public String toString() {
        return "" + this.data + "f";
    }

    @Override
    public boolean equals(Object other) {
        // Bit comparison: NaN equals NaN, while 0.0f and -0.0f differ.
        return super.equals(other) && Float.floatToIntBits(this.data) == Float.floatToIntBits(((FloatTag) other).data);
    }

    @Override
    public int hashCode() {
        // Uses the same bits as equals, so equal tags hash equally.
        return super.hashCode() ^ Float.floatToIntBits(this.data);
    }

    @Override
    public long getLong() {
        // Narrowing truncates toward zero: 3.7f gives 3, -3.7f gives -3, NaN gives 0.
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
