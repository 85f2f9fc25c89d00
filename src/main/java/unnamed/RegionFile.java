package unnamed;

import java.io.BufferedInputStream;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.io.UncheckedIOException;
import java.util.ArrayList;
import java.util.List;
import java.util.zip.DeflaterOutputStream;
import java.util.zip.InflaterInputStream;

/**
 * A file holding the data of 32x32 chunks in sectors of 4096 bytes. The first sector is a table with one int per
 * chunk: the chunk's first sector shifted left by 8, or'd with its count of sectors (0 = no data). Each chunk's
 * sectors start with the length of its deflated data (an int) and a format byte, then the data.
 */
public class RegionFile {
    private static final int SECTOR_BYTES = 4096;
    private static final byte DEFLATED = 2;
    private final RandomAccessFile file;
    private final int[] locations = new int[1024];
    private final List<Boolean> freeSectors = new ArrayList<Boolean>();

    public RegionFile(File path) {
        try {
            this.file = new RandomAccessFile(path, "rw");
            if (this.file.length() < SECTOR_BYTES) {
                this.file.setLength(SECTOR_BYTES);
            }
            if (this.file.length() % SECTOR_BYTES != 0L) {
                this.file.setLength((this.file.length() / SECTOR_BYTES + 1) * SECTOR_BYTES);
            }
            int sectors = (int) (this.file.length() / SECTOR_BYTES);
            for (int i = 0; i < sectors; ++i) {
                this.freeSectors.add(i > 0);
            }
            this.file.seek(0L);
            for (int i = 0; i < this.locations.length; ++i) {
                int location = this.file.readInt();
                this.locations[i] = location;
                int first = location >> 8;
                int count = location & 255;
                if (location != 0 && first + count <= sectors) {
                    for (int s = first; s < first + count; ++s) {
                        this.freeSectors.set(s, false);
                    }
                }
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public synchronized boolean hasChunk(int x, int z) {
        return this.locations[x + z * 32] != 0;
    }

    /** The chunk's data, or null when the file holds none for it or it can't be read. */
    public synchronized DataInputStream getChunkDataInputStream(int x, int z) {
        if (x < 0 || x >= 32 || z < 0 || z >= 32) {
            return null;
        }
        int location = this.locations[x + z * 32];
        if (location == 0) {
            return null;
        }
        try {
            this.file.seek((long) (location >> 8) * SECTOR_BYTES);
            int length = this.file.readInt();
            byte format = this.file.readByte();
            if (format != DEFLATED || length < 0 || length + 5 > (location & 255) * SECTOR_BYTES) {
                return null;
            }
            byte[] data = new byte[length];
            this.file.readFully(data);
            return new DataInputStream(new BufferedInputStream(new InflaterInputStream(new ByteArrayInputStream(data))));
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }

    /** A stream for the chunk's new data; the data is stored when the stream is closed. */
    public DataOutputStream getChunkDataOutputStream(final int x, final int z) {
        if (x < 0 || x >= 32 || z < 0 || z >= 32) {
            return null;
        }
        return new DataOutputStream(new DeflaterOutputStream(new ByteArrayOutputStream() {
            @Override
            public void close() throws IOException {
                RegionFile.this.write(x, z, this.buf, this.count);
            }
        }));
    }

    private synchronized void write(int x, int z, byte[] data, int length) throws IOException {
        int needed = (length + 5 + SECTOR_BYTES - 1) / SECTOR_BYTES;
        if (needed > 255) {
            throw new IOException("Chunk " + x + "," + z + " needs " + needed + " sectors, more than 255");
        }
        int location = this.locations[x + z * 32];
        int first = location >> 8;
        int count = location & 255;
        if (location == 0 || count != needed) {
            for (int s = first; location != 0 && s < first + count; ++s) {
                this.freeSectors.set(s, true);
            }
            first = this.findFreeSectors(needed);
            for (int s = first; s < first + needed; ++s) {
                this.freeSectors.set(s, false);
            }
        }
        this.file.seek((long) first * SECTOR_BYTES);
        this.file.writeInt(length);
        this.file.writeByte(DEFLATED);
        this.file.write(data, 0, length);
        this.locations[x + z * 32] = first << 8 | needed;
        this.file.seek((x + z * 32) * 4L);
        this.file.writeInt(this.locations[x + z * 32]);
    }

    /** The first of a run of free sectors long enough, adding sectors at the end of the file where none is. */
    private int findFreeSectors(int needed) throws IOException {
        int run = 0;
        for (int s = 1; s < this.freeSectors.size(); ++s) {
            run = this.freeSectors.get(s) ? run + 1 : 0;
            if (run == needed) {
                return s - needed + 1;
            }
        }
        int first = this.freeSectors.size() - run;
        while (this.freeSectors.size() < first + needed) {
            this.freeSectors.add(true);
        }
        this.file.setLength((long) this.freeSectors.size() * SECTOR_BYTES);
        return first;
    }

    public void close() throws IOException {
        this.file.close();
    }
}
