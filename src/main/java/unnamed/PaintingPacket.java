/*
 * Describes a painting for transfer. Its entity id, art title, block position and facing are
 * copied from an EntityPainting, written to a buffer, read back in the same order and then given
 * to a visitor. read and write must keep that field order in step, because the buffer holds no
 * field tags.
 */
package unnamed;

import java.io.IOException;

public class PaintingPacket implements PacketSerializer {
    private int paintingId;
    private IntVec3 motive;
    private EnumFacing direction;
    private String title;

    public PaintingPacket() {
    }

    public PaintingPacket(EntityPainting painting) {
        this.paintingId = painting.getEntityId();
        this.motive = painting.getPosition();
        this.direction = painting.facing;
        this.title = painting.art.title;
    }

    @Override
    public void read(PacketBuffer buf) throws IOException {
        this.paintingId = buf.readVarInt();
        // The limit passed here caps the title length accepted on read.
        this.title = buf.readString(EntityPainting.Art.MAX_TITLE_LENGTH);
        this.motive = buf.readBlockPos();
        this.direction = EnumFacing.byIndex(buf.readUnsignedByte());
    }

    @Override
    public void write(PacketBuffer buf) throws IOException {
        buf.writeVarInt(this.paintingId);
        buf.writeString(this.title);
        buf.writeBlockPos(motive);
        buf.writeByte(direction.getIndex());
    }

    public void accept(Visitor handler) {
        handler.visit(this);
    }

    public int getPaintingId() {
        return paintingId;
    }

    public IntVec3 getMotive() {
        return motive;
    }

    public EnumFacing getDirection() {
        return direction;
    }

    public String getTitle() {
        return title;
    }

    @Override
    public void accept(TagAcceptor m) {
        this.accept((Visitor) m);
    }
}
