/*
 * Carries an arbitrary byte payload under a named channel, and caps the payload at 32767 bytes
 * both when the packet is built and when it is read. read takes the channel name, up to 20
 * characters, and then every remaining readable byte as the payload. The payload must therefore be
 * the last thing in the packet, and write emits the same two parts in that order.
 */
package unnamed;

import java.io.IOException;

public class PacketCustomPayload implements PacketSerializer {
    private String channel;
    private PacketBuffer data;

    public PacketCustomPayload() {
    }

    public PacketCustomPayload(String channelIn, PacketBuffer dataIn) {
        channel = channelIn;
        data = dataIn;

        // writerIndex counts the bytes written into the buffer, so a buffer holding 32768 bytes is
        // rejected while one holding 32767 passes.
        if (dataIn.writerIndex() > 32767) {
            throw new IllegalArgumentException(decodeString(new char[] {}, "", 174));
        }
    }

    /**
     * Reads the raw packet data from the data stream.
     */
    @Override
    public void read(PacketBuffer buf) throws IOException {
        channel = buf.readString(20);
        // The payload has no length prefix, so its size is whatever remains after the channel
        // name.
        int i = buf.readableBytes();

        if (i >= 0 && i <= 32767) {
            data = new PacketBuffer(buf.readBytes(i));
        } else {
            throw new IOException(decodeString(new char[] {}, "", 174));
        }
    }

    /**
     * Writes the raw packet data to the data stream.
     */
    @Override
    public void write(PacketBuffer buf) throws IOException {
        buf.writeString(channel);
        // No length is written here, so a reader finds the payload's end only from the packet
        // boundary.
        buf.writeBytes(data);
    }

    public void handle(NetHandler handler) {
        handler.handleCustomPayload(this);
    }

    public String getChannel() {
        return this.channel;
    }

    public PacketBuffer getData() {
        return this.data;
    }

	@Override
	public void accept(TagAcceptor m) {
		// The cast throws ClassCastException if the acceptor is not a NetHandler.
		handle((NetHandler)m);
	}
	
	 /**
	  * Shifts each char by the offset minus the key char at a cycling index, changing the given
	  * array in place.
	  */
	 private static String decodeString(char[] chars, String key, int offset) {
	     int length = key.length();
	     int keyIndex = 0;
	     for (int index = 0; index < chars.length; index++) {
	            chars[index] = (char) (chars[index] + offset - key.charAt(keyIndex % length));
	            keyIndex++;
	     }
	     return new String(chars);
	 }
}
