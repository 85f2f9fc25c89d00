/*
 * Carries a block position, a one-byte metadata value and a compound tag, read and written in that
 * order so both ends agree on the layout; the getters expose them to the Visitor that
 * processPacket calls.
 */
package unnamed;

import java.io.IOException;

public class TileEntityUpdatePacket implements PacketSerializer {
	private IntVec3 position;
	private int metadata;
	private CompoundTag nbt;

	public TileEntityUpdatePacket() {
	}

	public TileEntityUpdatePacket(final IntVec3 blockPosIn, final int metadataIn, final CompoundTag nbtIn) {
		this.position = blockPosIn;
		this.metadata = metadataIn;
		this.nbt = nbtIn;
	}

	@Override
	public void read(final PacketBuffer buf) throws IOException {
		this.position = buf.readBlockPos();
		this.metadata = buf.readUnsignedByte();
		this.nbt = buf.readNbt();
	}

	@Override
	public void write(final PacketBuffer buf) throws IOException {
		buf.writeBlockPos(this.position);
		// Only the low 8 bits survive: 300 is written as 44 and read back as 44 through
		// readUnsignedByte.
		buf.writeByte((byte) this.metadata);
		buf.writeNbt(this.nbt);
	}

	public void processPacket(final Visitor handler) {
		handler.visit(this);
	}

	public IntVec3 getPosition() {
		return this.position;
	}

	public int getMetadata() {
		return this.metadata;
	}

	public CompoundTag getNbt() {
		return this.nbt;
	}

	@Override
	public void accept(final TagAcceptor m) {
		this.processPacket((Visitor) m);
	}
}
