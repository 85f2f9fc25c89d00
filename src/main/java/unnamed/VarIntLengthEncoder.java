/*
 * Netty encoder that frames each message by writing its readable byte count as a VarInt, then
 * copying those bytes. It rejects bodies whose length prefix would need more than 3 bytes.
 */
package unnamed;

import io.netty.buffer.ByteBuf;
import io.netty.channel.ChannelHandlerContext;
import io.netty.handler.codec.MessageToByteEncoder;

public class VarIntLengthEncoder extends MessageToByteEncoder<ByteBuf>
{
    protected void encode(ChannelHandlerContext ctx, ByteBuf msg, ByteBuf out) throws Exception
    {
        int i = msg.readableBytes();
        int j = PacketBuffer.getVarIntSize(i);

        // The limit is on the size of the prefix, not directly on the body; a body that is too
        // long throws IllegalArgumentException and nothing is written.
        if (j > 3)
        {
            throw new IllegalArgumentException(
                    new StringBuilder(decodeString(new char[] {  },
                                    "", 147)).append(i).append(
                                    decodeString(new char[] {  },
                                                    "", 223))
                    .append(3).toString());
        }
        else
        {
            PacketBuffer packetbuffer = new PacketBuffer(out);
            // Reserving room for prefix plus body lets both writes fit without growing the buffer
            // again, e.g. a 2-byte prefix before a 300-byte body reserves 302 bytes.
            packetbuffer.ensureWritable(j + i);
            packetbuffer.writeVarInt(i);
            packetbuffer.writeBytes(msg, msg.readerIndex(), i);
        }
    }

    private static String decodeString(char[] code,
                                       String key,
                                       int startOffset)
    {
        for (int i = 0, j = 0; i < code.length; i++, j++)
        {
            code[i] += startOffset - key.charAt(j % key.length());
        }
        return new String(code);
    }
}
