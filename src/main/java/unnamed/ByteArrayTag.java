package unnamed;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;
import java.util.Arrays;

/** A tag holding an array of bytes. */
public class ByteArrayTag extends Tag2 {
    private byte[] data;

    ByteArrayTag() {
        this.data = new byte[0];
    }

    public ByteArrayTag(byte[] data) {
        // Keeps the given array itself, so later changes to it show in the tag.
        this.data = data;
    }

    @Override
    void write(DataOutput output) throws IOException {
        output.writeInt(this.data.length);
        output.write(this.data);
    }

    @Override
    void load(DataInput input, int depth, SizeTracker sizeTracker) throws IOException {
        // A negative length fails at the array allocation with NegativeArraySizeException.
        int length = input.readInt();
        // Counts the 4-byte length plus one byte per element: a 10-byte array adds 32 + 80 = 112
        // bits.
        sizeTracker.accountBits(32L + 8L * length);
        this.data = new byte[length];
        input.readFully(this.data);
    }

    @Override
    public byte getId() {
        return 7;
    }

    public byte[] getData() {
        return this.data;
    }

    @Override
    public Tag2 copy() {
        // Clones the array, so the copy shares no bytes with this tag.
        return new ByteArrayTag(this.data.clone());
    }

    @Override
    public String toString() {
        return "[" + this.data.length + " bytes]";
    }

    @Override
    public boolean equals(Object other) {
        return super.equals(other) && Arrays.equals(this.data, ((ByteArrayTag) other).data);
    }

    @Override
    public int hashCode() {
        return super.hashCode() ^ Arrays.hashCode(this.data);
    }
}
