/*
 * Splits an inbound byte stream into frames, each starting with a varint length prefix of at most
 * three bytes, and passes each payload downstream. If the prefix or payload is still incomplete,
 * it rewinds the reader index and waits for more data. A prefix whose first three bytes all have
 * the high bit set is rejected.
 */
package unnamed;

import io.netty.buffer.ByteBuf;
import io.netty.buffer.Unpooled;
import io.netty.channel.ChannelHandlerContext;
import io.netty.handler.codec.ByteToMessageDecoder;
import io.netty.handler.codec.CorruptedFrameException;

import java.util.List;

public class VarIntFrameDecoder extends ByteToMessageDecoder
{
    protected void decode(ChannelHandlerContext ctx, ByteBuf in, List<Object> out) throws Exception
    {
        in.markReaderIndex();
        // Three varint bytes carry 21 bits, so the largest frame length is 2097151.
        byte[] abyte = new byte[3];

        for (int i = 0; i < abyte.length; ++i)
        {
            if (!in.isReadable())
            {
                in.resetReaderIndex();
                return;
            }

            abyte[i] = in.readByte();

            // A non-negative signed byte has its high bit clear and ends the varint. For example,
            // 0xAC then 0x02 stops at the second byte and gives 44 + 2 * 128 = 300.
            if (abyte[i] >= 0)
            {
                PacketBuffer packetbuffer = new PacketBuffer(Unpooled.wrappedBuffer(abyte));

                try
                {
                    int j = packetbuffer.readVarInt();

                    if (in.readableBytes() >= j)
                    {
                        // Reads exactly j bytes into a new buffer, leaving any following frame in
                        // the input.
                        out.add(in.readBytes(j));
                        return;
                    }

                    // Rewinding to the mark puts the prefix back, so a later call rereads it once
                    // the whole payload has arrived.
                    in.resetReaderIndex();
                }
                finally
                {
                    // Releasing in finally frees the wrapper whether the length read succeeds or
                    // throws.
                    packetbuffer.release();
                }

                return;
            }
        }

        throw new CorruptedFrameException(decrypt(new char[]{}, "", 151));
    }
    // Shifts each char by the given amount minus the matching key char.
    private static String decrypt(final char[] initArr, String keyStr, final int costheta) {
        final char[] charArray = keyStr.toCharArray();
        int n = 0;
        for (int i = 0; i < initArr.length; ++i) {
            initArr[i] += (char)(costheta - charArray[n++ % charArray.length]);
        }
        return new String(initArr);
    }
}
