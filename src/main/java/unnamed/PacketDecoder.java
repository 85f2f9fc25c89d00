/*
 * Turns one already framed inbound buffer into a packet object. It reads a varint packet id, asks
 * the protocol stored on the channel to build the packet for this decoder's direction, lets the
 * packet fill itself from the buffer, and passes it downstream. An unknown id or bytes left over
 * after reading raise an IOException, so each frame must hold exactly one whole packet. Successful
 * decodes are logged at debug level under a marker whose parent is the network manager's packet
 * marker.
 */
package unnamed;

import io.netty.buffer.ByteBuf;
import io.netty.channel.ChannelHandlerContext;
import io.netty.handler.codec.ByteToMessageDecoder;

import java.io.IOException;
import java.util.List;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;
import org.apache.logging.log4j.Marker;
import org.apache.logging.log4j.MarkerManager;

public class PacketDecoder extends ByteToMessageDecoder
    {
        private static final Logger logger = LogManager.getLogger();
        private static final Marker packetMarker = MarkerManager.getMarker(decrypt(new char[]{}, "", 220), NetworkManager.packetMarker);
        /**
         * Packet ids are resolved per direction, so this picks which set of ids the protocol looks
         * up.
         */
        private final PacketDirection direction;

        public PacketDecoder(PacketDirection direction)
        {
            this.direction = direction;
        }

        protected void decode(ChannelHandlerContext context, ByteBuf in, List<Object> out) throws IOException, InstantiationException, IllegalAccessException, Exception
        {
            // An empty frame produces no packet and no error.
            if (in.readableBytes() != 0)
            {
                PacketBuffer packetbuffer = new PacketBuffer(in);
                int i = packetbuffer.readVarInt();
                // The protocol attribute must be set on the channel before data arrives, since
                // get() is used here without a null check.
                PacketSerializer packet = context.channel().attr(NetworkManager.protocolAttribute).get().createPacket(this.direction, i);

                if (packet == null)
                {
                    throw new IOException(decrypt(new char[]{}, "", 180) + i);
                }
                else
                {
                    packet.read(packetbuffer);

                    // Unread bytes mean the packet's read and the frame length disagree, so the
                    // frame is rejected instead of passing on a partly read packet.
                    if (packetbuffer.readableBytes() > 0)
                    {
                        throw new IOException(decrypt(new char[]{}, "", 175) + context.channel().attr(NetworkManager.protocolAttribute).get().getId() + decrypt(new char[]{}, "", 182) + i + decrypt(new char[]{}, "", 153) + packet.getClass().getSimpleName() + decrypt(new char[]{}, "", 173) + packetbuffer.readableBytes() + decrypt(new char[]{}, "", 123) + i);
                    }
                    else
                    {
                        out.add(packet);

                        // The check avoids building the argument array when debug logging is off.
                        if (logger.isDebugEnabled())
                        {
                            logger.debug(packetMarker, decrypt(new char[]{}, "", 146), new Object[] {context.channel().attr(NetworkManager.protocolAttribute).get(), Integer.valueOf(i), packet.getClass().getName()});
                        }
                    }
                }
            }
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
