// Stand-in for the game's decompressing channel stage (engine class not in this program): reads the plain size before each frame and inflates the frames that were deflated.
package unnamed;

import io.netty.buffer.ByteBuf;
import io.netty.buffer.Unpooled;
import io.netty.channel.ChannelHandlerContext;
import io.netty.handler.codec.ByteToMessageDecoder;

import java.util.List;
import java.util.zip.Inflater;

public class CompressionDecoder extends ByteToMessageDecoder {
    private final Inflater inflater = new Inflater();
    private int threshold;

    public CompressionDecoder(int threshold) {
        this.threshold = threshold;
    }

    public void setThreshold(int threshold) {
        this.threshold = threshold;
    }

    @Override
    protected void decode(ChannelHandlerContext context, ByteBuf in, List<Object> out) throws Exception {
        if (in.readableBytes() == 0) {
            return;
        }
        int size = new PacketBuffer(in).readVarInt();
        if (size == 0) {
            out.add(in.readBytes(in.readableBytes()));
            return;
        }
        byte[] packed = new byte[in.readableBytes()];
        in.readBytes(packed);
        this.inflater.setInput(packed);
        // The size is unchecked here; the game throws for one under the threshold or over 2097152.
        byte[] plain = new byte[size];
        this.inflater.inflate(plain);
        this.inflater.reset();
        out.add(Unpooled.wrappedBuffer(plain));
    }
}
