package unnamed;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;
import java.util.Arrays;

/** A tag holding an array of ints. */
public class IntArrayTag extends Tag2 {
    private int[] data;

    IntArrayTag() {
        this.data = new int[0];
    }

    public IntArrayTag(int[] data) {
        // The array is kept as given, and getIntArray hands back that same array; only copy clones
        // it.
        this.data = data;
    }

    @Override
    void write(DataOutput output) throws IOException {
        output.writeInt(this.data.length);
        for (int value : this.data) {
            output.writeInt(value);
        }
    }

    @Override
    void load(DataInput input, int depth, SizeTracker sizeTracker) throws IOException {
        int length = input.readInt();
        // Charges 32 bits for the length plus 32 per element before the array is allocated, e.g.
        // length 3 charges 128 bits.
        sizeTracker.accountBits(32L + 32L * length);
        // A negative length makes this allocation throw NegativeArraySizeException.
        this.data = new int[length];
        for (int i = 0; i < length; ++i) {
            this.data[i] = input.readInt();
        }
    }

    @Override
    public byte getId() {
        return 11;
    }

    public int[] getIntArray() {
        return this.data;
    }

    @Override
    public Tag2 copy() {
        return new IntArrayTag(this.data.clone());
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder("[");
        for (int i = 0; i < this.data.length; ++i) {
            // Prints e.g. [1,2,3] with no spaces; an empty array gives [].
            builder.append(i == 0 ? "" : ",").append(this.data[i]);
        }
        return builder.append(']').toString();
    }

    @Override
    public boolean equals(Object other) {
        // Compares contents, not array identity, so a copy equals its source.
        return super.equals(other) && Arrays.equals(this.data, ((IntArrayTag) other).data);
    }

    @Override
    public int hashCode() {
        return super.hashCode() ^ Arrays.hashCode(this.data);
    }
}
