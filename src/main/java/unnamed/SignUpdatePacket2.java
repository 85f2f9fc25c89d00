/*
 * Holds a single block position that read and write move through the PacketBuffer, while
 * processPacket hands the packet to a Visitor; accept casts its argument to Visitor, so any other
 * acceptor throws ClassCastException.
 */
package unnamed;

import java.io.IOException;

public class SignUpdatePacket2 implements PacketSerializer {
	private IntVec3 signPosition;

	public SignUpdatePacket2() {
	}

	public SignUpdatePacket2(final IntVec3 signPositionIn) {
		this.signPosition = signPositionIn;
	}

	public void processPacket(final Visitor handler) {
		handler.visit(this);
	}

	@Override
	public void read(final PacketBuffer buf) throws IOException {
		this.signPosition = buf.readBlockPos();
	}

	@Override
	public void write(final PacketBuffer buf) throws IOException {
		buf.writeBlockPos(this.signPosition);
	}

	public IntVec3 getSignPosition() {
		return this.signPosition;
	}

	@Override
	public void accept(final TagAcceptor m) {
		this.processPacket((Visitor) m);
	}
}
