/*
 * Moves a display position and a score name between a PacketBuffer and a Visitor; read and write
 * handle the byte and then the string in the same order, and accept passes the packet to the
 * handler.
 */
package unnamed;

import java.io.IOException;

public class DisplaySlotPacket implements PacketSerializer {
	private int position;
	private String scoreName;

	public DisplaySlotPacket() {
	}

	public DisplaySlotPacket(int positionIn, Score2 score) {
		position = positionIn;

		if (score == null) {
			// A null score is sent as an empty name.
			scoreName = "";
		} else {
			scoreName = score.getName();
		}
	}

	@Override
	public void read(PacketBuffer buf) throws IOException {
		position = buf.readByte();
		scoreName = buf.readString(16);
	}

	@Override
	public void write(PacketBuffer buf) throws IOException {
		buf.writeByte(position);
		buf.writeString(scoreName);
	}

	public void processPacket(Visitor handler) {
		handler.visit(this);
	}

	public int getPosition() {
		return position;
	}

	public String getScoreName() {
		return scoreName;
	}

	@Override
	public void accept(TagAcceptor m) {
		processPacket((Visitor) m);
	}
}
