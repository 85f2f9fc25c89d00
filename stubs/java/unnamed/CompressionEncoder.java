// Stand-in for the game's compressing channel stage (engine class not in this program): frames at or above the threshold are deflated, each prefixed by its plain size (0 for a frame sent as is).
package unnamed;

import io.netty.buffer.ByteBuf;
import io.netty.channel.ChannelHandlerContext;
import io.netty.handler.codec.MessageToByteEncoder;

import java.util.zip.Deflater;

public class CompressionEncoder extends MessageToByteEncoder<ByteBuf> {
    private final Deflater deflater = new Deflater();
    private int threshold;

    public CompressionEncoder(int threshold) {
        this.threshold = threshold;
    }

    public void setThreshold(int threshold) {
        this.threshold = threshold;
    }

    @Override
    protected void encode(ChannelHandlerContext context, ByteBuf in, ByteBuf out) throws Exception {
        int size = in.readableBytes();
        PacketBuffer buffer = new PacketBuffer(out);
        if (size < this.threshold) {
            buffer.writeVarInt(0);
            out.writeBytes(in);
            return;
        }
        byte[] plain = new byte[size];
        in.readBytes(plain);
        buffer.writeVarInt(size);
        this.deflater.setInput(plain);
        this.deflater.finish();
        byte[] chunk = new byte[8192];
        while (!this.deflater.finished()) {
            out.writeBytes(chunk, 0, this.deflater.deflate(chunk));
        }
        this.deflater.reset();
    }
}
