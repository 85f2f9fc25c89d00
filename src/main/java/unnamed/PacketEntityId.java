package unnamed;

import java.io.IOException;

public class PacketEntityId implements PacketSerializer {
    private int id;

    public PacketEntityId() {
    }

    public PacketEntityId(int idIn) {
        id = idIn;
    }

    public void handle(Visitor visitor) {
        visitor.visit(this);
    }

    /**
     * Reads the raw packet data from the data stream.
     */
    @Override
    public void read(PacketBuffer buf) throws IOException {
        this.id = buf.readVarInt();
    }

    /**
     * Writes the raw packet data to the data stream.
     */
    @Override
    public void write(PacketBuffer buf) throws IOException {
        buf.writeVarInt(this.id);
    }
    
	public int getId() {
		return this.id;
	}

	@Override
	public void accept(TagAcceptor m) {
		handle((Visitor)m);
	}
}
