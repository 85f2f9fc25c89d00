/*
 * Reads and writes a tree of tags whose root must be a compound, using a binary form of one id
 * byte, a UTF name and the tag's own payload. The stream overloads add GZIP and buffering around
 * the caller's stream, while the file methods use plain file streams. All reading goes through
 * read(DataInput, SizeTracker) into readTag, and all writing goes through writeTag. Each public
 * method closes the stream it built, which also closes any stream it was given.
 */
package unnamed;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.DataInput;
import java.io.DataInputStream;
import java.io.DataOutput;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

public class NbtIo {

    /**
     * Closing in finally releases the GZIP and buffer layers and the caller's stream, even when
     * parsing fails, so the stream cannot be reused afterwards.
     */
    public static CompoundTag read(InputStream input) throws IOException {
        DataInputStream datainputstream = new DataInputStream(new BufferedInputStream(new GZIPInputStream(input)));

        CompoundTag CompoundTag;

        try {
            CompoundTag = read(datainputstream, SizeTracker.UNLIMITED);
        } finally {
            datainputstream.close();
        }

        return CompoundTag;
    }

    /**
     * Closing here flushes the buffer and lets GZIP finish its trailer, so output is only complete
     * after this returns.
     */
    public static void write(CompoundTag compound, OutputStream output) throws IOException {
        DataOutputStream dataoutputstream = new DataOutputStream(new BufferedOutputStream(new GZIPOutputStream(output)));

        try {
            write(compound, (DataOutput) dataoutputstream);
        } finally {
            dataoutputstream.close();
        }
    }

    // Writes to a temporary file first, then replaces the target with it.
    public static void safeWriteCompressed(CompoundTag compound, File file) throws IOException {
        // The temporary path is built from the target's absolute path plus a decoded suffix, so it
        // lands beside the target.
        File file2 = new File(file.getAbsolutePath() + decodeString(new char[]{}, "", 159));

        // A leftover temp file from an earlier run is cleared before writing.
        if (file2.exists()) {
            file2.delete();
        }

        writeFile(compound, file2);

        if (file.exists()) {
            file.delete();
        }

        // A failed delete is caught here, so the rename only runs onto a free path and the temp
        // file is kept.
        if (file.exists()) {
            throw new IOException(decodeString(new char[]{}, "", 197) + file);
        } else {
            file2.renameTo(file);
        }
    }

    /**
     * Writes with no GZIP layer and no buffering; FileOutputStream truncates an existing file.
     */
    public static void writeFile(CompoundTag compound, File file) throws IOException {
        DataOutputStream dataoutputstream = new DataOutputStream(new FileOutputStream(file));

        try {
            write(compound, (DataOutput) dataoutputstream);
        } finally {
            dataoutputstream.close();
        }
    }

    /**
     * An absent file gives null rather than an exception; otherwise the bytes are read through a
     * DataInputStream with no GZIP layer.
     */
    public static CompoundTag readCompressed(File file) throws IOException {
        if (!file.exists()) {
            return null;
        } else {
            DataInputStream datainputstream = new DataInputStream(new FileInputStream(file));

            CompoundTag CompoundTag;

            try {
                CompoundTag = read(datainputstream, SizeTracker.UNLIMITED);
            } finally {
                datainputstream.close();
            }

            return CompoundTag;
        }
    }

    public static CompoundTag read(DataInputStream input) throws IOException {
        return read(input, SizeTracker.UNLIMITED);
    }

    /**
     * A leading zero byte yields an EndTag, which is not a compound and so raises an IOException.
     */
    public static CompoundTag read(DataInput input, SizeTracker sizeTracker) throws IOException {
        Tag2 nbtBase = readTag(input, 0, sizeTracker);

        if (nbtBase instanceof CompoundTag) {
            return (CompoundTag) nbtBase;
        } else {
            throw new IOException(decodeString(new char[]{}, "", 182));
        }
    }

    public static void write(CompoundTag compound, DataOutput output) throws IOException {
        writeTag(compound, output);
    }

    /**
     * For a non-zero id, writeUTF("") emits two zero length bytes before the payload; an id of 0
     * writes only the id byte.
     */
    private static void writeTag(Tag2 tag, DataOutput output) throws IOException {
        output.writeByte(tag.getId());

        if (tag.getId() != 0) {
            output.writeUTF("");
            tag.write(output);
        }
    }

    /**
     * The name is read and discarded, so any name is accepted. Only IOExceptions from load are
     * wrapped, into a crash report that records the id byte and is thrown as ReportedException;
     * readByte and readUTF failures propagate unchanged.
     */
    private static Tag2 readTag(DataInput input, int depth, SizeTracker sizeTracker) throws IOException {
        byte b0 = input.readByte();

        if (b0 == 0) {
            return new EndTag();
        } else {
            input.readUTF();
            Tag2 nbtBase = Tag2.createTag(b0);

            try {
                nbtBase.load(input, depth, sizeTracker);
                return nbtBase;
            } catch (IOException ioexception) {
                CrashReport crashreport = CrashReport.makeCrashReport(ioexception, decodeString(new char[]{}, "", 209));
                CrashReportCategory crashreportcategory = crashreport.makeCategory(decodeString(new char[]{}, "", 212));
                crashreportcategory.addCrashSection(decodeString(new char[]{}, "", 220), decodeString(new char[]{}, "", 148));
                crashreportcategory.addCrashSection(decodeString(new char[]{}, "", 177), Byte.valueOf(b0));
                throw new ReportedException(crashreport);
            }
        }
    }

    // Shifts each char by the offset minus the matching key char.
    private static String decodeString(char[] encrypted, String key, int keyOffset) {
        // The array is overwritten in place and the key index wraps by its length. For example, a
        // char of 100 with offset 159 and key char 150 becomes 109.
        int cipherIndex = 0;
        for (int i = 0; i < encrypted.length; i++) {
            encrypted[i] = (char) ((encrypted[i] + keyOffset) - key.charAt(cipherIndex++ % key.length()));
        }
        return new String(encrypted);
    }
}
