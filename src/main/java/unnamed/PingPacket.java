/*
 * Carries one long value, read and written as a single long, and dispatched to a
 * ClientPacketHandler; getPing returns it unchanged, so its meaning is set by the creator and
 * handler.
 */
package unnamed;

import java.io.IOException;

public class PingPacket implements PacketSerializer {
	private long timestamp;

	public PingPacket() {
	}

	public PingPacket(long ping) {
		this.timestamp = ping;
	}

	@Override
	public void read(PacketBuffer buf) throws IOException {
		this.timestamp = buf.readLong();
	}

	@Override
	public void write(PacketBuffer buf) throws IOException {
		buf.writeLong(this.timestamp);
	}

	public void handle(ClientPacketHandler handler) {
		handler.handle(this);
	}

	public long getPing() {
		return this.timestamp;
	}

	@Override
	public void accept(TagAcceptor m) {
		handle((ClientPacketHandler) m);
	}
}
