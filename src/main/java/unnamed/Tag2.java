/*
 * The root of the tag types: each subclass writes and loads its payload through the Java data
 * streams and reports its id, createTag turns an id read from input into an empty tag of that type
 * for load to fill, and tagNames gives the printable name for an id. Equality and hash start from
 * the id alone, and the subclasses add their payload to both.
 */
package unnamed;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;

/** Base of the stored data tags: each type writes its payload, reads it back and tells its type id. */
public abstract class Tag2 {
    /**
     * Indexed by tag id, in the same order as the cases of createTag.
     */
    public static final String[] tagNames = new String[] {"END", "BYTE", "SHORT", "INT", "LONG", "FLOAT", "DOUBLE", "BYTE[]", "STRING", "LIST", "COMPOUND", "INT[]"};

    abstract void write(DataOutput output) throws IOException;

    /**
     * Readers pass a SizeTracker, which throws once the charged bits go over its limit.
     */
    abstract void load(DataInput input, int depth, SizeTracker sizeTracker) throws IOException;

    public abstract byte getId();

    public abstract Tag2 copy();

    public boolean isEmpty() {
        return false;
    }

    public String getString() {
        return this.toString();
    }

    /**
     * Any id outside 0 to 11 is not a tag type and fails with IOException.
     */
    static Tag2 createTag(byte id) throws IOException {
        switch (id) {
            case 0: return new EndTag();
            case 1: return new ByteTag();
            case 2: return new ShortTag();
            case 3: return new IntTag();
            case 4: return new LongTag();
            case 5: return new FloatTag();
            case 6: return new DoubleTag();
            case 7: return new ByteArrayTag();
            case 8: return new StringTag();
            case 9: return new ListTag();
            case 10: return new CompoundTag();
            case 11: return new IntArrayTag();
            default: throw new IOException("Unknown tag type " + id);
        }
    }

    @Override
    public boolean equals(Object other) {
        // Only the ids are compared here; tags of the same id with different payloads are told
        // apart by the subclasses' overrides.
        return other instanceof Tag2 && this.getId() == ((Tag2) other).getId();
    }

    @Override
    public int hashCode() {
        return this.getId();
    }

    /** A tag holding one number, readable as any numeric type. */
    public abstract static class NumericTag extends Tag2 {
        public abstract long getLong();

        public abstract int getInt();

        public abstract short getShort();

        public abstract byte getByte();

        public abstract double getDouble();

        public abstract float getFloat();
    }
}
