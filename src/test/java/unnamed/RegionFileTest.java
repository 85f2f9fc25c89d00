package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.io.DataInputStream;
import java.io.DataOutput;
import java.io.DataOutputStream;
import java.io.File;
import java.util.Random;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class RegionFileTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private static void write(File world, int x, int z, CompoundTag tag) throws Exception {
        DataOutputStream out = RegionFileCache.getChunkDataOutputStream(world, x, z);
        NbtIo.write(tag, (DataOutput) out);
        out.close();
    }

    private static CompoundTag read(File world, int x, int z) throws Exception {
        DataInputStream in = RegionFileCache.getChunkDataInputStream(world, x, z);
        return in == null ? null : NbtIo.read(in);
    }

    @Test
    public void chunksReadBackAfterReopeningAndGrowing() throws Exception {
        File world = folder.getRoot();
        CompoundTag small = new CompoundTag();
        small.setInt("x", 33);
        byte[] noise = new byte[20000];
        new Random(1L).nextBytes(noise);
        CompoundTag big = new CompoundTag();
        big.setByteArray("blocks", noise);
        write(world, 33, -2, small);
        write(world, 34, -2, small);
        write(world, 33, -2, big);
        RegionFileCache.closeAll();

        assertEquals(big, read(world, 33, -2));
        assertEquals(small, read(world, 34, -2));
        assertNull(read(world, 35, -2));
        RegionFileCache.closeAll();
    }
}
