/*
 * Netty encoder that turns an outgoing packet into bytes. It looks up the packet's numeric id in
 * the protocol stored on the channel, for this encoder's direction. It writes that id as a VarInt,
 * then has the packet write its own body into the same buffer.
 */
package unnamed;

import io.netty.buffer.ByteBuf;
import io.netty.channel.ChannelHandlerContext;
import io.netty.handler.codec.MessageToByteEncoder;

import java.io.IOException;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;
import org.apache.logging.log4j.Marker;
import org.apache.logging.log4j.MarkerManager;

public class PacketEncoder extends MessageToByteEncoder<PacketSerializer>
{
    private static final Logger logger = LogManager.getLogger();
    private static final Marker marker = MarkerManager.getMarker(
            decodeString(new char[] {  },
                            "", 192),
                            NetworkManager.packetMarker);
    private final PacketDirection direction;

    public PacketEncoder(PacketDirection direction)
    {
        this.direction = direction;
    }

    protected void encode(ChannelHandlerContext context, PacketSerializer packet, ByteBuf out) throws IOException, Exception
    {
        Integer integer = context.channel().attr(NetworkManager.protocolAttribute).get().getPacketId(this.direction, packet);

        if (logger.isDebugEnabled())
        {
            logger.debug(marker,
                    decodeString(new char[] {  },
                                    "", 138),
                                    new Object[] {context.channel().attr(NetworkManager.protocolAttribute).get(), integer, packet.getClass().getName()});
        }

        // A null id means the protocol gave no id for this packet in this direction, and it is
        // rejected with an IOException before any byte is written.
        if (integer == null)
        {
            throw new IOException(
                    decodeString(new char[] {  },
                                    "", 180));
        }
        else
        {
            PacketBuffer packetbuffer = new PacketBuffer(out);
            packetbuffer.writeVarInt(integer.intValue());

            // A failure while writing the body is logged rather than rethrown, so encode still
            // returns normally.
            try
            {
                packet.write(packetbuffer);
            }
            catch (Throwable throwable)
            {
                logger.error(throwable);
            }
        }
    }

    /**
     * Adds startOffset minus the matching char of key to each char, cycling through key, and
     * returns the result as a new String; the code array is changed in place.
     */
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
