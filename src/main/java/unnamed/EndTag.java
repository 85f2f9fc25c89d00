package unnamed;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;

/** Marks the end of a compound's entries; it has no payload. */
public class EndTag extends Tag2 {
    /**
     * No payload: the id alone marks the end, so nothing is written or read.
     */
    @Override
    void write(DataOutput output) throws IOException {
    }

    @Override
    void load(DataInput input, int depth, SizeTracker sizeTracker) throws IOException {
    }

    @Override
    public byte getId() {
        return 0;
    }

    @Override
    public Tag2 copy() {
        // A new instance each time; an EndTag holds no state.
        return new EndTag();
    }

    @Override
    public String toString() {
        return "END";
    }
}
