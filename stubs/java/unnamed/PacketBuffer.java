// Stand-in for the game's packet buffer (engine class not in this program): a netty buffer with var-ints, strings, positions, NBT, item stacks and chat components on top.
package unnamed;

import io.netty.buffer.ByteBuf;
import io.netty.buffer.ByteBufInputStream;
import io.netty.buffer.ByteBufOutputStream;
import io.netty.handler.codec.DecoderException;
import io.netty.handler.codec.EncoderException;

import java.io.DataInputStream;
import java.io.DataOutput;
import java.io.DataOutputStream;
import java.io.IOException;
import java.nio.charset.Charset;

public class PacketBuffer {
    private static final Charset UTF_8 = Charset.forName("UTF-8");
    private final ByteBuf buf;

    public PacketBuffer(ByteBuf buf) {
        this.buf = buf;
    }

    /** Number of bytes the var-int form of the value takes (7 bits a byte). */
    public static int getVarIntSize(int value) {
        int size = 1;
        while ((value & -128) != 0) {
            value >>>= 7;
            size++;
        }
        return size;
    }

    public int readVarInt() {
        int value = 0;
        int shift = 0;
        byte b;
        do {
            b = this.buf.readByte();
            value |= (b & 127) << shift;
            shift += 7;
            if (shift > 35) {
                throw new DecoderException("VarInt too big");
            }
        } while ((b & 128) != 0);
        return value;
    }

    public void writeVarInt(int value) {
        while ((value & -128) != 0) {
            this.buf.writeByte(value & 127 | 128);
            value >>>= 7;
        }
        this.buf.writeByte(value);
    }

    /** Reads a var-int byte count and that many UTF-8 bytes; a string longer than maxLength chars is refused. */
    public String readString(int maxLength) {
        int length = this.readVarInt();
        if (length < 0) {
            throw new DecoderException("Negative string length: " + length);
        }
        // This stub sizes the array from any non-negative byte count and checks only the decoded
        // character count, unlike the game's buffer, which first refuses a byte count above four
        // times maxLength.
        byte[] bytes = new byte[length];
        this.buf.readBytes(bytes);
        String s = new String(bytes, UTF_8);
        if (s.length() > maxLength) {
            throw new DecoderException("String longer than " + maxLength + ": " + s.length());
        }
        return s;
    }

    public void writeString(String s) {
        // Unlike the game's buffer, which throws an EncoderException for a string whose UTF-8 form
        // is over 32767 bytes, this stub writes a string of any length.
        byte[] bytes = s.getBytes(UTF_8);
        this.writeVarInt(bytes.length);
        this.buf.writeBytes(bytes);
    }

    public byte[] readByteArray() {
        byte[] bytes = new byte[this.readVarInt()];
        this.buf.readBytes(bytes);
        return bytes;
    }

    public void writeByteArray(byte[] bytes) {
        this.writeVarInt(bytes.length);
        this.buf.writeBytes(bytes);
    }

    /** A position as three ints. */
    public IntVec3 readBlockPos() {
        return new IntVec3(this.buf.readInt(), this.buf.readInt(), this.buf.readInt());
    }

    public void writeBlockPos(IntVec3 pos) {
        this.buf.writeInt(pos.getX());
        this.buf.writeInt(pos.getY());
        this.buf.writeInt(pos.getZ());
    }

    /** A lone 0 byte stands for no tag. */
    public CompoundTag readNbt() throws IOException {
        int start = this.buf.readerIndex();
        if (this.buf.readByte() == 0) {
            return null;
        }
        this.buf.readerIndex(start);
        // This stub reads the tag with no size limit, unlike the game's buffer, which caps how
        // much NBT one read may take.
        return NbtIo.read(new DataInputStream(new ByteBufInputStream(this.buf)));
    }

    public void writeNbt(CompoundTag tag) {
        if (tag == null) {
            this.buf.writeByte(0);
            return;
        }
        try {
            NbtIo.write(tag, (DataOutput) new DataOutputStream(new ByteBufOutputStream(this.buf)));
        } catch (IOException e) {
            throw new EncoderException(e);
        }
    }

    /** A stack travels as its NBT form; none as no tag. */
    public AdventureBlockData readItemStack() throws IOException {
        CompoundTag tag = this.readNbt();
        return tag == null ? null : AdventureBlockData.fromNBT(tag);
    }

    public void writeItemStack(AdventureBlockData stack) {
        this.writeNbt(stack == null ? null : stack.writeToNBT(new CompoundTag()));
    }

    /** A chat component travels as its JSON text. */
    public ChatComponent readChatComponent() {
        return ChatComponent.Serializer.fromJson(this.readString(32767));
    }

    public void writeChatComponent(ChatComponent component) {
        this.writeString(ChatComponent.Serializer.toJson(component));
    }

    public byte readByte() {
        return this.buf.readByte();
    }

    public short readUnsignedByte() {
        return this.buf.readUnsignedByte();
    }

    public void writeByte(int value) {
        this.buf.writeByte(value);
    }

    public short readShort() {
        return this.buf.readShort();
    }

    public int readUnsignedShort() {
        return this.buf.readUnsignedShort();
    }

    public void writeShort(int value) {
        this.buf.writeShort(value);
    }

    public int readInt() {
        return this.buf.readInt();
    }

    public void writeInt(int value) {
        this.buf.writeInt(value);
    }

    public long readLong() {
        return this.buf.readLong();
    }

    public void writeLong(long value) {
        this.buf.writeLong(value);
    }

    public float readFloat() {
        return this.buf.readFloat();
    }

    public void writeFloat(float value) {
        this.buf.writeFloat(value);
    }

    public double readDouble() {
        return this.buf.readDouble();
    }

    public void writeDouble(double value) {
        this.buf.writeDouble(value);
    }

    public boolean readBoolean() {
        return this.buf.readBoolean();
    }

    public void writeBoolean(boolean value) {
        this.buf.writeBoolean(value);
    }

    public int readableBytes() {
        return this.buf.readableBytes();
    }

    public void ensureWritable(int length) {
        this.buf.ensureWritable(length);
    }

    public void writeBytes(ByteBuf source, int index, int length) {
        this.buf.writeBytes(source, index, length);
    }

    public int writerIndex() {
        return this.buf.writerIndex();
    }

    /** The next length bytes as a buffer of their own. */
    public ByteBuf readBytes(int length) {
        return this.buf.readBytes(length);
    }

    /** Writes the readable bytes of the other buffer, leaving its read place where it was. */
    public void writeBytes(PacketBuffer source) {
        this.buf.writeBytes(source.buf, source.buf.readerIndex(), source.buf.readableBytes());
    }

    public java.util.UUID readUuid() {
        return new java.util.UUID(this.buf.readLong(), this.buf.readLong());
    }

    public void writeUuid(java.util.UUID uuid) {
        this.buf.writeLong(uuid.getMostSignificantBits());
        this.buf.writeLong(uuid.getLeastSignificantBits());
    }

    public boolean release() {
        return this.buf.release();
    }
}
