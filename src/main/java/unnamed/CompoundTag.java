/*
 * Stores a set of named child tags in a map and reads or writes them as a stream of entries, each
 * a type byte, a UTF key and the tag's own payload, ended by a zero byte. During load, each
 * entry's payload is read by readTag, which recurses into nested tags with the depth raised by one
 * and charges the shared SizeTracker for every entry. Typed setters wrap values in the matching
 * tag class. Getters return a zero, an empty value or a fresh object when the key is missing or
 * holds another type. merge folds another compound into this one, merging nested compounds in
 * place.
 */
package unnamed;

import com.google.common.collect.Maps;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Callable;

public class CompoundTag
extends Tag2 {
    /**
     * Owns the children; keys are unique, and as a HashMap its iteration order (used by write,
     * toString and copy) is unspecified.
     */
    private Map<String, Tag2> tags = Maps.newHashMap();

    @Override
    void write(DataOutput output) throws IOException {
        // Each entry goes out as id byte, UTF key, payload; the closing zero byte is what load's
        // loop stops on.
        for (String key : tags.keySet()) {
            Tag2 tag = tags.get(key);
            writeNamedTag(key, tag, output);
        }
        output.writeByte(0);
    }

    @Override
    void load(DataInput input, int depth, SizeTracker sizeTracker) throws IOException {
        // Charges 384 bits for the compound itself before reading, and refuses nesting deeper than
        // 512, since each nested compound arrives with depth plus one.
        sizeTracker.accountBits(384L);
        if (depth > 512) {
            throw new RuntimeException(lookupString(new char[]{}, "", 129));
        }
        // Clearing first means loading into a reused instance keeps none of its old entries.
        tags.clear();
        byte type;
        while ((type = CompoundTag.readType(input, sizeTracker)) != 0) {
            String key = CompoundTag.readKey(input, sizeTracker);
            // Per-entry cost is 224 bits plus 16 per key character, e.g. a 3-character key costs
            // 224 + 48 = 272.
            sizeTracker.accountBits(224 + 16 * key.length());
            Tag2 tag = CompoundTag.readTag(type, key, input, depth + 1, sizeTracker);
            // For a new key nothing more is charged; a repeated key replaces the earlier value and
            // costs another 288 bits.
            if (tags.put(key, tag) == null) continue;
            sizeTracker.accountBits(288L);
        }
    }

    public Set<String> getAllKeys() {
        return tags.keySet();
    }

    @Override
    public byte getId() {
        // Id 10 is the value the compound checks in hasTagOfType, getCompound and merge.
        return 10;
    }

    public void put(String key, Tag2 value) {
        tags.put(key, value);
    }

    public void setByte(String key, byte value) {
        tags.put(key, new ByteTag(value));
    }

    public void setShort(String key, short value) {
        tags.put(key, new ShortTag(value));
    }

    public void setInt(String key, int value) {
        tags.put(key, new IntTag(value));
    }

    public void setLong(String key, long value) {
        tags.put(key, new LongTag(value));
    }

    public void setFloat(String key, float value) {
        tags.put(key, new FloatTag(value));
    }

    public void setDouble(String key, double value) {
        tags.put(key, new DoubleTag(value));
    }

    public void setString(String key, String value) {
        tags.put(key, new StringTag(value));
    }

    public void setByteArray(String key, byte[] value) {
        tags.put(key, new ByteArrayTag(value));
    }

    public void setIntArray(String key, int[] value) {
        tags.put(key, new IntArrayTag(value));
    }

    /**
     * Stored as a byte tag of 1 or 0, read back through getByte by getBoolean.
     */
    public void setBoolean(String key, boolean value) {
        this.setByte(key, (byte)(value ? 1 : 0));
    }

    public Tag2 get(String key) {
        return tags.get(key);
    }

    /**
     * Absent keys report 0, the same id used as the end marker, so they match no stored type.
     */
    public byte getTagType(String key) {
        Tag2 tag = tags.get(key);
        return tag != null ? tag.getId() : 0;
    }

    public boolean contains(String key) {
        return tags.containsKey(key);
    }

    /**
     * Type 99 acts as a wildcard for ids 1 to 6; e.g. an int tag (id 3) asked with 99 fails the
     * exact test, then passes the range test and yields true.
     */
    public boolean hasTagOfType(String key, int type) {
        int i = this.getTagType(key);
        if (i == type) {
            return true;
        }
        if (type != 99) {
            return false;
        }
        if (i == 1 || i == 2 || i == 3 || i == 4 || i == 5 || i == 6) {
            return true;
        }
        return false;
    }

    /**
     * Numeric getters accept any id from 1 to 6 and convert through NumericTag; a missing key,
     * non-numeric tag or failed cast gives zero rather than an error.
     */
    public byte getByte(String key) {
        try {
            return !this.hasTagOfType(key, 99) ? (byte)0 : ((Tag2.NumericTag)tags.get(key)).getByte();
        }
        catch (ClassCastException e) {
            return 0;
        }
    }

    public short getShort(String key) {
        try {
            return !this.hasTagOfType(key, 99) ? (short)0 : ((Tag2.NumericTag)tags.get(key)).getShort();
        }
        catch (ClassCastException e) {
            return 0;
        }
    }

    public int getInt(String key) {
        try {
            return !this.hasTagOfType(key, 99) ? 0 : ((Tag2.NumericTag)tags.get(key)).getInt();
        }
        catch (ClassCastException e) {
            return 0;
        }
    }

    public long getLong(String key) {
        try {
            return !this.hasTagOfType(key, 99) ? 0L : ((Tag2.NumericTag)tags.get(key)).getLong();
        }
        catch (ClassCastException e) {
            return 0L;
        }
    }

    public float getFloat(String key) {
        try {
            return !this.hasTagOfType(key, 99) ? 0.0f : ((Tag2.NumericTag)tags.get(key)).getFloat();
        }
        catch (ClassCastException e) {
            return 0.0f;
        }
    }

    public double getDouble(String key) {
        try {
            return !this.hasTagOfType(key, 99) ? 0.0 : ((Tag2.NumericTag)tags.get(key)).getDouble();
        }
        catch (ClassCastException e) {
            return 0.0;
        }
    }

    /**
     * Only id 8 counts as a string here; anything else gives an empty string.
     */
    public String getString(String key) {
        try {
            return !this.hasTagOfType(key, 8) ? "" : tags.get(key).getString();
        }
        catch (ClassCastException e) {
            return "";
        }
    }

    /**
     * Unlike the numeric getters, a failed cast here builds a crash report naming the key and
     * expected type and throws it unchecked.
     */
    public byte[] getByteArray(String key) {
        try {
            return !this.hasTagOfType(key, 7) ? new byte[0] : ((ByteArrayTag)tags.get(key)).getData();
        }
        catch (ClassCastException e) {
            throw new ReportedException(this.createReport(key, 7, e));
        }
    }

    public int[] getIntArray(String key) {
        try {
            return !this.hasTagOfType(key, 11) ? new int[0] : ((IntArrayTag)tags.get(key)).getIntArray();
        }
        catch (ClassCastException e) {
            throw new ReportedException(this.createReport(key, 11, e));
        }
    }

    /**
     * The fresh compound returned for a missing key is not stored, so writes to it do not reach
     * this compound.
     */
    public CompoundTag getCompound(String key) {
        try {
            return !this.hasTagOfType(key, 10) ? new CompoundTag() : (CompoundTag)tags.get(key);
        }
        catch (ClassCastException e) {
            throw new ReportedException(this.createReport(key, 10, e));
        }
    }

    /**
     * A non-empty list whose element type differs gives a new empty list, e.g. three int elements
     * asked for as type 10; an empty stored list is returned whatever type is asked.
     */
    public ListTag getList(String key, int type) {
        try {
            if (this.getTagType(key) != 9) {
                return new ListTag();
            }
            ListTag list = (ListTag)tags.get(key);
            return list.size() > 0 && list.getElementType() != type ? new ListTag() : list;
        }
        catch (ClassCastException e) {
            throw new ReportedException(this.createReport(key, 9, e));
        }
    }

    /**
     * Any non-zero byte counts as true, including numeric tags narrowed by getByte.
     */
    public boolean getBoolean(String key) {
        if (this.getByte(key) != 0) {
            return true;
        }
        return false;
    }

    public void remove(String key) {
        tags.remove(key);
    }

    @Override
    public String toString() {
        StringBuilder stringBuilder = new StringBuilder(CompoundTag.lookupString(new char[]{}, "", 220));
        // Entries print as key:value joined by commas, each value rendered by its own toString, so
        // nested tags recurse.
        for (Map.Entry<String, Tag2> entry : tags.entrySet()) {
            if (stringBuilder.length() != 1) {
                stringBuilder.append(',');
            }
            stringBuilder.append(entry.getKey()).append(':').append(entry.getValue());
        }
        return stringBuilder.append('}').toString();
    }

    @Override
    public boolean isEmpty() {
        return tags.isEmpty();
    }

    /**
     * The found and expected type names are supplied as callables, so they are computed only when
     * the report reads them.
     */
    private CrashReport createReport(final String key, final int expectedType, ClassCastException ex) {
        CrashReport crashreport = CrashReport.makeCrashReport(ex, CompoundTag.lookupString(new char[]{}, "", 153));
        CrashReportCategory crashreportcategory = crashreport.makeCategoryDepth(CompoundTag.lookupString(new char[]{}, "", 125), 1);
        crashreportcategory.addDetail(CompoundTag.lookupString(new char[]{}, "", 194), new Callable<String>(){
            @Override
            public String call() throws Exception {
                // Looks the key up again at call time and indexes tagNames by the found id.
                return Tag2.tagNames[tags.get(key).getId()];
            }
        });
        crashreportcategory.addDetail(CompoundTag.lookupString(new char[]{}, "", 228), new Callable<String>(){
            @Override
            public String call() throws Exception {
                return Tag2.tagNames[expectedType];
            }
        });
        crashreportcategory.addCrashSection(CompoundTag.lookupString(new char[]{}, "", 130), key);
        return crashreport;
    }

    @Override
    public Tag2 copy() {
        CompoundTag compound = new CompoundTag();
        for (String key : tags.keySet()) {
            compound.put(key, tags.get(key).copy());
        }
        return compound;
    }

    @Override
    public boolean equals(Object other) {
        // The cast relies on super.equals having accepted other; comparing entry sets makes order
        // irrelevant and compares children by their own equals.
        if (super.equals(other)) {
            CompoundTag compound = (CompoundTag)other;
            return tags.entrySet().equals(compound.tags.entrySet());
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Mixes in the map's hash, matching equals, which compares map contents.
        return super.hashCode() ^ tags.hashCode();
    }

    /**
     * An id of 0 writes only the byte, with no name or payload after it.
     */
    private static void writeNamedTag(String name, Tag2 data, DataOutput output) throws IOException {
        output.writeByte(data.getId());
        if (data.getId() != 0) {
            output.writeUTF(name);
            data.write(output);
        }
    }

    private static byte readType(DataInput input, SizeTracker sizeTracker) throws IOException {
        return input.readByte();
    }

    private static String readKey(DataInput input, SizeTracker sizeTracker) throws IOException {
        return input.readUTF();
    }

    /**
     * Creates an empty tag for the id, then lets it read its payload; an IOException becomes an
     * unchecked ReportedException carrying the key and id.
     */
    static Tag2 readTag(byte id, String key, DataInput input, int depth, SizeTracker sizeTracker) throws IOException {
        Tag2 tag = Tag2.createTag(id);
        try {
            tag.load(input, depth, sizeTracker);
            return tag;
        }
        catch (IOException e) {
            CrashReport crashreport = CrashReport.makeCrashReport(e, CompoundTag.lookupString(new char[]{}, "", 216));
            CrashReportCategory crashreportcategory = crashreport.makeCategory(CompoundTag.lookupString(new char[]{}, "", 175));
            crashreportcategory.addCrashSection(CompoundTag.lookupString(new char[]{}, "", 130), key);
            crashreportcategory.addCrashSection(CompoundTag.lookupString(new char[]{}, "", 226), Byte.valueOf(id));
            throw new ReportedException(crashreport);
        }
    }

    /**
     * Nested compounds present on both sides merge recursively; any other value replaces this
     * side's with a copy, e.g. {a:{x:1}} merged with {a:{y:2}, b:5} gives {a:{x:1,y:2}, b:5}.
     */
    public void merge(CompoundTag other) {
        for (String key : other.tags.keySet()) {
            Tag2 tag = other.tags.get(key);
            if (tag.getId() == 10) {
                if (this.hasTagOfType(key, 10)) {
                    // hasTagOfType has confirmed id 10, so this returns the stored child and the
                    // merge changes it in place.
                    CompoundTag compound = this.getCompound(key);
                    compound.merge((CompoundTag)tag);
                    continue;
                }
                this.put(key, tag.copy());
                continue;
            }
            this.put(key, tag.copy());
        }
    }

    /**
     * Shifts each character by i minus the next character of s, cycling through s, and builds the
     * result from the changed array.
     */
    private static String lookupString(char[] cs, String s, int i) {
        int i2 = 0;
        for (int i1 = 0; i1 < cs.length; ++i1) {
            cs[i1] = (char)(cs[i1] + i - s.charAt(i2++ % s.length()));
        }
        return new String(cs);
    }
}
