/*
 * A tag of id 8 holding text, written and read with DataOutput.writeUTF and DataInput.readUTF, so
 * the text travels as a two-byte length followed by modified UTF-8.
 */
package unnamed;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;

/** A tag holding one text. */
public class StringTag extends Tag2 {
    private String data;

    StringTag() {
        // Starts empty, so isEmpty is true until load fills it.
        this.data = "";
    }

    public StringTag(String data) {
        this.data = data;
    }

    @Override
    void write(DataOutput output) throws IOException {
        output.writeUTF(this.data);
    }

    @Override
    void load(DataInput input, int depth, SizeTracker sizeTracker) throws IOException {
        this.data = input.readUTF();
        // Charged after the read, at 16 bits per char: a text of 10 chars counts 160 bits.
        sizeTracker.accountBits(16L * this.data.length());
    }

    @Override
    public byte getId() {
        return 8;
    }

    @Override
    public Tag2 copy() {
        return new StringTag(this.data);
    }

    @Override
    public boolean isEmpty() {
        return this.data.isEmpty();
    }

    @Override
    public String getString() {
        return this.data;
    }

    @Override
    public String toString() {
        // Wraps the text in double quotes and puts a backslash before each inner one: he"y prints
        // as "he\"y".
        return "\"" + this.data.replace("\"", "\\\"") + "\"";
    }

    @Override
    public boolean equals(Object other) {
        return super.equals(other) && this.data.equals(((StringTag) other).data);
    }

    @Override
    public int hashCode() {
        return super.hashCode() ^ this.data.hashCode();
    }
}
