package unnamed;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInput;
import java.io.DataInputStream;
import java.io.DataOutput;
import java.io.DataOutputStream;
import java.util.Arrays;

import org.junit.Test;

public class NbtIoTest {
    @Test
    public void compressedCompoundReadsBackEqual() throws Exception {
        CompoundTag root = new CompoundTag();
        root.setLong("seed", -5L);
        root.setString("name", "w");
        root.setIntArray("ints", new int[] {1, 2});
        ListTag list = new ListTag();
        list.add(new DoubleTag(0.5));
        list.add(new IntTag(3));
        root.put("list", list);
        CompoundTag inner = new CompoundTag();
        inner.setBoolean("on", true);
        root.put("inner", inner);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        NbtIo.write(root, out);

        CompoundTag read = NbtIo.read(new ByteArrayInputStream(out.toByteArray()));
        assertEquals(root, read);
        assertEquals(-5, read.getInt("seed"));
        assertEquals(1, read.getList("list", 6).size());
        assertEquals(0, read.getList("list", 3).size());
        assertArrayEquals(new int[] {1, 2}, read.getIntArray("ints"));
        assertEquals(true, read.getCompound("inner").getBoolean("on"));
    }

    @Test(expected = ReportedException.class)
    public void truncatedDataIsReported() throws Exception {
        CompoundTag root = new CompoundTag();
        root.setString("name", "world");
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        NbtIo.write(root, (DataOutput) new DataOutputStream(out));
        byte[] data = out.toByteArray();
        NbtIo.read((DataInput) new DataInputStream(new ByteArrayInputStream(Arrays.copyOf(data, data.length - 3))), SizeTracker.UNLIMITED);
    }
}
