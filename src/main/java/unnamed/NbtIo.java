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

    public static CompoundTag read(InputStream p_74796_0_) throws IOException {
        DataInputStream datainputstream = new DataInputStream(new BufferedInputStream(new GZIPInputStream(p_74796_0_)));

        CompoundTag CompoundTag;

        try {
            CompoundTag = read(datainputstream, SizeTracker.UNLIMITED);
        } finally {
            datainputstream.close();
        }

        return CompoundTag;
    }

    public static void write(CompoundTag p_74800_0_, OutputStream p_74800_1_) throws IOException {
        DataOutputStream dataoutputstream = new DataOutputStream(new BufferedOutputStream(new GZIPOutputStream(p_74800_1_)));

        try {
            write(p_74800_0_, (DataOutput) dataoutputstream);
        } finally {
            dataoutputstream.close();
        }
    }

    // Writes to a temporary file first, then replaces the target with it.
    public static void safeWriteCompressed(CompoundTag p_74795_0_, File p_74795_1_) throws IOException {
        File file2 = new File(p_74795_1_.getAbsolutePath() + decodeString(new char[]{}, "", 159));

        if (file2.exists()) {
            file2.delete();
        }

        writeFile(p_74795_0_, file2);

        if (p_74795_1_.exists()) {
            p_74795_1_.delete();
        }

        if (p_74795_1_.exists()) {
            throw new IOException(decodeString(new char[]{}, "", 197) + p_74795_1_);
        } else {
            file2.renameTo(p_74795_1_);
        }
    }

    public static void writeFile(CompoundTag p_74797_0_, File p_74797_1_) throws IOException {
        DataOutputStream dataoutputstream = new DataOutputStream(new FileOutputStream(p_74797_1_));

        try {
            write(p_74797_0_, (DataOutput) dataoutputstream);
        } finally {
            dataoutputstream.close();
        }
    }

    public static CompoundTag readCompressed(File p_74794_0_) throws IOException {
        if (!p_74794_0_.exists()) {
            return null;
        } else {
            DataInputStream datainputstream = new DataInputStream(new FileInputStream(p_74794_0_));

            CompoundTag CompoundTag;

            try {
                CompoundTag = read(datainputstream, SizeTracker.UNLIMITED);
            } finally {
                datainputstream.close();
            }

            return CompoundTag;
        }
    }

    public static CompoundTag read(DataInputStream p_74793_0_) throws IOException {
        return read(p_74793_0_, SizeTracker.UNLIMITED);
    }

    public static CompoundTag read(DataInput p_74783_0_, SizeTracker p_74783_1_) throws IOException {
        Tag2 nbtBase = readTag(p_74783_0_, 0, p_74783_1_);

        if (nbtBase instanceof CompoundTag) {
            return (CompoundTag) nbtBase;
        } else {
            throw new IOException(decodeString(new char[]{}, "", 182));
        }
    }

    public static void write(CompoundTag p_74793_0_, DataOutput p_74793_1_) throws IOException {
        writeTag(p_74793_0_, p_74793_1_);
    }

    private static void writeTag(Tag2 p_74799_0_, DataOutput p_74799_1_) throws IOException {
        p_74799_1_.writeByte(p_74799_0_.getId());

        if (p_74799_0_.getId() != 0) {
            p_74799_1_.writeUTF("");
            p_74799_0_.write(p_74799_1_);
        }
    }

    private static Tag2 readTag(DataInput p_74781_0_, int p_74781_1_, SizeTracker p_74781_2_) throws IOException {
        byte b0 = p_74781_0_.readByte();

        if (b0 == 0) {
            return new EndTag();
        } else {
            p_74781_0_.readUTF();
            Tag2 nbtBase = Tag2.createTag(b0);

            try {
                nbtBase.load(p_74781_0_, p_74781_1_, p_74781_2_);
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
        int cipherIndex = 0;
        for (int i = 0; i < encrypted.length; i++) {
            encrypted[i] = (char) ((encrypted[i] + keyOffset) - key.charAt(cipherIndex++ % key.length()));
        }
        return new String(encrypted);
    }
}
