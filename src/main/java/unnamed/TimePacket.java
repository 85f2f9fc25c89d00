/*
 * Same shape as the ping packet but dispatched to a ServerPacketHandler and with no getter, so the
 * stored long is only written or read here.
 */
package unnamed;

import java.io.IOException;

public class TimePacket implements PacketSerializer {
	private long timestamp;

	public TimePacket() {
	}

	public TimePacket(long time) {
		this.timestamp = time;
	}

	@Override
	public void read(PacketBuffer buf) throws IOException {
		this.timestamp = buf.readLong();
	}

	@Override
	public void write(PacketBuffer buf) throws IOException {
		buf.writeLong(this.timestamp);
	}

	public void handle(ServerPacketHandler handler) {
		handler.handle(this);
	}

	@Override
	public void accept(TagAcceptor m) {
		handle((ServerPacketHandler) m);
	}
}
