/*
 * Moves a score's name, mode, display name and render style between a PacketBuffer and a Visitor,
 * with read and write sharing one field order and the mode deciding whether the last two fields
 * are present.
 */
package unnamed;

import java.io.IOException;

public class TeamInfoPacket implements PacketSerializer {
	private String name;
	private String displayName;
	private ScoreCriteria.RenderType style;
	private int mode;

	public TeamInfoPacket() {
	}

	public TeamInfoPacket(Score2 score, int modeIn) {
		name = score.getName();
		displayName = score.getDisplayName();
		style = score.getObjective().getRenderType();
		mode = modeIn;
	}

	@Override
	public void read(PacketBuffer buf) throws IOException {
		name = buf.readString(16);
		mode = buf.readByte();

		// Only modes 0 and 2 carry display name and style; otherwise both stay null on a packet
		// made by the default constructor.
		if ((mode == 0) || (mode == 2)) {
			displayName = buf.readString(32);
			style = ScoreCriteria.RenderType.getByName(buf.readString(16));
		}
	}

	@Override
	public void write(PacketBuffer buf) throws IOException {
		buf.writeString(name);
		buf.writeByte(mode);

		// This test must match the one in read, or the reader would misread the fields that
		// follow.
		if ((mode == 0) || (mode == 2)) {
			buf.writeString(displayName);
			buf.writeString(style.getName());
		}
	}

	public void processPacket(Visitor handler) {
		handler.visit(this);
	}

	public String getName() {
		return name;
	}

	public String getDisplayName() {
		return displayName;
	}

	public int getMode() {
		return mode;
	}

	public ScoreCriteria.RenderType getStyle() {
		return style;
	}

	@Override
	public void accept(TagAcceptor m) {
		processPacket((Visitor) m);
	}
}
